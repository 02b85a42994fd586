/*
 * Shows a paged order list fetched by POST, ten items per request, with pull-to-refresh, load-more
 * and a popup filter offering four choices. The page counter and the filter type held in
 * commonBean are shared state: onRefresh and every filter choice reset page to 1, onLoadMore
 * advances it, and getDataFromNet sends both. A reply for page 1 replaces the list, and a reply
 * for any later page is appended to it. The chosen filter index is saved in preferences under
 * shaixuan_position, read back in initData to seed the type and in showBottomMenu to check the
 * matching radio button. Tapping a row opens IndentContentActivity with that order's id.
 */
package com.example.tata_shop.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tata_shop.R;
import com.example.tata_shop.adapter.IndentListAdapter;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.CommonBean;
import com.example.tata_shop.bean.IndentListBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.example.tata_shop.utils.PrefUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndentActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private IndentListAdapter indentListAdapter;
    /**
     * Next page to request, starting at 1; a failed or offline load-more steps it back so the same
     * page is asked for again.
     */
    private int page = 1;
    /**
     * Only its title is used here, holding the filter type as a string from 0 to 3 that is sent as
     * the type parameter.
     */
    private CommonBean commonBean = new CommonBean();
    /**
     * Tracks whether the filter popup is meant to be open; changPopState toggles it and the
     * popup's dismiss listener resets it to false, so the next tap on the filter icon opens the
     * popup again.
     */
    private boolean isOpenPop;
    private PopupWindow popupWindow;
    /**
     * Height of the top bar rlTop in pixels, kept current by a layout listener and subtracted from
     * the screen height to size the popup; it stays 0 until the first layout pass.
     */
    private int measuredHeight;

    @Override
    protected int initContentView() {
        return R.layout.activity_indent;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        indentListAdapter = new IndentListAdapter(R.layout.item_indent_layout);
        recyclerView.setAdapter(indentListAdapter);
        ivTop.setImageResource(R.mipmap.shaixuan);
        // The listener stays registered, so measuredHeight is refreshed on every global layout of
        // the tree, not only the first.
        rlTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                measuredHeight = rlTop.getMeasuredHeight();
            }
        });
    }

    public static void forward(Context context) {
        context.startActivity(new Intent(context, IndentActivity.class));
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        indentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter item is cast to the list row type; its integer id is passed on as a
                // string, which IndentContentActivity reads back from the id extra and sends as
                // order_id.
                IndentListBean.DataBean.ListBean listBean = (IndentListBean.DataBean.ListBean) adapter.getItem(position);
                int id = listBean.getId();
                IndentContentActivity.forward(IndentActivity.this, "" + id);
            }
        });

    }

    @Override
    protected void initData() {
        tvTitle.setText("订单管理");
        // Restores the last saved filter index, defaulting to 0, as the type string before the
        // first request.
        commonBean.setTitle("" + PrefUtils.getInt(App.context, "shaixuan_position", 0));
        getDataFromNet();
    }

    /**
     * Posts the stored scenic_id, the current page, a fixed limit of 10 and the filter type;
     * without a connection it only shows a toast and undoes the page step.
     */
    private void getDataFromNet() {
        if (AppUtils.IsHaveInternet(this)) {
            Map<String, String> par = new HashMap<>();
            par.put("scenic_id", "" + PrefUtils.getString(App.context, "scenic_id", ""));
            par.put("page", "" + page);
            par.put("limit", "10");
            par.put("type", commonBean.getTitle());
            showProgressDialog(false);
            MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/orderlist", par, IndentListBean.class, new RequestCallBack<IndentListBean>() {
                @Override
                public void requestSuccess(IndentListBean indentListBean) {
                    // Only a status of 200 with non-null data touches the list; any other reply
                    // leaves the shown rows as they were and just closes the progress dialog.
                    if (200 == indentListBean.getStatus()) {
                        IndentListBean.DataBean data = indentListBean.getData();
                        if (data != null) {
                            List<IndentListBean.DataBean.ListBean> list = data.getList();
                            // Page 1 replaces the contents: a non-empty list becomes the new data,
                            // and an empty one clears the rows and shows the empty layout. Later
                            // pages append, so with a limit of 10, page 3 adds rows 21 to 30.
                            if (page == 1) {
                                if (list.size() > 0) {
                                    indentListAdapter.setNewData(list);
                                } else {
                                    indentListAdapter.getData().clear();
                                    indentListAdapter.notifyDataSetChanged();
                                    indentListAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
                                }
                            } else if (list != null) {
                                indentListAdapter.addData(list);
                            }
                        }
                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String errorMsg, int errorCode) {
                    stopProgressDialog();
                    // Rolls back the increment made by onLoadMore so the failed page is retried
                    // next time; page is never lowered below 1.
                    if (page > 1) {
                        page--;
                    }
                }
            });
        } else {
            // Same rollback as on a request error, since onLoadMore has already advanced page
            // before this call.
            if (page > 1) {
                page--;
            }
            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
        }
    }


    @OnClick({R.id.ll_back, R.id.ivTop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ivTop:
                changPopState(ivTop);
                break;
        }
    }


    /**
     * 筛选弹框
     */
    public void changPopState(View view) {
        // Each tap flips the flag: opening builds a fresh popup through showBottomMenu, and
        // closing dismisses the current one if it is showing.
        isOpenPop = !isOpenPop;
        if (isOpenPop) {
            showBottomMenu(view);
        } else {
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    /**
     * 消失
     */
    private void dismissBottomMenu() {
        // Does nothing when no popup has been built yet or it is already hidden; dismissing fires
        // the listener that clears isOpenPop.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void showBottomMenu(View view) {
        // The content view is inflated anew on every opening, so the listeners and the checked
        // state are set up again each time.
        View conentView = LayoutInflater.from(IndentActivity.this).inflate(R.layout.dia_choose_layout, null);
        RadioButton rbAll = conentView.findViewById(R.id.rbAll);
        RadioButton rbMember = conentView.findViewById(R.id.rbMember);
        RadioButton rbWaitUse = conentView.findViewById(R.id.rbWaitUse);
        RadioButton rbUsed = conentView.findViewById(R.id.rbUsed);

        LinearLayout llAll = conentView.findViewById(R.id.llAll);
        // Checks the radio button matching the saved filter index; an index outside 0 to 3 leaves
        // none checked.
        int shaixuan_position = PrefUtils.getInt(App.context, "shaixuan_position", 0);
        switch (shaixuan_position) {
            case 0:
                rbAll.setChecked(true);
                break;
            case 1:
                rbMember.setChecked(true);
                break;
            case 2:
                rbWaitUse.setChecked(true);
                break;
            case 3:
                rbUsed.setChecked(true);
                break;
        }


        // Popup height comes from the real screen height, which includes the system bars. Without
        // a navigation bar it is the screen height minus the top bar; with one, the navigation bar
        // height is removed as well. For a 2340 px screen, a 150 px top bar and a 130 px
        // navigation bar, that gives 2340 - 150 - 130 = 2060, or 2190 without the bar.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int navheight = dm.heightPixels;
        int s;
        if (!hasNavBar(this)) {
            s = measuredHeight;
        } else {
            s = getNavigationBarHeight(this);
            navheight = navheight - measuredHeight;
        }

        // Created focusable through the fourth argument, filling the width and using the height
        // worked out above.
        popupWindow = new PopupWindow(conentView
                , ViewGroup.LayoutParams.MATCH_PARENT, navheight - s, true);

        // Choice listeners are attached only when the anchor is ivTop, which is the only view
        // onClick passes in.
        if (view == ivTop) {
            rbAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each choice sets the type, restarts from page 1, reloads, closes the popup
                    // and saves its index so the next opening and the next launch use it.
                    commonBean.setTitle("0");
                    page = 1;
                    getDataFromNet();
                    dismissBottomMenu();
                    PrefUtils.putInt(App.context, "shaixuan_position", 0);

                }
            });
            rbMember.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonBean.setTitle("1");
                    page = 1;
                    getDataFromNet();
                    dismissBottomMenu();
                    PrefUtils.putInt(App.context, "shaixuan_position", 1);
                }
            });
            rbWaitUse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonBean.setTitle("2");
                    page = 1;
                    getDataFromNet();
                    dismissBottomMenu();
                    PrefUtils.putInt(App.context, "shaixuan_position", 2);
                }
            });
            rbUsed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    commonBean.setTitle("3");
                    page = 1;
                    getDataFromNet();
                    dismissBottomMenu();
                    PrefUtils.putInt(App.context, "shaixuan_position", 3);
                }
            });
            // A tap on llAll closes the popup without changing the filter or reloading.
            llAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissBottomMenu();
                }
            });
        }


        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Shown directly below the filter icon with no offset.
        popupWindow.showAsDropDown(view, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Keeps the flag in step with dismissals that do not go through changPopState,
                // such as outside touches or a choice being made.
                isOpenPop = false;
            }
        });
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches outside the popup close it and are consumed; all other touches go on to
                // the popup's views.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    dismissBottomMenu();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * 获取底部虚拟栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        // Reads the platform dimension navigation_bar_height, returning 0 when that resource id is
        // not found.
        int result = 0;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取底部虚拟栏状态
     */
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        // Starts from the platform config_showNavigationBar flag, then lets the override property
        // win: 1 means no bar and 0 means a bar. Without the config resource, it assumes a bar
        // whenever the device has no permanent menu key.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool",
                "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // fallback
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * Reads a system property by reflection on the hidden SystemProperties.get. Before KitKat, or
     * on any error, it returns null, which leaves the config value in hasNavBar unchanged.
     */
    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
            }
        }
        return sNavBarOverride;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before requesting; getDataFromNet steps it back if the request fails
        // or there is no connection.
        page++;
        getDataFromNet();
        // The loading indicator is ended after a fixed 1500 ms, independent of when the response
        // arrives.
        refreshLayout.finishLoadMore(1500);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refreshing always reloads from the first page, which replaces the current rows.
        page = 1;
        getDataFromNet();
        refreshLayout.finishRefresh(1500);
    }
}
