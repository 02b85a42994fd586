/*
 * Binds its views in initView, then in initData sets the title and loads the page, so both steps
 * rely on binding having run first. The back row finishes the activity.
 */
package com.example.tata_shop.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tata_shop.R;
import com.example.tata_shop.base.BaseActivity;

/**
 * 网页：extra "url" 为地址，"type" 为 yonghuxieyi（用户协议）或 yinsizhengce（隐私政策）.
 */
public class CommonWebActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected int initContentView() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void initView() {
        // Must run here, after BaseActivity has set the layout and before initData uses tvTitle
        // and webView.
        ButterKnife.bind(this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra("type");
        // Any other or missing type leaves the layout's own title text unchanged.
        if ("yonghuxieyi".equals(type)) {
            tvTitle.setText("用户协议");
        } else if ("yinsizhengce".equals(type)) {
            tvTitle.setText("隐私政策");
        }
        // The page is loaded whether or not a title matched.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        // Only ll_back is wired to this handler, so any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
