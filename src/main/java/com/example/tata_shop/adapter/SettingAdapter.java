/*
 * Fills each setting row's tvName with the CommonBean title; because of the "" prefix, a null
 * title shows as the text null instead of being passed to setText as null.
 */
package com.example.tata_shop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tata_shop.R;
import com.example.tata_shop.bean.CommonBean;

public class SettingAdapter extends BaseQuickAdapter<CommonBean, BaseViewHolder> {


    public SettingAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText("" + item.getTitle());
    }
}
