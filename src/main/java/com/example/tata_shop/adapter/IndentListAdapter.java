/*
 * Binds each order of an indent list to a row. The t_status field picks between two states: an
 * unused state in pink with the order time, and a used state in grey with the use time. The rest
 * of the row lists the order number, type, unit price, quantity, amount paid, and total with
 * discount.
 */
package com.example.tata_shop.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tata_shop.R;
import com.example.tata_shop.bean.IndentListBean;

public class IndentListAdapter extends BaseQuickAdapter<IndentListBean.DataBean.ListBean, BaseViewHolder> {


    public IndentListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndentListBean.DataBean.ListBean item) {
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvState = helper.getView(R.id.tvState);
        TextView tvOrderNum = helper.getView(R.id.tvOrderNum);
        TextView tvType = helper.getView(R.id.tvType);
        TextView tvPersonNum = helper.getView(R.id.tvPersonNum);
        TextView tvTotal = helper.getView(R.id.tvTotal);
        TextView tvPay = helper.getView(R.id.tvPay);
        TextView tvDanJia = helper.getView(R.id.tvDanJia);

        // Only the exact string "0" counts as unused. Null or any other value, such as "1", takes
        // the used branch and shows t_status_time instead of add_time.
        if ("0".equals(item.getT_status())) {
            tvState.setText("待消费");
            tvTime.setText("下单时间：" + item.getAdd_time());
            // Color is set in both branches because a recycled row keeps the color of the last
            // item bound to it.
            tvState.setTextColor(Color.parseColor("#FD208A"));
        } else {
            tvState.setText("已使用");
            tvTime.setText("使用时间：" + item.getT_status_time());
            tvState.setTextColor(Color.parseColor("#737171"));
        }

        tvOrderNum.setText("订单号：" + item.getOrder_num());
        tvType.setText("类型：" + item.getOrder_name());
        tvDanJia.setText("¥" + item.getBuy_price());
        tvPersonNum.setText("X" + item.getBuy_num());
        tvPay.setText("实付：" + item.getPay_price());
        // Prices are joined unformatted, so a total of 100 with a discount of 10 reads ¥100 and
        // ¥10.
        tvTotal.setText("总价：¥" + item.getTotal_price() + "  优惠：¥" + item.getDis_price());

    }
}
