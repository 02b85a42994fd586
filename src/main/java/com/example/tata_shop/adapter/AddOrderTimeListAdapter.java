/*
 * Renders each booking time slot as a row with its start~end range and its total and remaining
 * people counts. It registers the change and delete buttons so that the owning screen's item-child
 * click listener receives their taps and tells them apart by view id.
 */
package com.example.tata_shop.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tata_shop.R;
import com.example.tata_shop.bean.AddOrderTimeListBean;

public class AddOrderTimeListAdapter extends BaseQuickAdapter<AddOrderTimeListBean.DataBean.SubscrListBean, BaseViewHolder> {


    public AddOrderTimeListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddOrderTimeListBean.DataBean.SubscrListBean item) {
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvNum = helper.getView(R.id.tvNum);
        TextView tvDel = helper.getView(R.id.tvDel);


        tvTime.setText(item.getStart_time() + "~" + item.getEnd_time());
        tvNum.setText("总" + item.getPeople_num() + "    余" + item.getSurplus_count());

        // The delete button shows only when del_status is exactly 0, and any other value hides it
        // with GONE. Both branches set visibility because a reused row would otherwise keep the
        // state of the last row it showed.
        if (item.getDel_status() == 0) {
            tvDel.setVisibility(View.VISIBLE);
        } else {
            tvDel.setVisibility(View.GONE);
        }
        // Registering the ids lets the listener receive the row position; tvDel is registered even
        // while it is hidden.
        helper.addOnClickListener(R.id.tvChange);
        helper.addOnClickListener(R.id.tvDel);
    }
}
