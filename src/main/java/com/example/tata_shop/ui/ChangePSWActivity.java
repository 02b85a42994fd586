/*
 * Lets the logged-in shop account change its password. change validates the three password fields
 * in a fixed order and stops at the first problem with a toast. It then posts the old and new
 * password, with the shop_id from preferences, to salesmanuneditpassword. A 200 status closes the
 * screen. The server's message is shown either way, and the progress dialog is dismissed on both
 * success and error.
 */
package com.example.tata_shop.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tata_shop.R;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.SalesManAddBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.example.tata_shop.utils.PrefUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangePSWActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.etAccount)
    EditText etAccount;
    @BindView(R.id.etOldPsw)
    EditText etOldPsw;
    @BindView(R.id.etNewPsw)
    EditText etNewPsw;
    @BindView(R.id.etOncePsw)
    EditText etOncePsw;
    @BindView(R.id.tvChange)
    TextView tvChange;

    @Override
    protected int initContentView() {
        return R.layout.activity_change_psw;
    }

    @Override
    protected void initView() {
        // Only binds the views; this screen has no list or text watchers to prepare, so
        // initListener stays empty.
        ButterKnife.bind(this);
    }

    public static void forward(Context context) {
        Intent intent = new Intent(context, ChangePSWActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("修改密码");
    }

    @OnClick({R.id.ll_back, R.id.tvChange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tvChange:
                change();
                break;
        }
    }

    private void change() {
        if (AppUtils.IsHaveInternet(App.context)) {
            // All three inputs are trimmed, so leading or trailing spaces never become part of the
            // password that is compared or sent.
            String oldPsw = etOldPsw.getText().toString().trim();
            String newPsw = etNewPsw.getText().toString().trim();
            String onePsw = etOncePsw.getText().toString().trim();
            // Checks run in this order: old empty, new empty, confirmation empty, new differs from
            // confirmation, new equals old. For example, old "abc", new "abc" and confirmation
            // "abc" pass the first four checks and stop at the last.
            if (TextUtils.isEmpty(oldPsw)) {
                Toast.makeText(App.context, BaseText.input_old_psw, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(newPsw)) {
                Toast.makeText(App.context, BaseText.input_new_psw, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(onePsw)) {
                Toast.makeText(App.context, BaseText.input_new_psw_once, Toast.LENGTH_SHORT).show();
                return;
            }
            if (!newPsw.equals(onePsw)) {
                Toast.makeText(App.context, BaseText.psw_no_equ, Toast.LENGTH_SHORT).show();
                return;
            }
            if (newPsw.equals(oldPsw)) {
                Toast.makeText(App.context, BaseText.old_new, Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> maps = new HashMap<>();
            // The account is identified by shop_id from preferences, not by the text in etAccount.
            maps.put("id", "" + PrefUtils.getString(App.context, "shop_id", ""));
            maps.put("password", "" + oldPsw);
            maps.put("new_password", "" + newPsw);
            showProgressDialog(false);
            // The response is parsed as SalesManAddBean, but only its status and msg are read.
            MyHttpUtils.postHttpMessage("https://shop.example:99/api/business/salesmanuneditpassword", maps, SalesManAddBean.class, new RequestCallBack<SalesManAddBean>() {
                @Override
                public void requestSuccess(SalesManAddBean salesManAddBean) {
                    if (200 == salesManAddBean.getStatus()) {
                        // finish runs before the toast, but the toast uses the application
                        // context, so it still shows after the activity closes.
                        finish();
                    }
                    Toast.makeText(App.context, salesManAddBean.getMsg(), Toast.LENGTH_SHORT).show();
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int status) {
                    // On a request error only the dialog is dismissed; no toast appears and the
                    // form stays open.
                    stopProgressDialog();
                }
            });
        } else {
            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
        }
    }
}
