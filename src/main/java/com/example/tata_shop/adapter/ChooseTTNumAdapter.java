/*
 * Shows a single-choice list of TT-number entries, each with its number, user name and phone. The
 * chosen row is kept as an adapter position in selected, and setSelection redraws the whole list
 * so the old choice loses the filled dot and the new one gains it.
 */
package com.example.tata_shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tata_shop.R;
import com.example.tata_shop.bean.TTNumListBean;

public class ChooseTTNumAdapter extends BaseQuickAdapter<TTNumListBean, BaseViewHolder> {

    /**
     * -1 means that nothing is chosen, because no adapter position equals it.
     */
    private int selected = -1;

    public void setSelection(int selected) {
        this.selected = selected;
        // A full refresh is needed because both the previously chosen row and the newly chosen row
        // must be bound again.
        notifyDataSetChanged();
    }

    public ChooseTTNumAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TTNumListBean item) {
        ImageView ivPoint = helper.getView(R.id.ivPoint);
        TextView tvTTNum = helper.getView(R.id.tvTTNum);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvPhone = helper.getView(R.id.tvPhone);
        tvTTNum.setText(item.getTt_number());
        tvName.setText(item.getUser_name());
        tvPhone.setText(item.getUser_phone());

        // The comparison uses the holder's current position, not the item, so after inserts or
        // removes the highlight stays on the position.
        if (selected == helper.getAdapterPosition()) {
            helper.itemView.setSelected(true);
            ivPoint.setBackgroundResource(R.drawable.all_cicle_shape);
        } else {
            helper.itemView.setSelected(false);
            ivPoint.setBackgroundResource(R.drawable.xian_cicle_shape);
        }

    }
}
