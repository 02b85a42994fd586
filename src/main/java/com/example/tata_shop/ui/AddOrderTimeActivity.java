/*
 * Lets the user pick a day, from today up to 15 days ahead, and manage that day's bookable time
 * slots, each with a start time, an end time and a people count. The intent's type decides the
 * mode: "change" loads an existing day's slots by id and locks the date, and any other value
 * starts with an empty list. Adding and editing a slot share one dialog built by addAndChange. Its
 * two time pickers write into the shared sTime and eTime fields, which the save button checks and
 * then posts. A successful add, edit or delete, and each pull-to-refresh, reloads the list through
 * getDataFromNet, which also refreshes the date title and the total people count.
 */
package com.example.tata_shop.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tata_shop.R;
import com.example.tata_shop.adapter.AddOrderTimeListAdapter;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseActivity;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.AddOrderTimeBackBean;
import com.example.tata_shop.bean.AddOrderTimeListBean;
import com.example.tata_shop.bean.CommonBean;
import com.example.tata_shop.bean.CommonSuccessBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.AppUtils;
import com.example.tata_shop.utils.DialogUtils;
import com.example.tata_shop.utils.PrefUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时间设置
 */
public class AddOrderTimeActivity extends BaseActivity implements OnRefreshListener {


    /**
     * Filled by ButterKnife.bind in initView. The back row, the add button and the date text also
     * get their click listeners from that bind.
     */
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.tv_login_back)
    TextView tvLoginBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvChooseTime)
    TextView tvChooseTime;
    @BindView(R.id.tv_zhanghu)
    TextView tvZhanghu;
    @BindView(R.id.tvTotalNum)
    TextView tvTotalNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private CommonBean commonBean = new CommonBean();//时间设置
    /**
     * Built once in initData by startTIme and shown from onClick. It must exist before the date
     * text is tapped.
     */
    private TimePickerView pvTime;//选择日期
    private AddOrderTimeListAdapter myAdapter;
    /**
     * Intent extra. Only the exact value "change" switches to edit mode, so any other value means
     * add.
     */
    private String type;
    private String id;
    /**
     * Date title sent as time_title with every add or edit. It is filled either by the date picker
     * or from the loaded list, and the add button refuses to open the dialog while it is empty.
     */
    private String titleTime = "";//日期标题
    /**
     * Rebound on every addAndChange call to the newly inflated dialog, so the picker callbacks
     * write into the dialog that is currently open.
     */
    private TextView tvChooseStartTime;//请选择开始时间
    private TextView tvChooseEndTime;//请选择结束时间
    /**
     * Shared by the time pickers and the save handler, which rejects an empty value. It is reset
     * to empty after a successful save.
     */
    private String sTime = "";//开始时间
    private String eTime = "";//结束时间
    /**
     * Id of the day whose slots are shown. It starts as the intent id and is replaced by the
     * server's s_id after a successful add, so later refreshes, deletes and adds use the new day.
     */
    private String s_id_s="";
    /**
     * Starts this screen. Pass "change" with an existing day's id to edit that day, or any other
     * type to add a new one.
     */
    public static void forward(Context context,String type,String id) {
        Intent intent = new Intent(context, AddOrderTimeActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_add_order_time;
    }

    @Override
    protected void initView() {
        // Binding must come first, because the lines below use refreshLayout and recyclerView,
        // which stay null until bound.
        ButterKnife.bind(this);
        // Only pull-to-refresh is used, since the day's list arrives in one request with no page
        // parameter.
        refreshLayout.setEnableLoadMore(false);
        // A vertical staggered grid with one span lays the rows out as a plain single-column list.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        myAdapter = new AddOrderTimeListAdapter(R.layout.item_order_setting_layout);
        recyclerView.setAdapter(myAdapter);
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(this);
        // The change and delete buttons of each row land here, and the row's bean supplies the ids
        // and current values.
        myAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddOrderTimeListBean.DataBean.SubscrListBean subscrListBean = myAdapter.getItem(position);
                // Clicks whose position yields no item are ignored.
                if(subscrListBean!=null){
                    int id = subscrListBean.getId();
                    int s_id = subscrListBean.getS_id();
                    String end_time = subscrListBean.getEnd_time();
                    String start_time = subscrListBean.getStart_time();
                    String people_num = subscrListBean.getPeople_num();
                    switch (view.getId()){
                        case R.id.tvChange://
                            // Editing reuses the add dialog, prefilled with the row's times and
                            // count. The row's own s_id is sent, and that day is reloaded
                            // afterwards.
                            addAndChange("change",""+id,""+s_id,""+start_time,""+end_time,""+people_num);
                            break;
                        case R.id.tvDel://
                            shanchu(""+id);
                            break;
                    }
                }

            }
        });
    }

    /**
     * Asks for confirmation before deleting one time slot by its id. The list reloads and the
     * dialog closes only when the server answers status 200; on any other status or a request
     * error the dialog stays open, and a request error is toasted.
     */
    private void shanchu(String id) {
        new DialogUtils.Builder(this, false, false, "是否删除该时间段的设置？", "删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The server deletes by slot id alone. The list is then reloaded with s_id_s, the
                // day currently shown.
                Map params = new HashMap();
                params.put("id", id + "");
                MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/subscribelistdel", params, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                    @Override
                    public void requestSuccess(CommonSuccessBean commonSuccessBean) {
                        if (200 == commonSuccessBean.getStatus()) {
                            getDataFromNet(s_id_s);
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void requestError(String msg, int what) {
                        Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).create().show();
    }


    @Override
    protected void initData() {
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // In change mode s_id_s is loaded at once. In add mode it is sent as s_id with the first
        // new slot.
        s_id_s = id;
        Log.e("adaddad",""+s_id_s);
        if ("change".equals(type)) {
            tvTitle.setText("修改日期");
            // In change mode the date cannot be picked again. The title comes from the server list
            // instead.
            tvChooseTime.setFocusable(false);
            tvChooseTime.setEnabled(false);
            getDataFromNet(s_id_s);
        } else {
            tvTitle.setText("添加日期");
        }
        // All three pickers are built here, before any click can show them. onClick and the
        // dialog's time fields only call show on them.
        startTIme();//日期时间
        startTImeStart();//开始时间
        startTImeEnd();//结束时间
    }

    @OnClick({R.id.ll_back, R.id.tv_add,R.id.tvChooseTime})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_add://添加日期
                // A date must be picked first, because it is sent as time_title with the new slot.
                if(!TextUtils.isEmpty(titleTime)){
                    // Add mode sends no slot id and uses s_id_s as the day id, which is the intent
                    // id until the first successful add replaces it.
                    addAndChange("add","",s_id_s,"","","");
                }else{
                    Toast.makeText(App.context,BaseText.choose_date,Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvChooseTime:
                pvTime.show(tvChooseTime);//选择日期
                break;
        }
    }

    /**
     * Builds and shows the slot dialog. A type of "change" fills the fields from the *_pre values
     * and posts an edit with id and s_id, while any other type starts blank and posts a new slot.
     * On save the count, the start time and the end time must be non-empty, checked in that order,
     * and each failure is toasted. Only status 200 clears the times, closes the dialog and reloads
     * the list. The server's message is toasted whatever the status.
     */
    private void addAndChange( String type,String id, String s_id,String sTime_pre,String eTime_pre,String peopleNum_pre) {
        // A fresh view is inflated on each call, so no text survives from an earlier dialog.
        View contentView = LayoutInflater.from(App.context).inflate(R.layout.dialog_add_and_change_time, null);
        EditText etNum = contentView.findViewById(R.id.etNum);
        tvChooseStartTime = contentView.findViewById(R.id.tvChooseStartTime);
        tvChooseEndTime = contentView.findViewById(R.id.tvChooseEndTime);
        TextView tvDelete = contentView.findViewById(R.id.tv_cancel);
        TextView tvSave = contentView.findViewById(R.id.tvSave);
        if("change".equals(type)){
            // sTime and eTime are shared with the pickers, so they are seeded from the row here;
            // add mode starts them empty, like its fields.
            sTime = sTime_pre;
            eTime = eTime_pre;
            tvChooseStartTime.setText(sTime_pre);
            tvChooseEndTime.setText(eTime);
            etNum.setText(""+peopleNum_pre);
            // Moves the cursor after the prefilled count, so typing adds to its end.
            if(!TextUtils.isEmpty(peopleNum_pre)){
                etNum.setSelection(peopleNum_pre.length());
            }
        }else{
            sTime = "";
            eTime = "";
        }
        // The listeners below capture this dialog and dismiss it.
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.MyDialog).setView(contentView).show();
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before dismissing, so it does not stay open after the dialog
                // is gone.
                AppUtils.hideInput(AddOrderTimeActivity.this, etNum);
                alertDialog.dismiss();
            }
        });
        tvChooseStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker sets both the label and sTime, so the save check sees the choice.
                pvTimeStart.show(tvChooseStartTime);
                AppUtils.hideInput(AddOrderTimeActivity.this, etNum);
            }
        });
        tvChooseEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideInput(AddOrderTimeActivity.this, etNum);
                pvTimeEnd.show(tvChooseEndTime);
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.hideInput(AddOrderTimeActivity.this, etNum);
                // The count is checked after trimming, so whitespace alone counts as empty. It is
                // also sent trimmed as people_num.
                if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                    Toast.makeText(App.context, BaseText.input_number, Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(sTime)){
                    Toast.makeText(App.context,BaseText.choose_start_time,Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtils.isEmpty(eTime)){
                    Toast.makeText(App.context,BaseText.choose_end_time,Toast.LENGTH_SHORT).show();
                    return;
                }
                Map params = new HashMap();
                // An edit sends the slot id and its day id. An add instead sends scenic_id from
                // preferences and no slot id.
                if("change".equals(type)){
                    params.put("start_time",""+sTime);
                    params.put("end_time",""+eTime);
                    params.put("time_title",""+titleTime);
                    params.put("people_num",""+etNum.getText().toString().trim());
                    params.put("id",""+id);
                    params.put("s_id",""+s_id);
                    MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/subscribeeditlist", params, CommonSuccessBean.class, new RequestCallBack<CommonSuccessBean>() {
                        @Override
                        public void requestSuccess(CommonSuccessBean commonSuccessBean) {
                            if(commonSuccessBean.getStatus()==200){
                                sTime = "";
                                eTime = "";
                                alertDialog.dismiss();
                                // Reloads the day the edited row belongs to, given by its s_id.
                                getDataFromNet(""+s_id);
                            }
                            Toast.makeText(App.context,commonSuccessBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void requestError(String msg, int what) {
                            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                        }
                    });
                }else{
                    // scenic_id comes from preferences and is empty when it was never stored.
                    params.put("scenic_id", "" + PrefUtils.getString(App.context, "scenic_id", ""));
                    params.put("time_title",titleTime);
                    params.put("start_time",""+sTime);
                    params.put("end_time",""+eTime);
                    params.put("people_num",""+etNum.getText().toString().trim());
                    params.put("s_id",""+ s_id);
                    MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/subscribeadd", params, AddOrderTimeBackBean.class, new RequestCallBack<AddOrderTimeBackBean>() {
                        @Override
                        public void requestSuccess(AddOrderTimeBackBean addOrderTimeBackBean) {
                            // A 200 without a data object leaves the dialog open and the list
                            // unchanged, and only the message is toasted.
                            if(addOrderTimeBackBean.getStatus()==200){
                                AddOrderTimeBackBean.DataBean data = addOrderTimeBackBean.getData();
                                if(data!=null){
                                    sTime = "";
                                    eTime = "";
                                    alertDialog.dismiss();
                                    // Adding the first slot of a new day creates that day on the
                                    // server, and its returned id becomes the current day. For
                                    // example, if the server answers s_id 42, s_id_s becomes "42"
                                    // and the next add posts s_id=42.
                                    s_id_s = ""+data.getS_id();
                                    getDataFromNet(""+data.getS_id());
                                }
                            }
                            Toast.makeText(App.context,addOrderTimeBackBean.getMsg(),Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void requestError(String msg, int what) {
                            Toast.makeText(App.context, BaseText.check_net, Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        });
        // The back button cannot close the dialog. Only cancel or a successful save dismisses it.
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * 获取列表
     * @param s_id
     */
    private void getDataFromNet(String s_id) {
        // Without a connection nothing is sent, the list keeps its rows and only a toast appears.
        if (AppUtils.IsHaveInternet(AddOrderTimeActivity.this)) {
            Map params = new HashMap();
            params.put("s_id",""+s_id);
            // Both callbacks close this progress dialog. A non-200 answer closes it too and leaves
            // the list unchanged.
            showProgressDialog(false);
            MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/subscribeaddlist", params, AddOrderTimeListBean.class, new RequestCallBack<AddOrderTimeListBean>() {
                @Override
                public void requestSuccess(AddOrderTimeListBean data) {
                    if (200 == data.getStatus()) {
                        AddOrderTimeListBean.DataBean subscr_bean = data.getData();
                        if(subscr_bean!=null){
                            String time_title = subscr_bean.getTime_title();
                            int total_people_num = subscr_bean.getTotal_people_num();
                            // The list response also carries the day's title and its summed people
                            // count. titleTime is updated so that later adds and edits send the
                            // server's title.
                            tvChooseTime.setText(time_title);
                            titleTime = time_title;
                            tvTotalNum.setText(total_people_num+"");
                            List<AddOrderTimeListBean.DataBean.SubscrListBean> subscr_list = subscr_bean.getSubscr_list();
                            // This assumes the list is never null. An empty list clears the old
                            // rows and sets the empty view.
                            if(subscr_list.size()>0){
                                // setNewData replaces all rows with the server list.
                                myAdapter.setNewData(subscr_list);
                            }
                            else{//没有数据
                                myAdapter.getData().clear();
                                myAdapter.notifyDataSetChanged();
                                myAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
                            }
                        }

                    }
                    stopProgressDialog();
                }

                @Override
                public void requestError(String msg, int what) {
                    stopProgressDialog();
                    // A failed request keeps the current rows and only sets the empty view.
                    myAdapter.setEmptyView(LayoutInflater.from(App.context).inflate(R.layout.empty_view, null));
                }
            });

        } else {
            Toast.makeText(App.context, BaseText.check_net,Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads the slots of the current date, s_id_s.
        getDataFromNet(s_id_s);
        // The spinner stops after a fixed 1500 ms delay, not when the request answers.
        refreshLayout.finishRefresh(1500);
    }

    /**
     * 选择日期
     */
    private void startTIme() {
        // The range runs from today to 15 days ahead, with today preselected. Calendar is lenient,
        // so an overflowing day rolls into the next month: on the 20th of a 30-day month, day 35
        // becomes the 5th of the following month.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int startYear = selectedDate.get(Calendar.YEAR);
        int startMonth = selectedDate.get(Calendar.MONTH);
        int startDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        Calendar endDate = Calendar.getInstance();
        startDate.set(startYear, startMonth, startDay);
        endDate.set(startYear, startMonth, startDay +15);
        // 时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is both shown and kept as time_title.
                String time = getTimes(date);
                if (!TextUtils.isEmpty(time)) {
                    commonBean.setTime(time);
                    tvChooseTime.setText(time);
                    titleTime = time;
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 默认全部显示
                .setLabel("年", "月", "日", "", "", "") // 默认为年月日时分秒
                .isCenterLabel(true) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(getResources().getColor(R.color.all_line_color))//设置分割线的颜色
                .setContentSize(16)//滚轮文字大小
                .setCancelColor(getResources().getColor(R.color.color_pink))//取消文字的颜色
                .setSubmitColor(getResources().getColor(R.color.color_pink))//确定文字的颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)//非dialog模式下,设置ViewGroup, pickerview将会添加到这个ViewGroup中
                .isDialog(true)//是否显示为对话框样式
                .build();
    }
    /**
     * 选择时间
     */
    private TimePickerView pvTimeStart;
    /**
     * Only the hour and minute wheels are shown, and only the chosen time's HH:mm text is kept.
     */
    private void startTImeStart() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int startYear = selectedDate.get(Calendar.YEAR);
        int startMonth = selectedDate.get(Calendar.MONTH);
        int startDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        Calendar endDate = Calendar.getInstance();
        int endYear = 2100;
        int endMonth = 12;
        int endDay = 1;
        startDate.set(startYear, startMonth, startDay);
        endDate.set(endYear, endMonth, endDay);
        // 时间选择器
        pvTimeStart = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTimesTwo(date);
                if (!TextUtils.isEmpty(time)) {
                    // tvChooseStartTime points at the label of the latest dialog, which
                    // addAndChange sets before this picker can be shown.
                    tvChooseStartTime.setText(time);
                    sTime = time;
                }
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})// 默认全部显示
                .setLabel("", "", "", "时", "分", "") // 默认为年月日时分秒
                .isCenterLabel(true) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(getResources().getColor(R.color.all_line_color))//设置分割线的颜色
                .setContentSize(16)//滚轮文字大小
                .setCancelColor(getResources().getColor(R.color.color_pink))//取消文字的颜色
                .setSubmitColor(getResources().getColor(R.color.color_pink))//确定文字的颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)//非dialog模式下,设置ViewGroup, pickerview将会添加到这个ViewGroup中
                .isDialog(true)//是否显示为对话框样式
                .build();
    }
    private TimePickerView pvTimeEnd;
    /**
     * Mirrors startTImeStart, except that the pick goes to eTime and to the end label.
     */
    private void startTImeEnd() {

        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        int startYear = selectedDate.get(Calendar.YEAR);
        int startMonth = selectedDate.get(Calendar.MONTH);
        int startDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        Calendar endDate = Calendar.getInstance();
        int endYear = 2100;
        int endMonth = 12;
        int endDay = 1;
        startDate.set(startYear, startMonth, startDay);
        endDate.set(endYear, endMonth, endDay);
        // 时间选择器
        pvTimeEnd = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTimesTwo(date);
                if (!TextUtils.isEmpty(time)) {
                    tvChooseEndTime.setText(time);
                    eTime = time;
                }
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})// 默认全部显示
                .setLabel("", "", "", "时", "分", "") // 默认为年月日时分秒
                .isCenterLabel(true) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(getResources().getColor(R.color.all_line_color))//设置分割线的颜色
                .setContentSize(16)//滚轮文字大小
                .setCancelColor(getResources().getColor(R.color.color_pink))//取消文字的颜色
                .setSubmitColor(getResources().getColor(R.color.color_pink))//确定文字的颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDecorView(null)//非dialog模式下,设置ViewGroup, pickerview将会添加到这个ViewGroup中
                .isDialog(true)//是否显示为对话框样式
                .build();
    }
    private String getTimes(Date date) {
        // Uses the device's default locale and time zone and gives a four-digit year with
        // zero-padded month and day, each followed by its literal label.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        return dateFormat.format(date);
    }private String getTimesTwo(Date date) {
        // 24-hour and zero-padded, so 9:05 pm gives "21:05".
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(date);
    }
}
