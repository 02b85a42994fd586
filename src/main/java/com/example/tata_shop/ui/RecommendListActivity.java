/*
 * Shows recommendation records for the stored scenic_id: a list paged 10 rows per request, plus
 * counts for today, the month and the total. initData adds a divider and loads page 1 once. After
 * that the list changes only through pull-to-refresh, which sets `page` to 1, and load-more, which
 * raises it. Tapping a row's tv_see opens RecommendPersonActivity with that row's tt_number, and
 * tv_right opens RecommendManageActivity.
 */
package com.example.tata_shop.ui;

import android.content.Context;
import android.content.Intent;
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
import com.example.tata_shop.R;
import com.example.tata_shop.adapter.RecommendListAdapter;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.RecommendListBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.example.tata_shop.utils.GridItemDecoration;
import com.example.tata_shop.utils.PrefUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 推荐记录
 * */
public class RecommendListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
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
     * Shared by the click listener and getDataFromNet. initListener uses it, so initView must have
     * created it first.
     */
    private RecommendListAdapter myAdapter;

    /**
     * Made visible in initData; its click opens RecommendManageActivity.
     */
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Each count label shows fixed prefix text followed by the value from the response,
     * unformatted.
     */
    @BindView(R.id.tvTodayPerson)
    TextView tvTodayPerson;
    @BindView(R.id.tvMonthPerson)
    TextView tvMonthPerson;
    @BindView(R.id.tvTotalPerson)
    TextView tvTotalPerson;

    /**
     * Starts the screen with no extras; the request parameters come from preferences.
     */
    public static void forward(Context context) {
        context.startActivity(new Intent(context, RecommendListActivity.class));
    }

    /**
     * Page number sent to salesmanrecomlist. Refresh sets it to 1, and load-more increments it and
     * takes it back when that request fails.
     */
    private int page = 1;

    @Override
    protected void initView() {
        // Fills the @BindView fields and wires the @OnClick handler; every view field is null
        // before this call.
        ButterKnife.bind(this);
        // One vertical column, so rows lay out as a plain list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        myAdapter = new RecommendListAdapter(R.layout.item_recommend_tongji);
        recyclerView.setAdapter(myAdapter);

    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Only tv_see is handled. The null check sits inside that case and skips a position that
        // holds no item.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendListBean.DataBean.ListBean item =(RecommendListBean.DataBean.ListBean)adapter.getItem(position);
                switch (view.getId()){
                    case R.id.tv_see://查看
                        if(item!=null){
                            // Passes the row's tt_number as a string.
                            RecommendPersonActivity.forward(RecommendListActivity.this,item.getTt_number()+"");
                        }
                        break;

                }
            }
        });
    }

    @Override
    protected void initData() {
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("推荐记录");
        // The decoration is given R.drawable.divider to draw between rows.
        GridItemDecoration decoration = new GridItemDecoration(RecommendListActivity.this, 1);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        recyclerView.addItemDecoration(decoration);
        // This is the only load that runs without a user gesture.
        getDataFromNet();
    }

    @Override
    protected int initContentView() {
        return R.layout.activty_recommend_list;
    }

    @Override
    protected void onResume() {
        // Nothing reloads here, so the rows and counts stay as they were when the screen returns
        // to the front.
        super.onResume();
    }

    /**
     * Fetches page `page`, 10 rows at a time. The three count labels are updated from every
     * successful response, including later pages. Page 1 replaces the list, and a null or empty
     * page 1 clears it and shows the empty view.
     */
    private void getDataFromNet() {
        // Connectivity is checked first, so offline no request or progress dialog starts.
        if (AppUtils.IsHaveInternet(this)) {
            Map<String, String> map = new HashMap<>();
            map.put("scenic_id", "" + PrefUtils.getString(App.context, "scenic_id", ""));
            map.put("page", page + "");
            map.put("limit", 10 + "");
            showProgressDialog(false);
            MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/salesmanrecomlist",
                    map,
                    RecommendListBean.class,
                    new RequestCallBack<RecommendListBean>() {
                        @Override
                        public void requestSuccess(RecommendListBean requestBean) {
                            // A status other than 200 leaves rows, counts and `page` untouched;
                            // only the progress dialog is closed.
                            if (200 == requestBean.getStatus()) {
                                RecommendListBean.DataBean dataBean = requestBean.getData();
                                if (dataBean != null) {
                                    tvTodayPerson.setText("今日人数："+dataBean.getToday_count());
                                    tvMonthPerson.setText("本月人数："+dataBean.getMonth_count());
                                    tvTotalPerson.setText("总人数："+dataBean.getTotal_count());
                                    List<RecommendListBean.DataBean.ListBean> list = dataBean.getList();

                                    if (page == 1) {
                                        if(list !=null){
                                            if (list.size() > 0) {
                                                // setNewData replaces every row, dropping any
                                                // appended from earlier pages.
                                                myAdapter.setNewData(list);
                                            } else {
                                                // The adapter's own list is cleared in place and
                                                // then redrawn, so the RecyclerView stays in step
                                                // with it.
                                                myAdapter.getData().clear();
                                                myAdapter.notifyDataSetChanged();
                                                myAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
                                            }
                                        }else {
                                            myAdapter.getData().clear();
                                            myAdapter.notifyDataSetChanged();
                                            myAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
                                        }

                                    } else if (list != null) {
                                        // Later pages are appended when they hold a list.
                                        myAdapter.addData(list);
                                    }

                                }

                            }
                            stopProgressDialog();

                        }

                        @Override
                        public void requestError(String errorMsg, int status) {
                            stopProgressDialog();
                            // Only load-more can push `page` above 1, so this undoes that step and
                            // the next load-more retries the same page. For example, a failed page
                            // 4 leaves `page` at 3.
                            if (page > 1) {
                                page--;
                            }
                            // The empty view shows only while the adapter holds no rows, so a
                            // failed load-more leaves the rows already shown.
                            myAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
                        }
                    });
        } else {
            // The same rollback runs offline, so a load-more without network does not skip a page.
            if (page > 1) {
                page--;
            }
            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.ll_back,R.id.tv_title, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Passes the fixed value "tata" to RecommendManageActivity.
                RecommendManageActivity.forward(this, "tata");
                break;
            case R.id.ll_back:
                finish();
                break;

        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; getDataFromNet lowers it again if the request fails.
        page++;
        getDataFromNet();
        // Ends the load-more animation after 1500 ms, independent of when the request answers.
        refreshLayout.finishLoadMore(1500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page 1 makes getDataFromNet replace the rows instead of appending.
        page = 1;
        getDataFromNet();
        refreshLayout.finishRefresh(1500);
    }
}
