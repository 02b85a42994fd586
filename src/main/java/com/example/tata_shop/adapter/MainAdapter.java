/*
 * Fills each row with an icon entry's name and loads its icon_image URL into the image view
 * through Picasso, using the application context held in App.
 */
package com.example.tata_shop.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tata_shop.R;
import com.example.tata_shop.base.App;
import com.example.tata_shop.bean.MainBean;
import com.squareup.picasso.Picasso;

public class MainAdapter extends BaseQuickAdapter<MainBean.DataBean.IconListBean, BaseViewHolder> {


    public MainAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainBean.DataBean.IconListBean item) {
        TextView tvName = helper.getView(R.id.tvName);
        ImageView ivLogo = helper.getView(R.id.ivLogo);
        tvName.setText("" + item.getName());
        // The "" prefix makes a null URL the text null, so load is never passed a null String.
        // Picasso then fills ivLogo asynchronously.
        Picasso.with(App.context).load("" + item.getIcon_image()).into(ivLogo);
    }
}
