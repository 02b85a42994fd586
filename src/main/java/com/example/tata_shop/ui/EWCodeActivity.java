/*
 * Shows a QR code for the stored account number and lets the user either bind another account
 * number to that code or save the code to the gallery, switching between the two through a stored
 * ew_type preference. initData draws the code from the tata_number preference. The save button
 * then opens either the bind dialog or a save confirmation through commonDia. In the bind dialog
 * an account is looked up by a typed or scanned number, and scan results come back through
 * onActivityResult into the same dialog text views. Confirming sends the bind request and redraws
 * the code, while the title-bar action sends the unbind request, resets ew_type and reruns
 * initData.
 */
package com.example.tata_shop.ui;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.tata_shop.R;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.SalesManAddBean;
import com.example.tata_shop.bean.SearchTTUserBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.example.tata_shop.utils.DialogUtils;
import com.example.tata_shop.utils.DonwloadSaveImg;
import com.example.tata_shop.utils.PrefUtils;
import com.example.tata_shop.utils.ProcessResultUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EWCodeActivity extends BaseActivity {


    /**
     * These views are assigned by the generated binding when ButterKnife.bind(this) runs in
     * initView, and none of them can be used before that call.
     */
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tvNoNum)
    TextView tvNoNum;
    @BindView(R.id.ivCode)
    ImageView ivCode;
    @BindView(R.id.btSave)
    Button btSave;
    /**
     * Holds the account number parsed from the last accepted scan result, set in onActivityResult
     * before the lookup request is sent.
     */
    private String tt_number;
    /**
     * Request code given to startActivityForResult for the scanner and checked in
     * onActivityResult; results carrying any other code are ignored.
     */
    private int REQUEST_CODE_SCAN = 11111;
    /**
     * The bitmap currently shown in ivCode; the save path in commonDia writes whatever bitmap is
     * held here, so it is replaced together with the displayed image each time the code changes.
     */
    private Bitmap qrCode;
    private ProcessResultUtil mProcessResultUtil;
    /**
     * These are text views inside the bind dialog, assigned each time bangding inflates it and
     * null before that. Both the typed and the scanned lookups write the found account into them,
     * and tvTTNum's text is the number the confirm step binds.
     */
    private TextView tvTTNum;
    private TextView tvName;
    private TextView tvPhone;

    @Override
    protected int initContentView() {
        return R.layout.activity_ew_code;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        mProcessResultUtil = new ProcessResultUtil(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the helper every time the activity leaves the foreground; the null check guards
        // against the helper not having been created.
        if (mProcessResultUtil != null) {
            mProcessResultUtil.release();
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Starts the screen without extras, since all of its state comes from preferences.
     */
    public static void forward(Context context) {
        Intent mIntent = new Intent(context, EWCodeActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void initData() {
        // The unbind action is hidden here, so rerunning this method after an unbind hides it
        // again; only a successful bind makes it visible.
        tvRight.setText("解绑");
        tvRight.setVisibility(View.GONE);
        tvTitle.setText("商家二维码");
        String tataNumber = PrefUtils.getString(App.context, "tata_number", "");
        Log.e("tata_number", "" + tataNumber);
        tvNoNum.setText("沓沓号：" + tataNumber);
        // The number appears twice, once as the ta_id query value and once after the
        // ercode_jiahaoyou marker, which is the part onActivityResult splits on. For number 123
        // the tail reads ta_id=123&ercode_jiahaoyou123.
        String content = "http://gzh.shop-portal.example/downloads/index/index?ta_id=" + tataNumber + "&ercode_jiahaoyou" + tataNumber;
        tvNoNum.setVisibility(View.VISIBLE);
        ivCode.setVisibility(View.VISIBLE);
        btSave.setText("保存相册");
        // The code is rendered at 3500 by 3500 pixels and kept in qrCode so that saving writes
        // this same bitmap.
        qrCode = AppUtils.createQRCode(content, 3500, 3500, null);
        ivCode.setImageBitmap(qrCode);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理扫描结果（在界面上显示）
        if (requestCode == REQUEST_CODE_SCAN) {
            if (resultCode == RESULT_OK) {
                if (null != data) {
                    // The scanner returns the decoded text under the codedContent extra.
                    String result = data.getStringExtra("codedContent");
                    if (!TextUtils.isEmpty(result)) {
                        // Two formats are accepted: the code this screen draws, with the number
                        // after ercode_jiahaoyou, and one with the number after huiyuan_. Text
                        // that has neither marker is ignored without a message.
                        if (result.contains("ercode_jiahaoyou")) {
                            // The -1 limit keeps trailing empty pieces, so text containing the
                            // marker always splits into at least two pieces and split[1] exists.
                            // For ...ta_id=123&ercode_jiahaoyou123 the piece is 123, and if the
                            // marker repeats, only the text between its first two occurrences is
                            // taken.
                            String[] split = result.split("ercode_jiahaoyou", -1);
                            tt_number = split[1];
                            // A marker at the very end leaves an empty number, which is rejected
                            // with a toast before any request is sent.
                            if (TextUtils.isEmpty(tt_number)) {
                                Toast.makeText(App.context, BaseText.input_tt_num, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("tata_num", tt_number);
                            // This is the same lookup as the dialog's search button: on status 200
                            // the number, name and phone fill the dialog fields, and the server
                            // message is shown whatever the status.
                            MyHttpUtils.postHttpMessage("https://api.shop-portal.example:99/api/business/salesmanselect", map, SearchTTUserBean.class, new RequestCallBack<SearchTTUserBean>() {
                                @Override
                                public void requestSuccess(SearchTTUserBean searchTTUserBean) {
                                    if (searchTTUserBean.getStatus() == 200) {
                                        tvTTNum.setText(searchTTUserBean.getData().getTt_number());
                                        tvName.setText(searchTTUserBean.getData().getUser_name());
                                        tvPhone.setText(searchTTUserBean.getData().getUser_phone());
                                    }
                                    Toast.makeText(App.context, searchTTUserBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void requestError(String errorMsg, int statusCode) {
                                    Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else if (result.contains("huiyuan_")) {
                            // Newlines are removed before splitting so a line break does not end
                            // up in the number; huiyuan_456 followed by a newline gives 456.
                            result = result.replace("\n", "");
                            String[] split = result.split("huiyuan_", -1);
                            tt_number = split[1];
                            if (TextUtils.isEmpty(tt_number)) {
                                Toast.makeText(App.context, BaseText.input_tt_num, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Map<String, String> map = new HashMap<>();
                            map.put("tata_num", tt_number);
                            MyHttpUtils.postHttpMessage("https://api.shop-portal.example:99/api/business/salesmanselect", map, SearchTTUserBean.class, new RequestCallBack<SearchTTUserBean>() {
                                @Override
                                public void requestSuccess(SearchTTUserBean searchTTUserBean) {
                                    if (searchTTUserBean.getStatus() == 200) {
                                        tvTTNum.setText(searchTTUserBean.getData().getTt_number());
                                        tvName.setText(searchTTUserBean.getData().getUser_name());
                                        tvPhone.setText(searchTTUserBean.getData().getUser_phone());
                                    }
                                    Toast.makeText(App.context, searchTTUserBean.getMsg(), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void requestError(String errorMsg, int statusCode) {
                                    Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    }
                }
            }
        }
    }

    /**
     * Captures a view as it is currently drawn by building its drawing cache and copying the
     * cached image into a new bitmap. The cache is then destroyed and caching turned off again, so
     * the view is left as it was.
     */
    private Bitmap getBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @OnClick({R.id.ll_back, R.id.tv_right, R.id.btSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right:
                // Only a confirmation is shown here; the unbind request itself is sent from
                // commonDia's confirm button.
                commonDia("jiebang", "您是否解绑该二维码？");
                break;
            case R.id.btSave:
                // 未绑定时先绑定二维码，否则保存到相册
                if ("bangding".equals(PrefUtils.getString(App.context, "ew_type", ""))) {
                    bangding();
                } else {
                    commonDia("save", "您是否保存到相册？");

                }
                break;
        }
    }


    private void bangding() {
        // Inflated without a parent because the AlertDialog hosts it. The three result views are
        // stored in fields so that scan results handled in onActivityResult land in this dialog.
        View view = LayoutInflater.from(App.context).inflate(R.layout.dialog_bangding_layout, null);
        final EditText et_tt_number = view.findViewById(R.id.et_tt_number);
        ImageView ivScan = view.findViewById(R.id.iv_scan);
        TextView tvSearch = view.findViewById(R.id.tv_search);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvDefine = view.findViewById(R.id.tv_define);
        tvTTNum = view.findViewById(R.id.tvTTNum);
        tvName = view.findViewById(R.id.tvName);
        tvPhone = view.findViewById(R.id.tvPhone);
        // Builder.show() already displays the dialog, which is why its window exists for the
        // resizing below.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyDialog).setView(view).show();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // The size follows the screen: on a 1080 by 1920 display the dialog becomes 780 pixels
        // wide and 960 tall.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = screenWidth - 300;
        p.height = screenHeight / 2;
        dialog.getWindow().setAttributes(p);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查询云沓 账号
                AppUtils.hideInput(EWCodeActivity.this, et_tt_number);
                // This local shadows the tt_number field, so a typed search leaves the last
                // scanned number untouched.
                String tt_number = et_tt_number.getText().toString().trim();
                if (TextUtils.isEmpty(tt_number)) {
                    Toast.makeText(App.context, BaseText.input_tt_num, Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("tata_num", tt_number);
                // On status 200 the found account fills the dialog, and tvTTNum becomes non-empty
                // only in that case, which the confirm button uses as its check that a lookup
                // succeeded.
                MyHttpUtils.postHttpMessage("https://api.shop-portal.example:99/api/business/salesmanselect", map, SearchTTUserBean.class, new RequestCallBack<SearchTTUserBean>() {
                    @Override
                    public void requestSuccess(SearchTTUserBean searchTTUserBean) {
                        if (searchTTUserBean.getStatus() == 200) {
                            tvTTNum.setText(searchTTUserBean.getData().getTt_number());
                            tvName.setText(searchTTUserBean.getData().getUser_name());
                            tvPhone.setText(searchTTUserBean.getData().getUser_phone());
                        }
                        Toast.makeText(App.context, searchTTUserBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void requestError(String errorMsg, int statusCode) {
                        Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideInput(EWCodeActivity.this, et_tt_number);
                dialog.dismiss();
            }
        });
        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideInput(EWCodeActivity.this, et_tt_number);
                // A bind needs a prior successful lookup, and the number sent is the one the
                // server returned into tvTTNum, not the text typed in the field.
                if (TextUtils.isEmpty(tvTTNum.getText().toString().trim())) {
                    Toast.makeText(App.context, BaseText.search_one_people, Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("scenic_id", PrefUtils.getString(App.context, "scenic_id", "") + "");
                map.put("tata_num", tvTTNum.getText().toString().trim());
                map.put("type", 1 + "");
                MyHttpUtils.postHttpMessage("https://api.shop-portal.example:99/api/business/salesmanadd", map, SalesManAddBean.class, new RequestCallBack<SalesManAddBean>() {
                    @Override
                    public void requestSuccess(SalesManAddBean salesManAddBean) {
                        // Only on success does ew_type become save, so the button now saves. The
                        // bound number is also stored under ew_tt_number for a later unbind, the
                        // unbind action appears, and the code is redrawn for the bound number at
                        // 3000 pixels. On failure the dialog stays open and shows the server
                        // message.
                        if (salesManAddBean.getStatus() == 200) {
                            PrefUtils.putString(App.context, "ew_type", "save");
                            tvNoNum.setVisibility(View.GONE);
                            ivCode.setVisibility(View.VISIBLE);
                            tvRight.setVisibility(View.VISIBLE);
                            String wechat_url = "http://gzh.shop-portal.example/downloads/index/index?ta_id=" + tvTTNum.getText().toString().trim()+ "&ercode_jiahaoyou"+ tvTTNum.getText().toString().trim();
                            qrCode = AppUtils.createQRCode(wechat_url, 3000, 3000, null);
                            ivCode.setImageBitmap(qrCode);
                            PrefUtils.putString(App.context, "ew_tt_number", tvTTNum.getText().toString().trim());
                            btSave.setText("保存相册");
                            dialog.dismiss();
                        }
                        Toast.makeText(App.context, salesManAddBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void requestError(String errorMsg, int statusCode) {
                        Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera and storage permissions are requested before the scanner opens; on
                // refusal the app's system settings page is opened so the user can grant them
                // there.
                AndPermission.with(EWCodeActivity.this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(EWCodeActivity.this, CaptureActivity.class);
                                /*ZxingConfig是配置类  可以设置扫描框颜色、扫描线颜色、是否全屏扫描等
                                 * */
                                ZxingConfig config = new ZxingConfig();
                                config.setReactColor(R.color.color_pink);//这里设置自己想要的颜色值
                                config.setScanLineColor(R.color.color_pink);//也是一样颜色
                                config.setFullScreenScan(false);//设为false则只会在扫描框中扫描
                                intent.putExtra("zxingConfig", config);
                                // The scanner's result returns through onActivityResult under
                                // REQUEST_CODE_SCAN.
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
        // Because it is not cancelable, back presses and outside taps do nothing; only the cancel
        // button or a successful bind closes it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shows a confirm and cancel dialog whose confirm action depends on type: jiebang sends the
     * unbind request, and any other value saves qrCode to the gallery.
     */
    private void commonDia(final String type, String content) {
        DialogUtils.Builder builder = new DialogUtils.Builder(EWCodeActivity.this, false, false,
                content, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if ("jiebang".equals(type)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("scenic_id", PrefUtils.getString(App.context, "scenic_id", "") + "");
                    // The number unbound comes from ew_tt_number, which only a successful bind
                    // writes.
                    map.put("tata_num", PrefUtils.getString(App.context, "ew_tt_number", ""));
                    MyHttpUtils.postHttpMessage("https://api.shop-portal.example:99/api/business/salesmanunbound", map, SalesManAddBean.class, new RequestCallBack<SalesManAddBean>() {
                        @Override
                        public void requestSuccess(SalesManAddBean salesManAddBean) {
                            // On success ew_type goes back to bangding so the button opens the
                            // bind dialog again. initData then redraws the code for the account's
                            // own tata_number and hides the unbind action.
                            if (salesManAddBean.getStatus() == 200) {
                                PrefUtils.putString(App.context, "ew_type", "bangding");
                                initData();
                            }
                            Toast.makeText(App.context, salesManAddBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void requestError(String errorMsg, int statusCode) {
                            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                        }
                    });
                    // The confirmation closes right away, and the request's outcome arrives later
                    // as a toast.
                    dialog.dismiss();
                    return;
                }
                // Storage read and write permissions are requested before saving, and a refusal
                // does nothing. The confirmation is dismissed straight after this call without
                // waiting for the permission answer.
                AndPermission.with(EWCodeActivity.this)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {

                            }
                        })
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // Saves whatever bitmap qrCode holds at the moment permission is
                                // granted.
                                DonwloadSaveImg.donwloadImgBitmap(EWCodeActivity.this, qrCode);
                            }
                        }).start();
                dialog.dismiss();

            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

}
