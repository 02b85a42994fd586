/*
 * Binds each order entry of an account list into a row that shows the order name, the total after
 * a yuan sign, the add time and one of two settlement labels; BaseQuickAdapter calls convert for
 * every row it shows, so all four texts are rewritten when a row is reused.
 */
package com.example.tata_shop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tata_shop.R;
import com.example.tata_shop.bean.AccountManageListBean;

public class AccountManageListAdapter extends BaseQuickAdapter<AccountManageListBean.DataBean.ListBean.OrderListBean, BaseViewHolder> {


    public AccountManageListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountManageListBean.DataBean.ListBean.OrderListBean item) {
        TextView tvType = helper.getView(R.id.tvType);
        TextView tvMoney = helper.getView(R.id.tvMoney);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvState = helper.getView(R.id.tvState);
        tvType.setText(item.getOrder_name() + "");
        tvMoney.setText("\u00a5" + item.getTotal_price());
        tvTime.setText(item.getAdd_time() + "");
        // Only the exact string "0" gives the first label. Null or any other value, such as "1",
        // falls through to the second label.
        if ("0".equals(item.getT_status())) {
            tvState.setText("待入账");
        } else {
            tvState.setText("已入账");
        }
    }
}
