/*
 * Shows a paged, single-column list of referral records for the account number passed to forward,
 * fetched ten rows at a time with a POST request. initData reads that number and requests the
 * first page. Pull-to-refresh resets page to 1 and pull-up increments it, and both then call
 * getDataFromNet. getDataFromNet replaces the adapter's rows for page 1 and appends them for later
 * pages. The page field is shared by all of these paths: it is changed before each request and
 * taken back when a later-page request fails or the device is offline. MyAdapter turns each record
 * into labelled text lines.
 */
package com.example.tata_shop.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tata_shop.R;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.RecommendPersonBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.example.tata_shop.utils.GridItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendPersonActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.tv_login_back)
    TextView tvLoginBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zhanghu)
    TextView tvZhanghu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initView; getDataFromNet writes every response into it, so it must exist before
     * the first request is sent.
     */
    private MyAdapter myAdapter;
    /**
     * Account number read from the "tata" extra in initData and sent as tt_number; because it is
     * joined to an empty string, a missing extra is sent as the text "null".
     */
    private String tata;
    /**
     * One-based number of the most recently requested page: onRefresh sets it to 1, onLoadMore
     * adds one, and the offline and error paths subtract one only when it is above 1, so these
     * paths never take it below 1.
     */
    private int page = 1;


    @Override
    protected int initContentView() {
        return R.layout.activty_recommend_person;
    }

    /**
     * Starts the screen with the account number under the "tata" key, the same key initData reads
     * back.
     */
    public static void forward(Context context, String tata) {
        Intent intent = new Intent(context, RecommendPersonActivity.class);
        intent.putExtra("tata", tata);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // A staggered grid with a single span in vertical orientation lays the rows out as a plain
        // one-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        myAdapter = new MyAdapter(R.layout.item_recommend_record);
        recyclerView.setAdapter(myAdapter);

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("推荐记录");
        // Draws R.drawable.divider between rows through the project's GridItemDecoration.
        GridItemDecoration gridItemDecoration = new GridItemDecoration(this, StaggeredGridLayoutManager.VERTICAL);
        gridItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(gridItemDecoration);
        tata = getIntent().getStringExtra("tata");
        getDataFromNet();
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        // Only the back area is wired to this handler, and it just closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }


    /**
     * Without a connection, only a toast appears and a load-more's page is taken back.
     */
    private void getDataFromNet() {
        if (AppUtils.IsHaveInternet(this)) {
            // Request body: account number, current page and a fixed page size of 10; for example,
            // the second pull-up after a refresh sends page "3" and limit "10".
            Map map = new HashMap<>();
            map.put("tt_number", "" + tata);
            map.put("page", "" + page);
            map.put("limit", "10");
            // The progress dialog is closed in both callbacks, whether the request succeeds or
            // fails.
            showProgressDialog(false);
            MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/salesmanuserlist", map, RecommendPersonBean.class,
                    new RequestCallBack<RecommendPersonBean>() {
                        @Override
                        public void requestSuccess(RecommendPersonBean data) {
                            // Only status 200 touches the list; any other status just closes the
                            // dialog and leaves the rows as they were.
                            if (200 == data.getStatus()) {
                                RecommendPersonBean.DataBean dataBean = data.getData();
                                if (dataBean != null) {
                                    List<RecommendPersonBean.DataBean.ListBean> list = dataBean.getList();
                                    if (page == 1) {
                                        // An empty first page clears the list and shows the empty
                                        // view; an empty later page appends nothing.
                                        if (list.size() > 0) {
                                            // setNewData replaces every row, so a refresh drops
                                            // all pages that were loaded before.
                                            myAdapter.setNewData(list);
                                        } else {
                                            myAdapter.getData().clear();
                                            myAdapter.notifyDataSetChanged();
                                            myAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
                                        }
                                    } else if (list != null) {
                                        // Later pages are added after the rows already shown.
                                        myAdapter.addData(list);
                                    }
                                }
                            }
                            stopProgressDialog();
                        }

                        @Override
                        public void requestError(String error, int code) {
                            stopProgressDialog();
                            // Takes back the increment made by onLoadMore so the next pull-up asks
                            // for the same page again; page 1 is never decremented.
                            if (page > 1) {
                                page--;
                            }
                            // Any request error also sets the empty-view layout on the adapter.
                            myAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
                        }
                    });

        } else {
            // Offline: the page is rolled back in the same way as on a request error, and no
            // request is sent.
            if (page > 1) {
                page--;
            }
            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Binds one record into item_recommend_record. Every field sets its text in both branches, so
     * a recycled row never keeps text from the record it showed before.
     */
    class MyAdapter extends BaseQuickAdapter<RecommendPersonBean.DataBean.ListBean, BaseViewHolder> {
        public MyAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        protected void convert(BaseViewHolder helper, RecommendPersonBean.DataBean.ListBean item) {
            // TextUtils.isEmpty treats null as empty, so both a null and a blank account number
            // show "无".
            if (!TextUtils.isEmpty(item.getTt_number())) {
                helper.setText(R.id.tt_number, "沓沓号：" + item.getTt_number());
            } else {
                helper.setText(R.id.tt_number, "沓沓号：无");
            }

            if (!TextUtils.isEmpty(item.getUser_name())) {
                helper.setText(R.id.tv_nick, "昵称：" + item.getUser_name());
            } else {
                helper.setText(R.id.tv_nick, "昵称：无");
            }

            if (!TextUtils.isEmpty(item.getUser_phone())) {
                // With no phone the text is cleared, so a recycled row keeps no earlier row's phone.
                helper.setText(R.id.tv_phone, "" + AppUtils.hidePhone(item.getUser_phone()));
            } else {
                helper.setText(R.id.tv_phone, "");
            }

            // The time is added without a check, so a null value is shown as "时间：null".
            helper.setText(R.id.tv_time, "时间：" + item.getReco_tt_num_time());

            if (!TextUtils.isEmpty(item.getTuijianren())) {
                helper.setText(R.id.tv_recommend, "推荐人：" + item.getTuijianren());
            } else {
                helper.setText(R.id.tv_recommend, "推荐人：无");
            }

            if (!TextUtils.isEmpty(item.getPay_type())) {
                // Only "0" counts as unpaid; any other non-empty value shows as paid, and an empty
                // value clears the text.
                if ("0".equals(item.getPay_type())) {
                    helper.setText(R.id.pay_type, "未付款");
                } else {
                    helper.setText(R.id.pay_type, "已付款");
                }
            } else {
                helper.setText(R.id.pay_type, "");
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Page goes up before the request and is rolled back when the request fails.
        page++;
        // Requests the page that was just incremented; if the request fails, getDataFromNet takes
        // it back.
        getDataFromNet();
        // Stops the loading indicator after 1500 ms, whether or not the request has returned by
        // then.
        refreshLayout.finishLoadMore(1500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Going back to page 1 makes the response replace the list instead of adding to it.
        page = 1;
        getDataFromNet();
        refreshLayout.finishRefresh(1500);
    }
}
