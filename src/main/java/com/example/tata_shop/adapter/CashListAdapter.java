/*
 * Fills each row of a cash list with the entry's add time and its carry_money amount after a yuan
 * sign. BaseQuickAdapter rebinds both texts each time a row is shown.
 */
package com.example.tata_shop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tata_shop.R;
import com.example.tata_shop.bean.CashListBean;

public class CashListAdapter extends BaseQuickAdapter<CashListBean.DataBean.ListBean.CarryListBean, BaseViewHolder> {


    public CashListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CashListBean.DataBean.ListBean.CarryListBean item) {
        TextView tvDate = helper.getView(R.id.tvDate);
        TextView tvMoney = helper.getView(R.id.tvMoney);

        tvDate.setText(item.getAdd_time() + "");
        // The amount is concatenated as given, so 12.5 reads ¥12.5 and a null amount reads ¥null.
        tvMoney.setText("¥" + item.getCarry_money());
    }
}
