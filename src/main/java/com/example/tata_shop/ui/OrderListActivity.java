/*
 * Paged list of reservation records, fetched ten at a time for the stored scenic id. Pull to
 * refresh restarts at page 1, and load-more asks for the next page. Both listeners and the request
 * share the page field. It goes up before a load-more request and back down when that request
 * fails or there is no network, so the next attempt asks for the same page. The right-hand header
 * text opens the order settings screen.
 */
package com.example.tata_shop.ui;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tata_shop.R;
import com.example.tata_shop.adapter.OrderListAdapter;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.OrderListBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.example.tata_shop.utils.PrefUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zhanghu)
    TextView tv_zhanghu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OrderListAdapter orderListAdapter;
    /**
     * Page numbers start at 1: page 1 replaces the list, and later pages are appended.
     */
    private int page=1;

    @Override
    protected int initContentView() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(OrderListActivity.this));
        orderListAdapter = new OrderListAdapter(R.layout.item_order_layout);
        recyclerView.setAdapter(orderListAdapter);
        // The right-hand header text is made visible and acts as the settings link handled in
        // onClick.
        tv_zhanghu.setVisibility(View.VISIBLE);
        tv_zhanghu.setText("设置");
    }

    public static void forward(Context context) {
        context.startActivity(new Intent(context, OrderListActivity.class));
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("预约记录");
        getDataFromNet();

    }

    private void getDataFromNet() {
        if (AppUtils.IsHaveInternet(OrderListActivity.this)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("scenic_id", "" + PrefUtils.getString(App.context, "scenic_id", ""));//景区Id
            params.put("page",page+"");
            // Page size is fixed at 10 items per request.
            params.put("limit","10");
            showProgressDialog(false);
            MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/subscribelist", params, OrderListBean.class, new RequestCallBack<OrderListBean>() {
                @Override
                public void requestSuccess(OrderListBean bean) {
                    if (200 == bean.getStatus()) {
                        OrderListBean.DataBean data = bean.getData();
                        if (data != null) {
                            List<OrderListBean.DataBean.ListBean> list = data.getList();
                            // On page 1 a non-empty list replaces the adapter data, and an empty
                            // one clears the data and shows the empty view.
                            if (page==1){
                                if (list.size()>0){
                                    orderListAdapter.setNewData(list);
                                }else {
                                    orderListAdapter.getData().clear();
                                    orderListAdapter.notifyDataSetChanged();
                                    orderListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view,null));
                                }
                            }else if (list != null) {
                                orderListAdapter.addData(list);
                            }
                        }
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                    // Rollback example: if a load of page 3 fails, page goes back to 2, and the
                    // next load-more asks for page 3 again. Page 1 never drops below 1.
                    if (page > 1) {
                        page--;
                    }
                    // The empty view is also set on error, so it appears if nothing has loaded.
                    orderListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view,null));
                }
            });
        } else {
            // The same rollback as in requestError applies when there is no connection.
            if (page > 1) {
                page--;
            }
            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_zhanghu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_zhanghu:
                OrderSettingActivity.forward(OrderListActivity.this);
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is increased before the fetch so that the request carries the new page number.
        page++;
        getDataFromNet();
        // The load-more animation ends after 1.5 s, whatever the request's timing.
        refreshLayout.finishLoadMore(1500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh resets paging, so the page-1 branch replaces the list.
        page=1;
        getDataFromNet();
        refreshLayout.finishRefresh(1500);
    }
}
