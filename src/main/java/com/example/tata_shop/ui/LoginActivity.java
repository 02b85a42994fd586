/*
 * Merchant login screen. initData goes straight to the home screen when the saved isLogin flag is
 * "yes". Otherwise login() checks the trimmed account and password and whether a network is
 * available, then posts both values to the login endpoint. On status 200, the shop and account
 * identifiers from the response are saved to preferences together with isLogin, which the next
 * launch reads. The screen then opens MainActivity and finishes. Any other status shows the
 * server's message.
 */
package com.example.tata_shop.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tata_shop.R;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.AppUrl;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.LoginBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.example.tata_shop.utils.PrefUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录：已登录时直接进入首页.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etPsw)
    EditText etPsw;
    @BindView(R.id.btLogin)
    Button btLogin;

    public static void forward(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("商家登录");
        // The default "no" means a fresh install shows the form. Only the value "yes", written
        // after a successful login, skips it.
        if ("yes".equals(PrefUtils.getString(App.context, "isLogin", "no"))) {
            MainActivity.forward(this);
            // Finishing removes login from the back stack, so Back from the home screen does not
            // return here.
            finish();
        }
    }

    @OnClick({R.id.btLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btLogin:
                login();
                break;
        }
    }

    private void login() {
        String account = etAccount.getText().toString().trim();
        String password = etPsw.getText().toString().trim();
        // The account is checked before the password, so when both are empty only the account
        // prompt appears.
        if (TextUtils.isEmpty(account)) {
            Toast.makeText(App.context, BaseText.input_account, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(App.context, BaseText.input_psw, Toast.LENGTH_SHORT).show();
            return;
        }
        // Being offline is caught here, before any dialog is shown or request is sent.
        if (!AppUtils.IsHaveInternet(App.context)) {
            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        showProgressDialog(false);
        MyHttpUtils.postHttpMessage(AppUrl.login, params, LoginBean.class, new RequestCallBack<LoginBean>() {
            @Override
            public void requestSuccess(LoginBean bean) {
                stopProgressDialog();
                // A delivered response can still be a refusal; only status 200 counts as success.
                if (200 == bean.getStatus()) {
                    LoginBean.DataBean data = bean.getData();
                    // Each value is written with apply(), so later reads in this process see it at
                    // once, before it reaches disk.
                    PrefUtils.putString(App.context, "shop_id", data.getShop_id());
                    PrefUtils.putString(App.context, "scenic_id", data.getScenic_id());
                    PrefUtils.putString(App.context, "tata_number", data.getTata_number());
                    PrefUtils.putString(App.context, "ew_type", data.getEw_type());
                    PrefUtils.putString(App.context, "isLogin", "yes");
                    MainActivity.forward(LoginActivity.this);
                    finish();
                } else {
                    Toast.makeText(App.context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // An error only closes the dialog. The form keeps what was typed, and no message is
            // shown here.
            @Override
            public void requestError(String errorMsg, int errorCode) {
                stopProgressDialog();
            }
        });
    }
}
