/*
 * Renders each booking-setting entry with its title and its total and remaining people counts. It
 * registers the change and delete buttons so that the owning screen's item-child click listener
 * can act on them by view id.
 */
package com.example.tata_shop.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tata_shop.R;
import com.example.tata_shop.bean.OrderSettingListBean;

public class OrderSettingListAdapter extends BaseQuickAdapter<OrderSettingListBean.DataBean.ListBean, BaseViewHolder> {


    public OrderSettingListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderSettingListBean.DataBean.ListBean item) {
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvDel = helper.getView(R.id.tvDel);

        // Delete shows only when del_status is exactly 0, and any other value hides it with GONE.
        // Both branches run, so a reused row never keeps the previous row's state.
        if (item.getDel_status() == 0) {
            tvDel.setVisibility(View.VISIBLE);
        } else {
            tvDel.setVisibility(View.GONE);
        }
        tvTime.setText(item.getTitle() + "");
        tvNum.setText("总" + item.getTotal_people_num() + "    余" + item.getSurplus_count());
        helper.addOnClickListener(R.id.tvChange);
        helper.addOnClickListener(R.id.tvDel);
    }
}
