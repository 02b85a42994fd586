/*
 * Launched through forward, which packs seven strings into extras. After initView binds the views,
 * initData reads the extras back into the labels, and the back row finishes the activity.
 */
package com.example.tata_shop.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tata_shop.R;
import com.example.tata_shop.base.BaseActivity;

/**
 * 核销结果.
 */
public class IndentResultActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvState)
    TextView tvState;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTTNum)
    TextView tvTTNum;

    /**
     * Every value travels as a String extra. A caller holding the int tt_status from
     * CheckIndentBean must convert it first, for example String.valueOf(1) gives "1".
     */
    public static void forward(Context context, String tt_status, String type, String user_phone, String user_time,
                               String user_name, String tt_number, String msg) {
        Intent intent = new Intent(context, IndentResultActivity.class);
        intent.putExtra("tt_status", tt_status);
        intent.putExtra("type", type);
        intent.putExtra("user_phone", user_phone);
        intent.putExtra("user_time", user_time);
        intent.putExtra("user_name", user_name);
        intent.putExtra("tt_number", tt_number);
        intent.putExtra("msg", msg);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_indent_result;
    }

    @Override
    protected void initView() {
        // Must run before initData, which writes to every bound TextView.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        tvTitle.setText("核销结果");
        Intent intent = getIntent();
        tvMsg.setText(intent.getStringExtra("msg"));
        // Only the exact string "1" shows the success text. Any other value, such as "2" or "01",
        // and a missing extra (null) all show the other text.
        tvState.setText("1".equals(intent.getStringExtra("tt_status")) ? "核销成功" : "已核销过");
        // Each label is a fixed prefix plus the extra, so a missing extra appears as the prefix
        // followed by "null".
        tvType.setText("类型：" + intent.getStringExtra("type"));
        tvName.setText("姓名：" + intent.getStringExtra("user_name"));
        tvPhone.setText("电话：" + intent.getStringExtra("user_phone"));
        tvTime.setText("入场时间：" + intent.getStringExtra("user_time"));
        tvTTNum.setText("沓沓号：" + intent.getStringExtra("tt_number"));
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        // Only ll_back is handled here, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
