/*
 * Shows a paged list of accounts linked to the stored scenic id, and lets the user link a new
 * account or unlink one, each through an HTTP POST. The list loads on start and reloads from page
 * 1 on pull-to-refresh or after a successful add or delete. Load-more appends the next page, and
 * the shared page counter is rolled back when a later page fails. Adding goes through a dialog: a
 * number is typed or scanned, then looked up with a search request that fills three text fields,
 * then confirmed. The scan result arrives in onActivityResult and writes into those same fields,
 * so it relies on the dialog having been built first.
 */
package com.example.tata_shop.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.tata_shop.R;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.RecommendmanageBean;
import com.example.tata_shop.bean.SalesManAddBean;
import com.example.tata_shop.bean.SearchTTUserBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.example.tata_shop.utils.GridItemDecoration;
import com.example.tata_shop.utils.PrefUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity implements both refresh listeners itself, so initListener registers this object for
 * pull-down and pull-up.
 */
public class RecommendManageActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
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
     * This is the 1-based page index sent as "page". It is reset to 1 for a full reload, raised
     * before a load-more, and lowered again when that page cannot load, but never below 1.
     */
    private int page=1;
    private MyAdapter myAdapter;
    /**
     * These text views belong to the add dialog and are reassigned on each bangding call. The
     * manual search and the scan result both write into them, and the confirm button reads the
     * number from tvTTNum.
     */
    private TextView tvTTNum,tvName,tvPhone;
    /**
     * This request code pairs the scanner launch with its result in onActivityResult.
     */
    private int REQUEST_CODE_SCAN=11111;

    /**
     * Starts this screen, passing the given string as the "tata" extra.
     */
    public static void forward(Context context, String tata) {
        Intent intent = new Intent(context, RecommendManageActivity.class);
        intent.putExtra("tata", tata);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        // 设置内容页面
        return R.layout.activty_recommend_manage;
    }

    @Override
    protected void initView() {
        // Binding must come first, because the @BindView fields used below are unset until it
        // runs.
        ButterKnife.bind(this);
        // A staggered grid with one vertical column, so items are laid out as a plain list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL));
        myAdapter=new MyAdapter(R.layout.item_recommend_manage);
        recyclerView.setAdapter(myAdapter);
        // The adapter shows this view while it holds no data, for example after page 1 returns an
        // empty list.
        View emptyView= LayoutInflater.from(App.context).inflate(R.layout.empty_view,null);
        myAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("推荐管理");
        // Adds a divider between rows, drawn with the divider drawable.
        GridItemDecoration gridItemDecoration=new GridItemDecoration(this,1);
        gridItemDecoration.setDrawable(ContextCompat.getDrawable(this,R.drawable.divider));
        recyclerView.addItemDecoration(gridItemDecoration);

        // The first load uses page 1, the field's initial value.
        getRecommendList();
    }

    @OnClick({R.id.ll_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_add:
                bangding();
                break;
        }
    }
    /**
     * Holds the number parsed from the last scan. It is only used to build the lookup request.
     */
    String tt_number;
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the scanner started from the dialog uses this request code.
        if (requestCode == REQUEST_CODE_SCAN) {
            //处理扫描结果（在界面上显示）
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    String result = data.getStringExtra("codedContent");
                    if(!TextUtils.isEmpty(result)){
                        // The text after the marker becomes the number. With a limit of -1,
                        // "abcercode_jiahaoyou" splits into "abc" and "", so index 1 exists but is
                        // empty and the prompt toast is shown.
                        if (result.contains("ercode_jiahaoyou")) {
                            tt_number = result.split("ercode_jiahaoyou", -1)[1];
                            if (!TextUtils.isEmpty(tt_number)) {
                                Map<String,String> params=new HashMap<>();
                                params.put("tata_num",tt_number);
                                MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/salesmanselect",params,SearchTTUserBean.class, new RequestCallBack<SearchTTUserBean>() {
                                    @Override
                                    public void requestSuccess(SearchTTUserBean bean) {
                                        // Only status 200 fills the dialog fields, but the server
                                        // message is shown either way.
                                        if(200==bean.getStatus()){
                                            tvTTNum.setText(bean.getData().getTt_number());
                                            tvName.setText(bean.getData().getUser_name());
                                            tvPhone.setText(bean.getData().getUser_phone());
                                        }
                                        Toast.makeText(App.context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorCode) {
                                        Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                Toast.makeText(App.context, BaseText.input_tt_num, Toast.LENGTH_SHORT).show();
                            }
                        }
                        else if(result.contains("huiyuan_")){
                            tt_number=result.replace("\n","").split("huiyuan_", -1)[1];
                            if (!TextUtils.isEmpty(tt_number)) {
                                Map<String,String> params=new HashMap<>();
                                params.put("tata_num",tt_number);
                                MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/salesmanselect",params,SearchTTUserBean.class, new RequestCallBack<SearchTTUserBean>() {
                                    @Override
                                    public void requestSuccess(SearchTTUserBean bean) {
                                        if(200==bean.getStatus()){
                                            tvTTNum.setText(bean.getData().getTt_number());
                                            tvName.setText(bean.getData().getUser_name());
                                            tvPhone.setText(bean.getData().getUser_phone());
                                        }
                                        Toast.makeText(App.context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void requestError(String errorMsg, int errorCode) {
                                        Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                Toast.makeText(App.context, BaseText.input_tt_num, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }

        }

    }

    /*
    *绑定
    * */
    private void bangding() {
        // Each call inflates a fresh dialog view and rebinds the three result fields to it, so
        // later lookups write into the dialog currently on screen.
        View view=LayoutInflater.from(App.context).inflate(R.layout.dialog_bangding_layout,null);
        EditText et_tt_number=view.findViewById(R.id.et_tt_number);
        ImageView ivScan=view.findViewById(R.id.iv_scan);
        TextView   tvSearch=view.findViewById(R.id.tv_search);
        TextView   tvCancel=view.findViewById(R.id.tv_cancel);
        TextView   tvDefine=view.findViewById(R.id.tv_define);
        tvTTNum=view.findViewById(R.id.tvTTNum);
        tvName=view.findViewById(R.id.tvName);
        tvPhone=view.findViewById(R.id.tvPhone);

        // The window is resized after show() to the screen width minus 300 px and half the screen
        // height; for example, 1080x1920 gives 780x960.
        AlertDialog dialog=new AlertDialog.Builder(this, R.style.MyDialog).setView(view).show();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int w = outMetrics.widthPixels;
        int h = outMetrics.heightPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = w - 300;
        layoutParams.height = h / 2;
        dialog.getWindow().setAttributes(layoutParams);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideInput(RecommendManageActivity.this, et_tt_number);
                // The typed number is trimmed. An empty one stops here with a prompt and sends no
                // request.
                String tt_number = et_tt_number.getText().toString().trim();
                if(TextUtils.isEmpty(tt_number)){
                    Toast.makeText(App.context, BaseText.input_tt_num, Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String,String> params=new HashMap<>();
                params.put("tata_num",tt_number);
                MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/salesmanselect",params,SearchTTUserBean.class, new RequestCallBack<SearchTTUserBean>() {
                    @Override
                    public void requestSuccess(SearchTTUserBean bean) {
                        if(200==bean.getStatus()){
                            tvTTNum.setText(bean.getData().getTt_number());
                            tvName.setText(bean.getData().getUser_name());
                            tvPhone.setText(bean.getData().getUser_phone());
                        }
                        Toast.makeText(App.context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void requestError(String errorMsg, int errorCode) {
                        Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideInput(RecommendManageActivity.this, et_tt_number);
                dialog.dismiss();
            }
        });
        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideInput(RecommendManageActivity.this, et_tt_number);
                // Confirm needs a prior successful lookup. It checks the filled number field, not
                // the typed text, so the linked number is the one the server returned.
                if(TextUtils.isEmpty(tvTTNum.getText().toString().trim())){
                    Toast.makeText(App.context, BaseText.search_one_people, Toast.LENGTH_SHORT).show();
                    return;
                }

                Map<String,String> params=new HashMap<>();
                // scenic_id comes from preferences and is an empty string if none was saved. type
                // is always sent as "0".
                params.put("scenic_id", "" + PrefUtils.getString(App.context, "scenic_id", ""));
                params.put("tata_num", tvTTNum.getText().toString().trim());
                params.put("type","0");
                MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/salesmanadd",params,SalesManAddBean.class, new RequestCallBack<SalesManAddBean>() {
                    @Override
                    public void requestSuccess(SalesManAddBean bean) {
                        // On status 200 the list restarts from page 1 so the new entry appears.
                        // The dialog closes on every outcome, including a network error.
                        if(200==bean.getStatus()){
                            page=1;
                            getRecommendList();
                            dialog.dismiss();
                        }else{
                            dialog.dismiss();
                        }
                        Toast.makeText(App.context, ""+bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void requestError(String errorMsg, int errorCode) {
                        dialog.dismiss();
                        Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera and storage permissions are requested before the scanner opens. If they
                // are denied, the user is sent to this app's system settings page instead.
                AndPermission.with(RecommendManageActivity.this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(RecommendManageActivity.this, CaptureActivity.class);
                                ZxingConfig config = new ZxingConfig();
                                config.setReactColor(R.color.color_pink);//设置扫描框四个角的颜色
                                config.setScanLineColor(R.color.color_pink);//设置扫描线的颜色
                                config.setFullScreenScan(false);//是否全屏扫描
                                intent.putExtra("zxingConfig",config);
                                // The scanned text comes back to onActivityResult under the
                                // "codedContent" extra.
                                startActivityForResult(intent, REQUEST_CODE_SCAN);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Uri packageURI = Uri.parse("package:" + getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).start();

            }
        });

        // The dialog can't be dismissed by back or an outside touch, so only Cancel or a finished
        // confirm request closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /*
    *获取推荐列表
    * */
    private void getRecommendList() {
        // With no connectivity nothing is sent. A load-more page number is rolled back, so the
        // next attempt asks for the same page.
        if(AppUtils.IsHaveInternet(this)){
            Map<String,String> params=new HashMap<>();
            params.put("scenic_id", "" + PrefUtils.getString(App.context, "scenic_id", ""));
            params.put("page",""+page);
            // Requests ten rows per page.
            params.put("limit","10");
            // A progress dialog covers the request and is stopped in both callbacks.
            showProgressDialog(false);
            MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/salesmanmanagelist",params,RecommendmanageBean.class, new RequestCallBack<RecommendmanageBean>() {
                @Override
                public void requestSuccess(RecommendmanageBean bean) {
                    if(200==bean.getStatus()){
                        RecommendmanageBean.DataBean dataBean=bean.getData();
                        if(null!=dataBean){
                            List<RecommendmanageBean.DataBean.ListBean> list=dataBean.getList();
                            // Page 1 replaces the adapter data, even when the list is null, while
                            // later pages append only a non-null list. A non-200 status leaves the
                            // list as it was and does not roll back the page.
                            if(page==1){
                                myAdapter.setNewData(list);
                            }else if(list!=null){
                                myAdapter.addData(list);
                            }
                        }
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorCode) {
                    stopProgressDialog();
                    // Only a failed load-more is rolled back; a failed page 1 stays at 1.
                    if (page > 1) {
                        page--;
                    }
                }
            });
        }else{
            if (page > 1) {
                page--;
            }
            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page advances before the request, and getRecommendList lowers it again if the load
        // fails.
        page++;
        getRecommendList();
        // The footer animation ends after 1500 ms, however long the request actually takes.
        refreshLayout.finishLoadMore(1500);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 makes the response replace the list instead of appending to it.
        page=1;
        getRecommendList();
        // The header animation ends after 1500 ms, independent of the request.
        refreshLayout.finishRefresh(1500);
    }

    /**
     * Binds one row per linked account. It keeps no state of its own beyond the adapter data and
     * resets the outer page field after a delete.
     */
    class MyAdapter extends BaseQuickAdapter<RecommendmanageBean.DataBean.ListBean, BaseViewHolder> {
        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }
        @Override
        protected void convert(BaseViewHolder helper, final RecommendmanageBean.DataBean.ListBean item) {
            // An empty number or name shows a fallback label. The phone is masked through
            // AppUtils.hidePhone, and an empty phone leaves the row blank.
            if(!TextUtils.isEmpty(item.getTt_number())){
                helper.setText(R.id.tt_number,"沓沓号："+item.getTt_number());
            }else{
                helper.setText(R.id.tt_number,"沓沓号：无");
            }
            if(!TextUtils.isEmpty(item.getUser_name())){
                helper.setText(R.id.tv_name,"姓名："+item.getUser_name());
            }else{
                helper.setText(R.id.tv_name,"姓名：无");
            }
            if(!TextUtils.isEmpty(item.getUser_phone())){
                helper.setText(R.id.tv_phone,"联系电话："+ AppUtils.hidePhone(item.getUser_phone()));
            }else{
                helper.setText(R.id.tv_phone,"");
            }
            TextView tvDel=helper.getView(R.id.tv_del);
            helper.setText(R.id.tv_join_time,"加入时间："+item.getAdd_time());
            // An acc_status of 1 hides the delete button; any other value shows it.
            if(1==item.getAcc_status()){
                tvDel.setVisibility(View.GONE);
            }else{
                tvDel.setVisibility(View.VISIBLE);
            }
            helper.setOnClickListener(R.id.tv_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String,String> params=new HashMap<>();
                    // Deletes by the entry's id. On status 200 the list reloads from page 1;
                    // otherwise only the server message is shown.
                    params.put("id",item.getId()+"");
                    MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/salesmandel",params,SalesManAddBean.class, new RequestCallBack<SalesManAddBean>() {
                        @Override
                        public void requestSuccess(SalesManAddBean bean) {
                            if(200==bean.getStatus()){
                                page=1;
                                getRecommendList();
                            }
                            Toast.makeText(App.context, ""+bean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void requestError(String errorMsg, int errorCode) {
                            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
        }
    }

}
