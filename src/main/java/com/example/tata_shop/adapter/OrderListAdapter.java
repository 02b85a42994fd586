/*
 * Shows one row per date with that date's bookings in a nested vertical list. Each bind sets the
 * date, gives the row's inner RecyclerView a new LinearLayoutManager and a new
 * OrderItemListAdapter, and hands that adapter the row's yue_list.
 */
package com.example.tata_shop.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tata_shop.R;
import com.example.tata_shop.base.App;
import com.example.tata_shop.bean.OrderListBean;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean, BaseViewHolder> {
    public OrderListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ListBean item) {
        TextView tvDate = helper.getView(R.id.tvDate);
        tvDate.setText(item.getYue_time());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(App.context));

        // A new inner adapter on each bind means a recycled row never keeps the bookings of the
        // day it showed before.
        OrderItemListAdapter mAdapter = new OrderItemListAdapter(R.layout.item_order_item_layout);
        recyclerView.setAdapter(mAdapter);
        List<OrderListBean.DataBean.ListBean.YueListBean> yue_list = item.getYue_list();
        // With a null or empty list, setNewData is skipped and the new adapter stays empty.
        if (yue_list != null && yue_list.size() > 0) {
            mAdapter.setNewData(yue_list);
        }
    }
}
