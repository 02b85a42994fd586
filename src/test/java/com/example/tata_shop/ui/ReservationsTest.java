/*
 * Covers reservations: the day-grouped record list, the list of reservation dates, and each date's
 * time slots with their add, change and delete dialogs. Helper methods build expected date titles,
 * find and set the NumberPicker wheels of the latest dialog, and open the date and slot screens.
 * The date screen is built through an ActivityController so tests can pause and resume it and
 * check that it reloads.
 */
package com.example.tata_shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tata_shop.R;
import com.example.tata_shop.ShopTest;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.AddOrderTimeBackBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import shopserver.ShopServer;

/** Reservation records, reservation dates and their time slots. */
public class ReservationsTest extends ShopTest {

    /**
     * For example, title(1) formats tomorrow's date in the app's "yyyy年MM月dd日" pattern, as the
     * records and pickers show it.
     */
    static String title(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("yyyy年MM月dd日").format(day.getTime());
    }

    /** The wheels of the picker dialog shown last. */
    static List<NumberPicker> wheels() {
        List<NumberPicker> wheels = new ArrayList<>();
        // Walks the whole decor view of the latest dialog, collecting NumberPickers in layout
        // order.
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        return wheels;
    }

    /**
     * Recurses depth-first, so wheels are added left to right as laid out. A NumberPicker's own
     * children are not searched.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** Sets the picker's wheels in order and presses 确定. */
    static void pick(int... values) {
        List<NumberPicker> wheels = wheels();
        // Passing a different number of values than the dialog has wheels fails at once.
        assertEquals(values.length, wheels.size());
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first child of the first child of the dialog's content view is its button bar, and
        // child 2 of that bar is the confirm button.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        click(bar.getChildAt(2));
        // Confirming must close the picker.
        assertFalse(picker.isShowing());
    }

    private static ActivityController<OrderSettingActivity> settings(MainActivity main) {
        click(row(main.recyclerView, 3));
        OrderListActivity records = next(main, OrderListActivity.class);
        // tv_zhanghu on the records screen starts the date settings screen.
        click(records.findViewById(R.id.tv_zhanghu));
        Intent intent = shadowOf(records).getNextStartedActivity();
        assertEquals(OrderSettingActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is rebuilt as its own activity so the test keeps the controller and
        // can call pause and resume on it.
        ActivityController<OrderSettingActivity> controller = Robolectric.buildActivity(OrderSettingActivity.class, intent).setup();
        // Three dates are seeded.
        waitFor(() -> controller.get().recyclerView.getAdapter().getItemCount() == 3);
        return controller;
    }

    private static AddOrderTimeActivity slots(OrderSettingActivity settings, int row) {
        // tvChange on a date row opens that date's slots.
        click(row(settings.recyclerView, row).findViewById(R.id.tvChange));
        AddOrderTimeActivity slots = next(settings, AddOrderTimeActivity.class);
        // tvTotalNum is filled once the slots have loaded.
        waitFor(() -> text(slots, R.id.tvTotalNum).length() > 0);
        return slots;
    }

    @Test
    public void recordsAreGroupedByDayAndPaged() {
        MainActivity main = login();
        click(row(main.recyclerView, 3));
        OrderListActivity records = next(main, OrderListActivity.class);
        waitFor(() -> records.recyclerView.getAdapter().getItemCount() == 2);
        // Groups are ordered with tomorrow first, then today.
        assertEquals(title(1), rowText(records.recyclerView, 0, R.id.tvDate));
        // Each group row holds its own nested RecyclerView of that day's records.
        RecyclerView today = row(records.recyclerView, 1).findViewById(R.id.recyclerView);
        assertEquals(2, today.getAdapter().getItemCount());
        assertEquals("预约时间：" + title(0) + " 09:00~12:00", rowText(today, 0, R.id.tvOrderTime));
        assertEquals("身份证号：4401**********1234", rowText(today, 0, R.id.tvIdCard));
        assertEquals("138****5678", rowText(today, 0, R.id.tvPhone));
        assertEquals("身份证号：无", rowText(today, 1, R.id.tvIdCard));
        records.onLoadMore(records.refreshLayout);
        // The second subscribelist request adds no groups, so the count stays at 2.
        waitFor(() -> ShopServer.calls("subscribelist") == 2);
        settle();
        assertEquals(2, records.recyclerView.getAdapter().getItemCount());
        // Page 2 has already been fetched, so the load-more attempted offline is for page 3, even
        // though page 2 added nothing.
        assertEquals("3", pageAfterOfflineLoadMore(() -> records.onLoadMore(records.refreshLayout), "subscribelist"));
    }

    @Test
    public void datesAreDeletedAfterConfirmingAndReloadOnResume() {
        MainActivity main = login();
        ActivityController<OrderSettingActivity> controller = settings(main);
        OrderSettingActivity settings = controller.get();
        // Today's date, row 0, cannot be deleted, so its delete button is hidden.
        assertEquals(View.GONE, row(settings.recyclerView, 0).findViewById(R.id.tvDel).getVisibility());
        // Date row 0 has 80 places in total and 78 left.
        assertEquals("总80    余78", rowText(settings.recyclerView, 0, R.id.tvNum));
        click(row(settings.recyclerView, 2).findViewById(R.id.tvDel));
        // Cancelling the confirmation leaves the date in place, and only tv_define deletes it.
        clickIn(R.id.tv_cancel);
        click(row(settings.recyclerView, 2).findViewById(R.id.tvDel));
        clickIn(R.id.tv_define);
        waitFor(() -> settings.recyclerView.getAdapter().getItemCount() == 2);

        click(settings.findViewById(R.id.tv_add));
        Intent add = shadowOf(settings).getNextStartedActivity();
        assertEquals("add", add.getStringExtra("type"));
        // In add mode the screen is given an empty id.
        assertEquals("", add.getStringExtra("id"));

        // Pausing here, before opening the slot screen, is what makes the later resume trigger a
        // reload.
        controller.pause();
        AddOrderTimeActivity tomorrow = slots(settings, 1);
        // The first slot of tomorrow's date cannot be deleted.
        assertEquals(View.GONE, row(tomorrow.recyclerView, 0).findViewById(R.id.tvDel).getVisibility());
        click(row(tomorrow.recyclerView, 1).findViewById(R.id.tvDel));
        clickIn(R.id.tv_define);
        waitFor(() -> tomorrow.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("100", text(tomorrow, R.id.tvTotalNum));
        controller.resume();
        // After the resume, tomorrow's row shows the total left by the slot delete, 100 places
        // with 99 left.
        waitFor(() -> "总100    余99".equals(rowText(settings.recyclerView, 1, R.id.tvNum)));
    }

    @Test
    public void datesReloadFromPageOneOnResumeAndAfterADelete() {
        MainActivity main = login();
        ActivityController<OrderSettingActivity> controller = settings(main);
        OrderSettingActivity settings = controller.get();
        // Adds eight dates, days 10 to 17. Together with three seeded dates that makes eleven, one
        // more than a page.
        for (int day = 10; day < 18; day++) {
            Map<String, String> date = new HashMap<>();
            date.put("scenic_id", "8");
            date.put("s_id", "");
            date.put("time_title", title(day));
            date.put("start_time", "09:00");
            date.put("end_time", "10:00");
            date.put("people_num", "5");
            ask("subscribeadd", date, AddOrderTimeBackBean.class);
        }
        settings.onRefresh(settings.refreshLayout);
        waitFor(() -> size(settings.recyclerView) == 10);
        settings.onLoadMore(settings.refreshLayout);
        waitFor(() -> size(settings.recyclerView) == 11);
        controller.pause().resume();
        // The fourth subscribelistset request follows the initial load, the refresh and the
        // load-more, so resuming reloads from page one.
        waitFor(() -> ShopServer.calls("subscribelistset") == 4);
        settle();
        assertEquals(10, size(settings.recyclerView));

        settings.onLoadMore(settings.refreshLayout);
        waitFor(() -> size(settings.recyclerView) == 11);
        click(row(settings.recyclerView, 10).findViewById(R.id.tvDel));
        clickIn(R.id.tv_define);
        // Two more requests, the load-more and the reload after the delete, bring the count to 6.
        waitFor(() -> ShopServer.calls("subscribelistset") == 6);
        settle();
        assertEquals(10, size(settings.recyclerView));
        // Rows 3 to 10 held days 10 to 17. With day 17 deleted, row 9 is day 16 after the reload
        // from page one.
        assertEquals(title(16), rowText(settings.recyclerView, 9, R.id.tvTime));
    }

    @Test
    public void addModeAsksForADateThenChecksTheSlotInOrder() {
        MainActivity main = login();
        OrderSettingActivity settings = settings(main).get();
        click(settings.findViewById(R.id.tv_add));
        AddOrderTimeActivity slots = next(settings, AddOrderTimeActivity.class);
        assertEquals("添加日期", text(slots, R.id.tv_title));
        click(slots.findViewById(R.id.tv_add));
        // In add mode, adding a slot before choosing a date is refused.
        assertEquals(BaseText.choose_date, toast());

        click(slots.findViewById(R.id.tvChooseTime));
        List<NumberPicker> date = wheels();
        assertEquals(3, date.size());
        // Confirming the wheels at their starting values keeps today's date.
        pick(date.get(0).getValue(), date.get(1).getValue(), date.get(2).getValue());
        assertEquals(title(0), text(slots, R.id.tvChooseTime));

        click(slots.findViewById(R.id.tv_add));
        clickIn(R.id.tvSave);
        // The slot dialog checks its inputs in order: people count, then start time, then end
        // time, then that the end is after the start.
        assertEquals(BaseText.input_number, toast());
        ((EditText) dialog(R.id.etNum).findViewById(R.id.etNum)).setText("30");
        clickIn(R.id.tvSave);
        assertEquals(BaseText.choose_start_time, toast());
        clickIn(R.id.tvChooseStartTime);
        // The time picker has two wheels, hour and minute, so this sets the start to 10:00.
        pick(10, 0);
        clickIn(R.id.tvSave);
        assertEquals(BaseText.choose_end_time, toast());
        clickIn(R.id.tvChooseEndTime);
        pick(9, 0);
        clickIn(R.id.tvSave);
        waitForToast("结束时间须晚于开始时间");
        // A rejected save keeps the dialog open with its inputs.
        assertTrue(dialog(R.id.tvSave).isShowing());
        clickIn(R.id.tvChooseEndTime);
        pick(11, 30);
        clickIn(R.id.tvSave);
        // today's date exists already, so the slot joins it and its s_id is kept for the reload
        waitFor(() -> slots.recyclerView.getAdapter().getItemCount() == 3);
        assertFalse(dialog(R.id.tvSave).isShowing());
        // Today's date had 80 places, so adding 30 gives 110.
        assertEquals("110", text(slots, R.id.tvTotalNum));
        assertEquals("10:00~11:30", rowText(slots.recyclerView, 2, R.id.tvTime));
    }

    @Test
    public void addAfterACancelledChangeAsksForTimesAndTheLastSlotGoes() {
        MainActivity main = login();
        OrderSettingActivity settings = settings(main).get();
        AddOrderTimeActivity slots = slots(settings, 2);
        // Date row 2 starts with no slots.
        assertEquals(0, size(slots.recyclerView));
        click(slots.findViewById(R.id.tv_add));
        ((EditText) dialog(R.id.etNum).findViewById(R.id.etNum)).setText("8");
        clickIn(R.id.tvChooseStartTime);
        pick(14, 0);
        clickIn(R.id.tvChooseEndTime);
        pick(15, 0);
        clickIn(R.id.tvSave);
        waitFor(() -> size(slots.recyclerView) == 1);

        click(row(slots.recyclerView, 0).findViewById(R.id.tvChange));
        clickIn(R.id.tv_cancel);
        click(slots.findViewById(R.id.tv_add));
        ((EditText) dialog(R.id.etNum).findViewById(R.id.etNum)).setText("9");
        clickIn(R.id.tvSave);
        // The times from the cancelled change are not carried into the new add, so a start time is
        // asked for again.
        assertEquals(BaseText.choose_start_time, toast());
        clickIn(R.id.tv_cancel);

        click(row(slots.recyclerView, 0).findViewById(R.id.tvDel));
        clickIn(R.id.tv_define);
        waitFor(() -> size(slots.recyclerView) == 0);
        // With the last slot gone, the adapter still reports one item, the empty view.
        assertEquals(1, slots.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void slotsAreChangedAndRefreshed() {
        MainActivity main = login();
        OrderSettingActivity settings = settings(main).get();
        AddOrderTimeActivity slots = slots(settings, 0);
        assertEquals("修改日期", text(slots, R.id.tv_title));
        // In change mode the date is shown but cannot be picked again.
        assertFalse(slots.findViewById(R.id.tvChooseTime).isEnabled());
        assertEquals(title(0), text(slots, R.id.tvChooseTime));
        click(row(slots.recyclerView, 0).findViewById(R.id.tvChange));
        EditText people = dialog(R.id.etNum).findViewById(R.id.etNum);
        // The change dialog opens with the slot's current count of 50.
        assertEquals("50", people.getText().toString());
        people.setText("60");
        clickIn(R.id.tvSave);
        waitFor(() -> "总60    余59".equals(rowText(slots.recyclerView, 0, R.id.tvNum)));
        // Raising that slot from 50 to 60 lifts the date's total from 80 to 90.
        assertEquals("90", text(slots, R.id.tvTotalNum));

        ((TextView) slots.findViewById(R.id.tvTotalNum)).setText("");
        // Clearing the total first shows that the refresh itself fills it in again.
        slots.refreshLayout.autoRefresh();
        waitFor(() -> "90".equals(text(slots, R.id.tvTotalNum)));
    }
}
