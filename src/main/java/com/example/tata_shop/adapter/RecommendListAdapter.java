/*
 * Shows each recommended user as a row with TT number, recommendation count, recommender name and
 * masked phone, setting each text by id through BaseViewHolder.setText. It registers tv_see so
 * that the owner's item-child click listener handles its taps.
 */
package com.example.tata_shop.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tata_shop.R;
import com.example.tata_shop.bean.RecommendListBean;
import com.example.tata_shop.utils.AppUtils;

public class RecommendListAdapter extends BaseQuickAdapter<RecommendListBean.DataBean.ListBean, BaseViewHolder> {

    public RecommendListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, RecommendListBean.DataBean.ListBean item) {

        helper.setText(R.id.tt_number, "沓沓号：" + item.getTt_number());
        // The count is followed by a unit character, so 3 is shown as 3人.
        helper.setText(R.id.tv_num, item.getTuijian_count() + "人");
        helper.setText(R.id.tv_tuijianren, "推荐人：" + item.getUser_name());

        // With no phone the tv_phone text is cleared, so a recycled row keeps no previous number.
        if (!TextUtils.isEmpty(item.getUser_phone())) {
            helper.setText(R.id.tv_phone, "联系电话：" + AppUtils.hidePhone(item.getUser_phone()));
        } else {
            helper.setText(R.id.tv_phone, "");
        }
        // Registering the id passes the tapped row's position to the listener, which can then look
        // up the item.
        helper.addOnClickListener(R.id.tv_see);
    }
}
