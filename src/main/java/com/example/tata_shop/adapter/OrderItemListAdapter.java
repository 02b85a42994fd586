/*
 * Binds each booking under one day of orders to a row that shows the booking time, contact, ID
 * number, phone and submit time. A missing contact or ID falls back to a none label. An
 * 18-character ID or an 11-character phone is masked through AppUtils before display, and values
 * of other lengths are shown as given. OrderListAdapter creates one of these adapters for each of
 * its rows.
 */
package com.example.tata_shop.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tata_shop.R;
import com.example.tata_shop.bean.OrderListBean;
import com.example.tata_shop.utils.AppUtils;

public class OrderItemListAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean.YueListBean, BaseViewHolder> {
    public OrderItemListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ListBean.YueListBean item) {
        TextView tvOrderTime = helper.getView(R.id.tvOrderTime);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvPhone = helper.getView(R.id.tvPhone);
        TextView tvIdCard = helper.getView(R.id.tvIdCard);
        TextView tvSubTime = helper.getView(R.id.tvSubTime);

        tvOrderTime.setText("预约时间：" + item.getYuyue_time() );
        if (!TextUtils.isEmpty(item.getUser_name())) {
            tvName.setText("联系人：" + item.getUser_name());
        } else {
            tvName.setText("联系人：无");
        }
        // hideIdCard is called only for 18-character values, so a 15-character ID, for example, is
        // shown in full.
        if (!TextUtils.isEmpty(item.getUser_card())) {
            if (item.getUser_card().length() == 18) {
                tvIdCard.setText("身份证号：" + AppUtils.hideIdCard(item.getUser_card()));
            } else {
                tvIdCard.setText("身份证号：" + item.getUser_card());
            }
        } else {
            tvIdCard.setText("身份证号：无");
        }
        if (!TextUtils.isEmpty(item.getUser_phone())) {
            if (item.getUser_phone().length() == 11) {
                tvPhone.setText(AppUtils.hidePhone(item.getUser_phone()) + "");
            } else {
                tvPhone.setText(item.getUser_phone() + "");
            }
        } else {
            // A null or empty phone clears the text, so a reused row shows no earlier number.
            tvPhone.setText("");
        }
        tvSubTime.setText("提交时间：" + item.getAdd_time());
    }
}
