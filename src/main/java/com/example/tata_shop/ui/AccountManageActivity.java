/*
 * Shows one month of finance figures: two money totals and a paged list of orders, fetched by POST
 * for the month held in commonBean. initView binds views, registers with EventBus and attaches the
 * adapter. initData then fills the header, builds the month picker, sets the current month and
 * loads page 1. Every request reads the shared page counter and month. Refresh, a matching event
 * and picking a month reset the page to 1. Load-more advances it, and a failed or offline request
 * steps it back.
 */
package com.example.tata_shop.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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

import com.bigkoo.pickerview.TimePickerView;
import com.example.tata_shop.R;
import com.example.tata_shop.adapter.AccountManageListAdapter;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.base.MyEvent;
import com.example.tata_shop.bean.AccountManageListBean;
import com.example.tata_shop.bean.CommonBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.example.tata_shop.utils.PrefUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 财务管理的界面
 */
public class AccountManageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvInMoney)
    TextView tvInMoney;
    @BindView(R.id.tvWaitInMoney)
    TextView tvWaitInMoney;
    @BindView(R.id.tvChooseTime)
    TextView tvChooseTime;
    private AccountManageListAdapter accountManageListAdapter;
    //选择时间
    private TimePickerView pvTime;
    //参数的bean
    private CommonBean commonBean = new CommonBean();
    /**
     * 1-based page number sent with each request, with 10 rows per page as set in getDataFromNet.
     */
    private int page = 1;
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // The guard keeps this activity registered at most once; onEvent receives the posts and
        // onDestroy undoes the registration the same way.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; rows arrive only through setNewData or addData in the request
        // callback.
        accountManageListAdapter = new AccountManageListAdapter(R.layout.item_account_manage_layout);
        recyclerView.setAdapter(accountManageListAdapter);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Any MyEvent whose message equals the page tag reloads the list from page 1 with the current
     * month; other messages are ignored.
     */
    public void onEvent(MyEvent event){
        if (TextUtils.equals("财务管理页面",event.getMsg())){
            page = 1;
            getDataFromNet();
        }
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_account_manage;
    }

    /**
     * No extras are passed, so each launch starts on the current month.
     */
    public static void forward(Context context) {
        Intent intent = new Intent(context, AccountManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        // The activity itself handles both gestures, through onRefresh and onLoadMore below.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("财务管理");
        tvRight.setText("提现");
        tvRight.setVisibility(View.VISIBLE);
        // The picker must exist before the month label can be tapped, because onClick calls
        // pvTime.show directly.
        startTIme();
        // The same instant is formatted twice: the request needs yyyy-MM, while the label shows
        // year and month with unit characters.
        SimpleDateFormat displayFormat=new SimpleDateFormat("yyyy年MM月");
        SimpleDateFormat requestFormat=new SimpleDateFormat("yyyy-MM");
        Date date=new Date(System.currentTimeMillis());
        commonBean.setTime(""+requestFormat.format(date));
        tvChooseTime.setText(""+displayFormat.format(date));
        getDataFromNet();
    }

    /**
     * 请求数据
     */
    private void getDataFromNet(){
        // When offline no request is made; the else branch only rolls the page back and shows a
        // toast.
        if (AppUtils.IsHaveInternet(this)){
            Map<String, String> map = new HashMap<>();
            // scenic_id comes from preferences, so an unset value is sent as an empty string.
            map.put("scenic_id",""+ PrefUtils.getString(App.context, "scenic_id", ""));
            map.put("page",""+page);
            map.put("limit","10");
            map.put("time_month",""+commonBean.getTime());
            // The dialog is stopped in both callbacks, and in success only after the screen has
            // been updated.
            showProgressDialog(false);
            MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/financemanageindex", map, AccountManageListBean.class, new RequestCallBack<AccountManageListBean>() {
                @Override
                public void requestSuccess(AccountManageListBean accountManageListBean) {
                    // Any status other than 200 leaves totals and list unchanged, and unlike
                    // requestError it does not roll the page back.
                    if (200==accountManageListBean.getStatus()){
                        AccountManageListBean.DataBean data = accountManageListBean.getData();
                        if (data!=null){
                            // Both totals come from the same nested list object and are shown with
                            // a yuan sign in front.
                            tvInMoney.setText("¥"+data.getList().getAlready_account_price());
                            tvWaitInMoney.setText("¥"+data.getList().getStay_account_price());
                            List<AccountManageListBean.DataBean.ListBean.OrderListBean> order_list = data.getList().getOrder_list();
                            // Page 1 replaces the list or shows the empty view; later pages
                            // append, unless the page holds no list.
                            if (page==1){
                                if (order_list != null && order_list.size() > 0) {

                                    //第一次主动刷新adapter
                                    accountManageListAdapter.setNewData(order_list);

                                } else {
                                    Log.e("dadadadasfksjflksj","00000");
                                    //没有数据时清空列表并显示空视图
                                    accountManageListAdapter.notifyDataSetChanged();
                                    accountManageListAdapter.getData().clear();
                                    // The empty layout is inflated with no parent and shown by the
                                    // adapter while it holds no rows.
                                    accountManageListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view,null));
                                }
                            }else if (order_list != null) {
                                // New rows go after those already shown; an empty page adds
                                // nothing but leaves page advanced.
                                accountManageListAdapter.addData(order_list);
                            }
                        }
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                    // Undoes onLoadMore's increment so the next load-more asks for the same page
                    // again, e.g. page 3 fails, page drops to 2, and the next swipe retries 3;
                    // page 1 is never lowered.
                    if (page > 1) {
                        page--;
                    }
                }
            });
        }else {
            if (page > 1) {
                page--;
            }
            Toast.makeText(App.context, BaseText.check_net,Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Back finishes the screen, the right header text opens CashActivity and the month label opens
     * the picker.
     */
    @OnClick({R.id.ll_back, R.id.tv_right,R.id.tvChooseTime})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvChooseTime:
                pvTime.show(tvChooseTime);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                CashActivity.forward(this);
                break;
        }
    }

    /**
     * Builds the year-and-month picker once, preselected on today, with a range from the fixed
     * startDate to the current month so no later month can be picked.
     */
    private void startTIme() {
        //控制时间范围
        //因为系统Calendar的月份是从0-11的,所以如果是调用Calendar的set方法来设置时间,月份的范围也要是从0-11
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();

        int year = selectedDate.get(Calendar.YEAR);
        int month = selectedDate.get(Calendar.MONTH);
        startDate.set(1950, 0, 23);

        Calendar endDate = Calendar.getInstance();
        // Day 28 exists in every month, so set() stays inside the current month and it remains
        // selectable.
        endDate.set(year, month, 28);

        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                String times = getTimes(date);
                // Converts the label form to the request form by replacing the year character with
                // a dash and dropping the month character, so yyyy年05月 becomes yyyy-05.
                String month = times.replace("年", "-").replace("月", "");
                if (!TextUtils.isEmpty(times)) {
                    //这里就是你选择的时间
                    commonBean.setTime(month);
                    tvChooseTime.setText(getTimes(date));

                    // A new month starts again from its first page.
                    page = 1;
                    getDataFromNet();

                }
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年和月
                .setLabel("年", "月", "", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(getResources().getColor(R.color.all_line_color))
                .setContentSize(16)
                .setCancelColor(getResources().getColor(R.color.color_pink))
                .setSubmitColor(getResources().getColor(R.color.color_pink))
                .setDate(selectedDate)// 默认选中当前时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)
                .isDialog(true)//是否显示为对话框样式
                .build();
    }

    /**
     * Uses the same pattern as displayFormat in initData, so labels look alike whether set at
     * start or from the picker.
     */
    private String getTimes(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        return formatter.format(date);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is incremented before the request is sent and rolled back if the request fails.
        page++;
        getDataFromNet();
        // The footer closes after a fixed 1.5 s delay, not when the response arrives.
        refreshLayout.finishLoadMore(1500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the chosen month from page 1, so requestSuccess replaces the list rather than
        // appending.
        page = 1;
        getDataFromNet();
        refreshLayout.finishRefresh(1500);
    }
}
