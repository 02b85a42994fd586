/*
 * Merchant settings screen with a fixed five-item menu, a subscription switch kept in step with
 * the server, and a logout button. getState reads the subscription status for the stored scenic_id
 * and sets the switch to match. Toggling the switch posts the new value through changState, which
 * calls getState again whatever the result, so the switch ends up showing the server's state. Menu
 * rows open their targets by index into the name array. Logout asks for confirmation, clears the
 * login preferences and returns to the login screen.
 */
package com.example.tata_shop.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tata_shop.R;
import com.example.tata_shop.adapter.SettingAdapter;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.CommonBean;
import com.example.tata_shop.bean.CommonSuccessBean;
import com.example.tata_shop.bean.StateChangeBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.example.tata_shop.utils.DialogUtils;
import com.example.tata_shop.utils.PrefUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.switch_button)
    Switch switch_button;
    @BindView(R.id.btExit)
    Button btExit;
    /**
     * Titles in display order; the click handler switches on the row's index, so reordering these
     * changes which screen each row opens.
     */
    private String[] name = {"二维码生成", "修改密码", "用户协议", "隐私政策", "客服电话"};
    private SettingAdapter settingAdapter;
    /**
     * Filled once in initData with one CommonBean for each title.
     */
    private List<CommonBean> list = new ArrayList<>();


    public static void forward(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }


    @Override
    protected int initContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Created here so initListener can register its item listener; it is attached to the
        // RecyclerView only in initData.
        settingAdapter = new SettingAdapter(R.layout.item_setting_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Asks for the current subscription status as soon as the views are bound.
        getState();
    }

    @Override
    protected void initListener() {
        switch_button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A checked switch is sent as "1" and an unchecked one as "0".
                changState(isChecked ? "1" : "0");
            }
        });

        settingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The intent is built on every tap but used only for rows 2 and 3, which open the
                // agreement and privacy pages with their own url and type extras.
                Intent intent = new Intent(App.context, CommonWebActivity.class);
                switch (position) {
                    case 0:
                        EWCodeActivity.forward(SettingActivity.this);
                        break;
                    case 1:
                        ChangePSWActivity.forward(SettingActivity.this);
                        break;
                    case 2:
                        intent.putExtra("url", "https://shop-api.example:99/rule/member_rule.html");
                        intent.putExtra("type", "yonghuxieyi");
                        startActivity(intent);
                        break;
                    case 3:
                        intent.putExtra("url", "https://shop-api.example:99/rule/privacy_rule.html");
                        intent.putExtra("type", "yinsizhengce");
                        startActivity(intent);
                        break;
                    case 4:
                        AppUtils.CallPhone(SettingActivity.this, "拨打客服电话", "0000-00000000", "拨打", "取消");
                        break;
                }
            }
        });
    }

    /**
     * Sends "1" or "0" for the stored scenic_id; without a connection nothing is sent and no
     * message is shown; a failure is toasted and the switch asks the server's state again.
     */
    private void changState(String state) {
        if (AppUtils.IsHaveInternet(App.context)) {
            Map map = new HashMap();
            // scenic_id is read from preferences on every call; if it was never stored, or was
            // cleared by logout, an empty string is sent.
            map.put("scenic_id", "" + PrefUtils.getString(App.context, "scenic_id", ""));
            map.put("status", state);
            MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/subscribestatussave", map, CommonSuccessBean.class,
                    new RequestCallBack<CommonSuccessBean>() {
                        @Override
                        public void requestSuccess(CommonSuccessBean data) {
                            if (200 == data.getStatus()) {
                                getState();
                            } else {
                                Toast.makeText(App.context, data.getMsg(), Toast.LENGTH_SHORT).show();
                                // A non-200 status shows the server's message, then still asks for
                                // the real state so the switch can return to the server's value.
                                getState();
                            }
                        }

                        @Override
                        public void requestError(String error, int code) {
                            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                            // A failed request shows the network message and then re-reads the
                            // status in the same way.
                            getState();
                        }
                    });
        }
    }

    private void getState() {
        if (AppUtils.IsHaveInternet(App.context)) {
            Map map = new HashMap();
            // Posts only the scenic_id; the reply's subscribe_status sets the switch.
            map.put("scenic_id", "" + PrefUtils.getString(App.context, "scenic_id", ""));
            MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/spotsubscribestatus", map, StateChangeBean.class,
                    new RequestCallBack<StateChangeBean>() {
                        @Override
                        public void requestSuccess(StateChangeBean data) {
                            if (200 == data.getStatus()) {
                                StateChangeBean.DataBean dataBean = data.getData();
                                if (dataBean != null) {
                                    String subscribe_status = dataBean.getSubscribe_status();
                                    if (!TextUtils.isEmpty(subscribe_status)) {
                                        // "1" checks the switch, and any other non-empty value
                                        // unchecks it; an empty or missing status leaves the
                                        // switch as it is.
                                        if ("1".equals(subscribe_status)) {
                                            // setChecked fires the change listener when the state
                                            // actually changes, so a server value that differs
                                            // from the switch is posted back through changState.
                                            switch_button.setChecked(true);
                                        } else {
                                            switch_button.setChecked(false);
                                        }
                                    }
                                }
                            }
                        }

                        // On an error nothing is shown and the switch keeps its current position.
                        @Override
                        public void requestError(String error, int code) {

                        }
                    });
        } else {
            // Unlike changState, the offline case here shows the network message.
            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initData() {
        tvTitle.setText("商家设置");
        CommonBean bean;
        // Makes one CommonBean per title, so the list always has as many rows as name has entries.
        for (int i = 0; i < name.length; i++) {
            bean = new CommonBean();
            bean.setTitle(name[i]);
            list.add(bean);
        }
        recyclerView.setAdapter(settingAdapter);

        // The rows are set after the adapter has been attached to the RecyclerView.
        settingAdapter.setNewData(list);
    }

    @OnClick({R.id.ll_back, R.id.btExit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.btExit:
                exit();
                break;
        }
    }

    private void exit() {
        DialogUtils.Builder builder = new DialogUtils.Builder(this, false, false, "是否退出登录？", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the login screen and closes the main screen through its static reference
                // before the stored login data is cleared.
                LoginActivity.forward(SettingActivity.this);
                MainActivity.mainActivity.finish();
                // Marks the user as logged out and empties shop_id and scenic_id, so any later
                // status request sends an empty scenic_id.
                PrefUtils.putString(App.context, "isLogin", "no");
                PrefUtils.putString(App.context, "shop_id", "");
                PrefUtils.putString(App.context, "scenic_id", "");
                finish();
                dialog.dismiss();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel closes the settings screen as well as the dialog.
                finish();
                dialog.dismiss();
            }
        });
        DialogUtils dialogUtils = builder.create();
        dialogUtils.show();
    }
}
