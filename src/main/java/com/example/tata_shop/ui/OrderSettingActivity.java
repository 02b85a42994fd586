/*
 * Shows the shop's appointment-time settings as a paged list and lets the user add, change or
 * delete entries. Rows are fetched 10 at a time for the scenic_id stored in preferences. onResume,
 * pull-to-refresh and a delete answered with status 200 all set `page` to 1 and call
 * getDataFromNet, while load-more raises `page` first. Adding and changing hand over to
 * AddOrderTimeActivity with the mode "add" or "change" and a row id, and on return the list
 * reloads through onResume. Deleting goes through a confirmation dialog before the delete endpoint
 * is called.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tata_shop.R;
import com.example.tata_shop.adapter.OrderSettingListAdapter;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.CommonSuccessBean;
import com.example.tata_shop.bean.OrderSettingListBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.example.tata_shop.utils.DialogUtils;
import com.example.tata_shop.utils.PrefUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as both the refresh and the load-more listener, so those two callbacks share
 * the single `page` counter with onResume and delete.
 */
public class OrderSettingActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener{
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
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in initView and used by the click listener in initListener, so initView must have
     * run before initListener. getDataFromNet replaces its rows on page 1 and appends to them on
     * later pages.
     */
    private OrderSettingListAdapter myAdapter;
    /**
     * Page number sent to the server, starting at 1. Refresh, resume and delete reset it to 1, and
     * load-more raises it before each request and lowers it again when that request fails.
     */
    private int page=1;
    /**
     * Starts the screen with a plain intent and no extras, because the request parameters come
     * from preferences rather than from the intent.
     */
    public static void forward(Context context){
        context.startActivity(new Intent(context,OrderSettingActivity.class));
    }
    private List<String>list =new ArrayList<>();
    @Override
    protected void initView() {
        // Fills the @BindView fields and wires the @OnClick handler; every view field is null
        // until this runs.
        ButterKnife.bind(this);
        // A staggered grid with one vertical column lays the rows out as a plain list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        myAdapter = new OrderSettingListAdapter(R.layout.item_order_setting_layout);
        recyclerView.setAdapter(myAdapter);

    }
    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Only row children are handled here. getItem gives null for a position that holds no
        // item, and the null check then skips the click.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderSettingListBean.DataBean.ListBean item =(OrderSettingListBean.DataBean.ListBean)adapter.getItem(position);

                if(item != null){
                    int id=item.getId();
                    switch (view.getId()){
                        case  R.id.tvChange://修改
                            // Passes the row id as a string in "change" mode; the edited row shows
                            // after return because onResume reloads page 1.
                            AddOrderTimeActivity.forward(OrderSettingActivity.this,"change",id+"");
                            break;
                        case  R.id.tvDel://删除
                            shanchu(id+"");

                            break;
                    }
                }
            }
        });
    }
    /**
     * Asks for confirmation before posting the delete request. The dialog stays open until the
     * server answers with status 200. On any other status nothing happens and the dialog remains;
     * a request error is toasted as well.
     */
    private void shanchu(String id) {
        // The positive button sends the delete request, and the negative button only closes the
        // dialog.
        new DialogUtils.Builder(this, false, false,
                "是否删除该预约？",
                "删除",
                (dialog, which) -> {
                    Map<String, String> map = new HashMap<>();
                    // The delete request carries only the row id.
                    map.put("id", id);
                    MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/subscribelistsetdel",
                            map,
                            CommonSuccessBean.class,
                            new RequestCallBack<CommonSuccessBean>() {
                                @Override
                                public void requestSuccess(CommonSuccessBean commonSuccessBean) {
                                    if (200 == commonSuccessBean.getStatus()) {

                                        // Reloads from page 1, so the deleted row goes.
                                        page = 1;
                                        getDataFromNet();
                                        dialog.dismiss();
                                   }

                                }

                                @Override
                                public void requestError(String errorMsg, int status) {
                                    // Shows the same no-network text as getDataFromNet, whatever
                                    // errorMsg or status says.
                                    Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                                }
                            });

                },
                "取消",
                (dialog, which) -> dialog.dismiss()).create().show();
    }
    @Override
    protected void initData() {
        // Only sets the title.
        tvTitle.setText("预约设置");

    }

    @Override
    protected int initContentView() {
        return R.layout.activity_order_setting;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Loading here, not in initData, makes the list refresh from page 1 on first display and
        // again whenever the screen comes back to the front.
        page = 1;
        getDataFromNet();
    }
    /**
     * Back closes the screen. tv_add opens AddOrderTimeActivity in "add" mode with an empty id,
     * and the new entry appears after return through onResume.
     */
    @OnClick({R.id.ll_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_add:
                AddOrderTimeActivity.forward(this,"add","");
                break;
        }
    }
    /**
     * Loads page `page` with limit 10. Page 1 replaces the adapter data, and any later page is
     * appended. With no network only a toast is shown, and a load-more's page is taken back.
     */
    private void getDataFromNet(){
        // Connectivity is checked first, so no request or progress dialog starts while offline.
        if (AppUtils.IsHaveInternet(this)) {
            Map<String,String>map=new HashMap<>();
           // scenic_id is read from preferences with an empty default and sent with every page.
           map.put("scenic_id",""+PrefUtils.getString(App.context,"scenic_id",""));
           map.put("page",page+"");
           map.put("limit",10+"");
            // Both callbacks close this progress dialog, the success path doing so whatever status
            // comes back.
            showProgressDialog(false);
            MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/subscribelistset",map, OrderSettingListBean.class, new RequestCallBack<OrderSettingListBean>() {
                @Override
                public void requestSuccess(OrderSettingListBean bean) {

                    // A status other than 200 leaves the rows and `page` unchanged.
                    if (200 == bean.getStatus()) {
                        OrderSettingListBean.DataBean data = bean.getData();
                        if(data!=null){
                          // Unlike RecommendListActivity, a null first page is not checked, so it
                          // will throw.
                          List< OrderSettingListBean.DataBean.ListBean>listBeans= data.getList();
                          if(page==1){
                              // An empty first page clears the previous data and shows the
                              // empty view.
                              if(listBeans.size()>0){
                                  // setNewData replaces every row, so rows loaded from earlier
                                  // pages are dropped.
                                  myAdapter.setNewData(listBeans);
                              }else {
                                  myAdapter.getData().clear();
                                  myAdapter.notifyDataSetChanged();
                                  myAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));

                              }
                          }else if (listBeans != null) {
                              // Appends after the rows already shown. For example, page 1 with 10
                              // rows followed by page 2 with 4 rows gives 14 rows, and an empty
                              // later page adds nothing.
                              myAdapter.addData(listBeans);
                          }

                        }
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int status) {
                    stopProgressDialog();
                    // Only load-more raises `page` above 1, so this takes that step back and the
                    // next load-more asks for the same page again. For example, a failed page 3
                    // leaves `page` at 2.
                    if (page > 1) {
                        page--;
                    }
                    // The adapter shows the empty view only while it holds no rows, so a failed
                    // load-more keeps the current rows on screen.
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // `page` is raised before the request, and getDataFromNet lowers it again on failure.
        page++;
        getDataFromNet();
        // Ends the load-more animation after 1500 ms, whether or not the request has finished by
        // then.
        refreshLayout.finishLoadMore(1500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getDataFromNet();
        // Ends the refresh animation after 1500 ms, independent of the request.
        refreshLayout.finishRefresh(1500);
    }
}
