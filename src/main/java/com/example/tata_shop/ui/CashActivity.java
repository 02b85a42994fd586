/*
 * Shows the shop's withdrawable balance and its past withdrawal records, and submits new
 * withdrawal requests. initView prepares the amount field and the list adapter. initData sets the
 * title and calls getDataFromNet, which fills tvMoney and the adapter from the withdrawalindex
 * response. cash posts the entered amount to withdrawalsave and, on a 200 status, posts a MyEvent
 * and reruns the same load so the balance and list change with the new request. Pull-to-refresh
 * also reruns the load, and every request carries the scenic_id stored in preferences.
 */
package com.example.tata_shop.ui;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tata_shop.R;
import com.example.tata_shop.adapter.CashListAdapter;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.base.MyEvent;
import com.example.tata_shop.bean.CashListBean;
import com.example.tata_shop.bean.CommonSuccessBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.example.tata_shop.utils.PrefUtils;
import com.example.tata_shop.view.EditInputFilter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnRefreshListener so the refresh layout can call onRefresh on this activity directly;
 * the annotated view fields are filled when ButterKnife.bind runs in initView.
 */
public class CashActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.etInputMoney)
    EditText etInputMoney;
    @BindView(R.id.tvCash)
    TextView tvCash;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created once in initView and reused by every load, which either replaces its data with the
     * carry list or gives it an empty view.
     */
    private CashListAdapter cashListAdapter;

    @Override
    protected int initContentView() {
        return R.layout.activity_cash;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Only pull-down refresh is used: the list request sends no page parameter, so there is
        // nothing to load more.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableAutoLoadMore(false);
        // EditInputFilter limits what can be typed into the amount field; cash only checks that
        // the text is not empty before sending it.
        InputFilter[] editFilters = {new EditInputFilter()};
          etInputMoney.setFilters(editFilters);
        cashListAdapter = new CashListAdapter(R.layout.item_cash_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cashListAdapter);
        // The hint gets its own span of 13 with the dip flag set to true, so its size is in
        // density-independent pixels and does not depend on the field's text size.
        SpannableString ss=new SpannableString("请输入提现金额");
        AbsoluteSizeSpan ass=new AbsoluteSizeSpan(13,true);
        ss.setSpan(ass,
                0,
                ss.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        etInputMoney.setHint(ss);
    }
    /**
     * Entry point for other screens; no extras are passed because all data comes from preferences
     * and the network.
     */
    public static void forward(Context context){
        Intent intent = new Intent(context,CashActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        etInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        tvTitle.setText("提现");
        // Loads the balance and records as soon as the screen is set up; this uses tvMoney and
        // cashListAdapter, which initView creates.
        getDataFromNet();
    }

    private void getDataFromNet() {
        // Without a connection only a toast is shown, and no request or progress dialog starts.
        if (AppUtils.IsHaveInternet(App.context)) {
            Map<String, String> maps = new HashMap<>();
            // Stored scenic_id, read with an empty-string default; the server uses it to pick
            // which account's withdrawals to return.
            maps.put("scenic_id",(PrefUtils.getString(App.context, "scenic_id", "")) + "");
            // Each callback below calls stopProgressDialog, so the dialog is dismissed on success,
            // on a non-200 status and on error.
            showProgressDialog(false);
            MyHttpUtils.postHttpMessage("https://shop.example:99/api/business/withdrawalindex", maps, CashListBean.class, new RequestCallBack<CashListBean>() {
                @Override
                public void requestSuccess(CashListBean cashListBean) {
                    // Only status 200 updates the screen; any other status just dismisses the
                    // dialog and shows no message.
                    if (200 == cashListBean.getStatus()) {
                        CashListBean.DataBean data = cashListBean.getData();
                        if (data!=null){
                            CashListBean.DataBean.ListBean list = data.getList();
                            // The balance is shown with a yuan sign in front, e.g. a carry_money
                            // of 12.50 is displayed as ¥12.50.
                            tvMoney.setText("¥"+list.getCarry_money());

                            List<CashListBean.DataBean.ListBean.CarryListBean> carry_list = list.getCarry_list();
                            // A non-empty list replaces the adapter's data; a null or empty list
                            // installs the empty_view layout instead.
                            if (carry_list !=null && carry_list.size()>0) {
                                cashListAdapter.setNewData(carry_list);
                            }else {
                                // Inflated with a null parent, so the layout params on
                                // empty_view's root are not applied.
                                View inflate = LayoutInflater.from(App.context).inflate(R.layout.empty_view, null);
                                cashListAdapter.setEmptyView(inflate);
                            }
                        }
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int status) {
                    stopProgressDialog();
                }
            });
        } else {
            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.ll_back, R.id.tvCash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvCash:
                cash();
                break;
        }
    }

    private void cash() {
        if (AppUtils.IsHaveInternet(App.context)) {
            // The trimmed text goes to the server exactly as typed, e.g. " 100 " is sent as
            // carry_money=100.
            String moneys = etInputMoney.getText().toString().trim();
            if (TextUtils.isEmpty(moneys)) {
                Toast.makeText(App.context, "请输入提现金额！", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> maps = new HashMap<>();
            maps.put("scenic_id",(PrefUtils.getString(App.context, "scenic_id", "")) + "");
            maps.put("carry_money", moneys);
            showProgressDialog(false);
            MyHttpUtils.postHttpMessage("https://shop.example:99/api/business/withdrawalsave", maps, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                @Override
                public void requestSuccess(CommonSuccessBean commonSuccessBean) {
                    if (200 == commonSuccessBean.getStatus()) {
                        // The event's string identifies the finance management screen to any
                        // EventBus subscriber; this screen then reloads its own balance and list.
                        EventBus.getDefault().post(new MyEvent("财务管理页面"));
                        getDataFromNet();
                    }
                    // The server's message is shown for success and failure alike; the + "" turns
                    // a null msg into the text "null" instead of throwing.
                    Toast.makeText(App.context, commonSuccessBean.getMsg() + "", Toast.LENGTH_SHORT).show();
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int status) {
                    stopProgressDialog();
                }
            });
        } else {
            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getDataFromNet();
        // finishRefresh(1500) ends the pull animation after 1.5 seconds, whether or not the
        // request has returned yet.
        refreshLayout.finishRefresh(1500);
    }
}
