/*
 * Merchant home screen: it loads a grid of function icons and three order counters from the
 * server, and sends each icon tap to a scan, a manual-entry dialog or another screen. Scanned or
 * typed codes are sorted into a ticket code or a tt code and posted by checkInfo, whose successful
 * answer opens IndentResultActivity. The overridden setup hooks split the work: initView builds
 * the adapter and may show the first-run agreement dialog, initListener wires refresh and item
 * taps, and initData attaches the adapter and makes the first fetch. Pull to refresh repeats the
 * same fetch, and two back presses within two seconds quit the app.
 */
package com.example.tata_shop.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tata_shop.R;
import com.example.tata_shop.adapter.MainAdapter;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.CheckIndentBean;
import com.example.tata_shop.bean.MainBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.example.tata_shop.utils.PrefUtils;
import com.example.tata_shop.utils.XieYiDialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnRefreshListener itself so the refresh layout can call onRefresh directly on this
 * activity.
 */
public class MainActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Assigned in initView, so it refers to the most recently created MainActivity.
     */
    public static MainActivity mainActivity;
    /**
     * The view fields below are filled by ButterKnife.bind in initView and are null until that
     * call.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.tvTodayNum)
    TextView tvTodayNum;
    @BindView(R.id.tvTodayOrder)
    TextView tvTodayOrder;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    /**
     * Starts at 0, so the first back press always lands in the toast branch, because the current
     * time minus 0 is far more than 2000 ms.
     */
    private long exitTime;//点击返回键的时间
    private MainAdapter mainAdapter;
    /**
     * Matched in onActivityResult to pick out the scanner's result from other results.
     */
    private int REQUEST_CODE_SCAN = 11111;

    @Override
    protected int initContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Binding must come first, because every later use of the @BindView fields depends on it.
        ButterKnife.bind(this);
        mainActivity = this;
        // The adapter is created here but attached to the list only in initData; initListener
        // registers the item listener on it, so this line must run before initListener.
        mainAdapter = new MainAdapter(R.layout.item_main_layout);
        // Icons are laid out three per row in a vertical staggered grid.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        //是否第一次进入
        if ("no".equals(PrefUtils.getString(App.context, "init_finish", "no"))) {
            initDialogXieYi();
        }
    }

    /**
     * Static launcher that other screens call with any Context.
     */
    public static void forward(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to exit() and is not passed to super.onKeyDown, so the default back
        // handling is skipped; every other key is passed through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 连续按两次返回键就退出
     */
    private void exit() {
        // Example: a previous press at 10,000 ms and a new press at 11,500 ms give 1,500, which is
        // not over 2,000, so the app exits; a press at 12,500 ms would instead show the toast and
        // reset exitTime.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, "再点击一次退出沓沓商家端", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            AppUtils.AppExit(MainActivity.this);
        }
    }


    @Override
    protected void initListener() {
        // The activity itself receives pull-to-refresh events, which call onRefresh below.
        refreshLayout.setOnRefreshListener(this);
        mainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items come from the icon list that getDataFromNet loads; the null check skips
                // the tap when no item exists at that position.
                MainBean.DataBean.IconListBean iconListBean = (MainBean.DataBean.IconListBean) adapter.getItem(position);
                if (iconListBean != null) {
                    // Dispatch is on the server-supplied id string; ids other than "1" through "7"
                    // fall through and do nothing.
                    switch (iconListBean.getId()) {
                        // Camera and storage must be granted before the scanner opens. On grant
                        // the scanner starts for a result; on denial the app's system settings
                        // page opens so the user can grant them there.
                        case "1":
                            //动态申请权限
                            AndPermission.with(MainActivity.this)
                                    .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .onGranted(new Action() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            /**
                                             * 二维码扫码
                                             */
                                            Intent intent = new Intent(MainActivity.this, CaptureActivity.class);
                                            ZxingConfig config = new ZxingConfig();
                                            // Both colours are passed as resource ids, not
                                            // resolved colour values.
                                            config.setReactColor(R.color.color_pink);
                                            config.setScanLineColor(R.color.color_pink);
                                            //是否全屏扫描
                                            config.setFullScreenScan(false);
                                            intent.putExtra("zxingConfig", config);
                                            // The decoded text comes back through onActivityResult
                                            // under REQUEST_CODE_SCAN.
                                            startActivityForResult(intent, REQUEST_CODE_SCAN);
                                        }
                                    })
                                    .onDenied(new Action() {
                                        @Override
                                        public void onAction(List<String> permissions) {
                                            // The package: URI makes the settings screen open on
                                            // this app's own details page.
                                            Uri packageURI = Uri.parse("package:" + getPackageName());
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                        }
                                    })
                                    .start();
                            break;
                        case "2":
                            //订单手动输入
                            shuru();
                            break;
                        case "3":
                            //订单
                            IndentActivity.forward(MainActivity.this);
                            break;
                        case "4":
                            //预约记录
                            OrderListActivity.forward(MainActivity.this);
                            break;
                        case "5":
                            //推荐管理
                            RecommendListActivity.forward(MainActivity.this);
                            break;
                        case "6":
                            //设置
                            SettingActivity.forward(MainActivity.this);
                            break;
                        case "7":
                            //账户管理
                            AccountManageActivity.forward(MainActivity.this);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 首次进入 协议确认界面
     */
    private void initDialogXieYi() {
        // Agreement dialog for the first launch: agreeing stores the flag, and refusing closes the
        // screen and exits the app.
        new XieYiDialogUtils.Builder(MainActivity.this,
                false, false, "", "同意"
                , new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Storing "yes" stops initView from showing this dialog on later launches.
                PrefUtils.putString(App.context, "init_finish", "yes");
                dialog.dismiss();
            }

        },
                "拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On refusal the dialog is dismissed before finish and app exit, so it is not left
                // attached to a finishing activity.
                dialog.dismiss();
                finish();
                AppUtils.AppExit(MainActivity.this);
            }

        }
        ).create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a scanner result that is RESULT_OK and has data is handled; a cancelled scan is
        // ignored.
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    //显示扫描到的内容
                    String scanResult = data.getStringExtra("codedContent");
                    // Both codes start empty, so checkInfo gets at most one non-empty value from a
                    // scan.
                    String menpiao_order_num = "";
                    String tt_number = "";
                    Log.e("saomiao", scanResult + "");
                    // An empty or null scan result sends no request.
                    if (!TextUtils.isEmpty(scanResult)) {
                        if (scanResult.contains("ercode_jiahaoyou")) {//登机牌
                            // split with limit -1 keeps trailing empty pieces, so index 1 is the
                            // text between the first and second occurrence of the marker, or up to
                            // the end of the string.
                            tt_number = scanResult.split("ercode_jiahaoyou", -1)[1];
                        } else if (scanResult.contains("huiyuan_")) {//会员卡
                            // Newlines are removed before splitting, so a code broken across lines
                            // is joined before the part after the marker is taken.
                            tt_number = scanResult.replace("\n", "").split("huiyuan_", -1)[1];
                        } else if (scanResult.contains("menpiao_")) {//门票
                            String[] menpiaos = scanResult.split("menpiao_", -1);
                            // Unlike the branches above, this takes the text after the last
                            // occurrence of the marker. Example: "amenpiao_1menpiao_99" splits
                            // into ["a","1","99"] and gives "99".
                            menpiao_order_num = menpiaos[menpiaos.length - 1];
                        }
                        // Called even when no marker matched; in that case both codes are sent as
                        // empty strings.
                        checkInfo(menpiao_order_num, tt_number, null);
                    }
                }
            }
        }
    }

    /**
     * @param menpiao_order_num 门票码
     * @param tt_number         tt 码
     */
    private void checkInfo(String menpiao_order_num, String tt_number, AlertDialog dialog) {
        // Posts the stored scenic id plus one code to the validation endpoint. dialog is the
        // manual-entry dialog to close on success, or null when the call comes from a scan.
        Map<String, String> params = new HashMap<String, String>();
        Log.e("menpiao_order_num", menpiao_order_num + "");
        Log.e("tt_number", tt_number + "");
        // Falls back to an empty string when no scenic id has been stored.
        params.put("scenic_id", "" + PrefUtils.getString(App.context, "scenic_id", ""));//景区Id
        // Null and empty codes both become "", so every request carries all three keys.
        params.put("order_id", TextUtils.isEmpty(menpiao_order_num) ? "" : menpiao_order_num);//门票码
        params.put("tata_num", TextUtils.isEmpty(tt_number) ? "" : tt_number);//tt码
        // Every branch of both callbacks below ends by calling stopProgressDialog.
        showProgressDialog(false);
        MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/validateorderuser", params, CheckIndentBean.class, new RequestCallBack<CheckIndentBean>() {
            @Override
            public void requestSuccess(CheckIndentBean bean) {
                // Only status 200 with non-null data opens the result screen, and 400 shows the
                // server's message; any other status only hides the progress dialog.
                if (200 == bean.getStatus()) {
                    CheckIndentBean.DataBean data = bean.getData();
                    if (data != null) {
                        int tt_status = data.getTt_status();//状态
                        String type = data.getType();//类型
                        String user_phone = data.getUser_phone();// 手机号
                        String user_time = data.getUser_time();// 入场时间
                        String user_name = data.getUser_name();//用户名
                        String tt_number = data.getTt_number();//tt编号
                        // tt_status is passed as a string, together with the server's message.
                        IndentResultActivity.forward(MainActivity.this, tt_status + "", type, user_phone, user_time, user_name, tt_number, bean.getMsg());
                        // The dialog is dismissed only here, so a rejected or failed check leaves
                        // the manual-entry dialog open for another try.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                } else if (400 == bean.getStatus()) {
                    Toast.makeText(App.context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
                stopProgressDialog();
            }

            @Override
            public void requestError(String errorMsg, int errorType) {
                // On a network error the progress dialog is hidden and no message is shown.
                stopProgressDialog();
            }
        });
    }

    @Override
    protected void initData() {
        // Attaching here, after initView created the adapter, means the grid shows the icon list
        // once the fetch below fills it.
        recyclerView.setAdapter(mainAdapter);
        getDataFromNet();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getDataFromNet();
        // The refresh animation ends after 1.5 s whether or not the request has returned.
        refreshLayout.finishRefresh(1500);
    }

    /**
     * 请求数据
     */
    private void getDataFromNet() {
        // Without a connection, no request is sent and no progress dialog is shown, only a toast.
        if (AppUtils.IsHaveInternet(MainActivity.this)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("scenic_id", PrefUtils.getString(App.context, "scenic_id", ""));//景区Id
            showProgressDialog(false);
            MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/index", params, MainBean.class, new RequestCallBack<MainBean>() {
                @Override
                public void requestSuccess(MainBean bean) {
                    // A status other than 200 leaves the previous grid and counters unchanged.
                    if (200 == bean.getStatus()) {
                        MainBean.DataBean data = bean.getData();
                        if (data != null) {
                            // setNewData replaces the whole icon list, and that list drives the
                            // item-click dispatch in initListener.
                            mainAdapter.setNewData(data.getIcon_list());
                            tvTotalNum.setText(data.getMonth_count_all() + "");//累计订单量
                            tvTodayNum.setText(data.getToday_count() + "");//今日订单量。
                            tvTodayOrder.setText(data.getToday_about_count() + "");//今日预约数量。
                        }
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorType) {
                    stopProgressDialog();
                }
            });
        } else {
            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Shows a non-cancelable dialog with one input field. Confirm sends the trimmed text to
     * checkInfo as either a ticket code or a tt code; cancel hides the keyboard and closes the
     * dialog.
     */
    private void shuru() {
        View view = LayoutInflater.from(App.context).inflate(R.layout.dialog_shuru_layout, null);
        EditText et_tt_number = view.findViewById(R.id.et_tt_number);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvDefine = view.findViewById(R.id.tv_define);
        // The dialog is shown here so its window exists before its size is changed below.
        AlertDialog dialog = new AlertDialog.Builder(MainActivity.this, R.style.MyDialog)
                .setView(view)
                .show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; //px
        int height = dm.heightPixels;//px
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Example: on a 1080x1920 px screen the dialog is 780 px wide and 960 px tall.
        params.width = width - 300;
        params.height = height / 2;
        dialog.getWindow().setAttributes(params);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideInput(MainActivity.this, et_tt_number);
                dialog.dismiss();
            }
        });
        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace is trimmed first, so input of only spaces counts as empty: a toast
                // appears and the dialog stays open.
                String text = et_tt_number.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    Toast.makeText(App.context, BaseText.input_order_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                //单号含有E时按门票码核销
                if (text.contains("E")) {
                    //订单核销
                    checkInfo(text, "", dialog);
                } else {
                    //TT订单核销
                    checkInfo("", text, dialog);
                }
                // The keyboard is hidden after each confirm, but the dialog closes only through
                // checkInfo's success branch.
                AppUtils.hideInput(MainActivity.this, et_tt_number);
            }
        });
        // Back presses and outside taps cannot close the dialog; only cancel or a successful check
        // close it.
        dialog.setCancelable(false);
        dialog.show();
    }
}
