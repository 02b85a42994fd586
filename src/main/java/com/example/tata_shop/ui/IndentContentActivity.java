/*
 * Shows the details of a single order whose id arrives as the id extra set by forward. initData
 * reads that id, and getDataFromNet posts it as order_id, then fills the status, contact, payment
 * and order fields from the reply. Pull-to-refresh repeats the same request, while load-more is
 * disabled. The phone number from the last successful reply is kept in user_phone so the call
 * button can dial it.
 */
package com.example.tata_shop.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tata_shop.R;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.IndentContentBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

public class IndentContentActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvUseTime)
    TextView tvUseTime;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvIdCard)
    TextView tvIdCard;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvPay)
    TextView tvPay;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvOrderNum)
    TextView tvOrderNum;
    private String id;
    private IndentContentBean contentBean = new IndentContentBean();
    /**
     * Set only by a successful reply with data; until then the call button does nothing, because
     * it checks for an empty value.
     */
    private String user_phone;


    @Override
    protected int initContentView() {
        return R.layout.activity_indent_content;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public static void forward(Context context, String id) {
        Intent intent = new Intent(context, IndentContentActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        // Only refresh is used, since the detail has no further pages to load.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("订单详情");
        Intent intent = getIntent();
        // Null when the activity is started without the id extra; the request then sends the text
        // null as order_id.
        id = intent.getStringExtra("id");
        getDataFromNet();

    }

    /**
     * Without a connection, only a toast is shown and the fields keep whatever they showed before.
     */
    private void getDataFromNet() {
        if (AppUtils.IsHaveInternet(this)) {
            Map<String, String> par = new HashMap<>();
            par.put("order_id", "" + id);
            showProgressDialog(false);
            MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/orderdetails", par, IndentContentBean.class, new RequestCallBack<IndentContentBean>() {
                @Override
                public void requestSuccess(IndentContentBean indentContentBean) {
                    // A status other than 200, or null data, leaves every field unchanged and only
                    // closes the progress dialog; the same holds on requestError.
                    if (200 == indentContentBean.getStatus()) {
                        IndentContentBean.DataBean data = indentContentBean.getData();
                        if (data != null) {
                            String t_status = data.getT_status();

                            user_phone = data.getUser_phone();

                            String user_card = data.getUser_card();
                            // A t_status of 0 is shown as pending use with the use time hidden;
                            // any other value, including null, is shown as used together with
                            // t_status_time.
                            if ("0".equals(t_status)) {
                                tvState.setText("待消费");
                                tvUseTime.setVisibility(View.GONE);
                            } else {
                                tvState.setText("已使用");
                                tvUseTime.setVisibility(View.VISIBLE);
                                tvUseTime.setText("使用时间：" + data.getT_status_time());
                            }
                            // The ID number is masked by hideIdCard only when it is longer than 15
                            // characters; shorter, empty or null values show the none text
                            // instead.
                            if (!TextUtils.isEmpty(user_card) && user_card.length() > 15) {
                                tvIdCard.setText("身份证号：" + AppUtils.hideIdCard("" + data.getUser_card()));
                            } else {
                                tvIdCard.setText("身份证号：" + "无");
                            }

                            // The contact name row is hidden unless the name has at least two
                            // characters.
                            if (!TextUtils.isEmpty(data.getUser_name()) && data.getUser_name().length() > 1) {
                                tvName.setText("联系人：" + data.getUser_name());
                                tvName.setVisibility(View.VISIBLE);
                            } else {
                                tvName.setVisibility(View.GONE);
                            }

                            // Only an 11-character phone number is masked through hidePhone; any
                            // other value, even an empty one, is shown as it is.
                            if (!TextUtils.isEmpty(user_phone) && user_phone.length() == 11) {
                                tvPhone.setText("联系电话：" + AppUtils.hidePhone(user_phone));
                            } else {
                                tvPhone.setText("联系电话：" + user_phone);
                            }

                            tvPay.setText("¥" + data.getPay_price());
                            tvType.setText("类型：" + data.getOrder_name());
                            tvNum.setText("X" + data.getBuy_num());
                            tvTime.setText("下单时间：" + data.getAdd_time());
                            tvOrderNum.setText("订单号：" + data.getOrder_num());
                        }
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorCode) {
                    stopProgressDialog();
                }
            });
        } else {
            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.ll_back, R.id.tvCall})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvCall:
                // The call prompt is offered only once a non-empty phone number has been loaded;
                // this if governs the next line alone.
                if (!TextUtils.isEmpty(user_phone))
                AppUtils.CallPhone(this, "是否拨打游客电话？", user_phone, "拨打", "取消");
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the same order; the spinner stops after a fixed 1500 ms, whatever the response
        // time.
        getDataFromNet();
        refreshLayout.finishRefresh(1500);
    }
}
