/*
 * Checks the order list screen: paging, pull-to-refresh, the filter popup and its saved choice,
 * the empty view, and the order detail screen with its call button. Each test logs in, opens
 * orders from row 2 of the main menu and waits for the first page of ten before acting.
 */
package com.example.tata_shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.tata_shop.R;
import com.example.tata_shop.ShopTest;
import com.example.tata_shop.base.App;
import com.example.tata_shop.bean.CheckIndentBean;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.utils.PrefUtils;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Orders: list, paging, filter, empty view, detail and the call. */
public class OrdersTest extends ShopTest {

    private static IndentActivity orders() {
        MainActivity main = login();
        click(row(main.recyclerView, 2));
        IndentActivity orders = next(main, IndentActivity.class);
        // A first page holds ten orders.
        waitFor(() -> orders.recyclerView.getAdapter().getItemCount() == 10);
        return orders;
    }

    private static void filter(IndentActivity orders, int option) {
        click(orders.findViewById(R.id.ivTop));
        // Robolectric's shadow application exposes the popup opened by ivTop, and the option is
        // clicked inside it.
        PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(option));
    }

    @Test
    public void listPagesAndRefreshes() {
        IndentActivity orders = orders();
        assertEquals("订单号：E20001", rowText(orders.recyclerView, 0, R.id.tvOrderNum));
        assertEquals("总价：¥160.00  优惠：¥10.00", rowText(orders.recyclerView, 0, R.id.tvTotal));
        orders.onLoadMore(orders.refreshLayout);
        // The second page adds the last two of twelve orders, so the last row is E20012.
        waitFor(() -> orders.recyclerView.getAdapter().getItemCount() == 12);
        assertEquals("订单号：E20012", rowText(orders.recyclerView, 11, R.id.tvOrderNum));
        orders.refreshLayout.autoRefresh();
        // A refresh goes back to page one, dropping the second page's rows.
        waitFor(() -> orders.recyclerView.getAdapter().getItemCount() == 10);
    }

    @Test
    public void filterIsSentAndRemembered() {
        IndentActivity orders = orders();
        filter(orders, R.id.rbUsed);
        // The used filter returns six orders, and each row must show the used state.
        waitFor(() -> orders.recyclerView.getAdapter().getItemCount() == 6);
        for (int i = 0; i < 6; i++) {
            assertEquals("已使用", rowText(orders.recyclerView, i, R.id.tvState));
        }
        // The chosen filter is saved in prefs under "shaixuan_position", with rbUsed stored as 3.
        assertEquals(3, PrefUtils.getInt(App.context, "shaixuan_position", 0));
        filter(orders, R.id.rbMember);
        waitFor(() -> orders.recyclerView.getAdapter().getItemCount() == 3);
        click(orders.findViewById(R.id.ivTop));
        // Reopening the popup shows the saved filter already checked.
        assertTrue(((RadioButton) shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rbMember)).isChecked());
    }

    @Test
    public void emptyResultShowsTheEmptyView() {
        IndentActivity orders = orders();
        AtomicInteger verified = new AtomicInteger();
        // Validating these six orders through the server directly, outside the UI, leaves none
        // waiting for use.
        for (String code : new String[]{"E20001", "E20004", "E20006", "E20008", "E20010", "E20012"}) {
            Map<String, String> params = new HashMap<>();
            params.put("scenic_id", "8");
            params.put("order_id", code);
            MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/validateorderuser", params, CheckIndentBean.class, new RequestCallBack<CheckIndentBean>() {
                @Override
                public void requestSuccess(CheckIndentBean bean) {
                    verified.incrementAndGet();
                }

                @Override
                public void requestError(String msg, int code) {
                }
            });
        }
        // All six validations must answer before filtering, or the filter could still see some of
        // them.
        waitFor(() -> verified.get() == 6);
        filter(orders, R.id.rbWaitUse);
        // An empty result still gives the adapter one item, the empty view, which has no tvState.
        waitFor(() -> orders.recyclerView.getAdapter().getItemCount() == 1 && row(orders.recyclerView, 0).findViewById(R.id.tvState) == null);
        // rbWaitUse is saved as position 2.
        assertEquals(2, PrefUtils.getInt(App.context, "shaixuan_position", 0));
    }

    @Test
    public void rowOpensItsDetailAndTheVisitorCanBeCalled() {
        IndentActivity orders = orders();
        click(row(orders.recyclerView, 0));
        IndentContentActivity detail = next(orders, IndentContentActivity.class);
        waitFor(() -> text(detail, R.id.tvOrderNum).length() > 0);
        assertEquals("待消费", text(detail, R.id.tvState));
        // An unused order has no use time, so that row is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tvUseTime).getVisibility());
        // The ID number and phone are masked on the detail screen.
        assertEquals("身份证号：4401**********1234", text(detail, R.id.tvIdCard));
        assertEquals("联系电话：138****5678", text(detail, R.id.tvPhone));
        assertEquals("联系人：张三", text(detail, R.id.tvName));
        assertEquals("¥150.00", text(detail, R.id.tvPay));
        assertEquals("类型：成人票", text(detail, R.id.tvType));
        assertEquals("X2", text(detail, R.id.tvNum));
        assertEquals("订单号：E20001", text(detail, R.id.tvOrderNum));

        click(detail.findViewById(R.id.tvCall));
        // tvCall asks for confirmation first, and tv_define in that dialog confirms.
        clickIn(R.id.tv_define);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the full, unmasked phone number.
        assertEquals("tel:13812345678", dial.getDataString());
    }

    @Test
    public void usedOrderShowsItsUseTimeAndHidesAShortIdCard() {
        IndentActivity orders = orders();
        click(row(orders.recyclerView, 2));
        IndentContentActivity detail = next(orders, IndentContentActivity.class);
        waitFor(() -> text(detail, R.id.tvOrderNum).length() > 0);
        // Row 2 is a used order, so its use time is shown.
        assertEquals("已使用", text(detail, R.id.tvState));
        assertTrue(text(detail, R.id.tvUseTime).startsWith("使用时间："));
        // This order's ID number is shown as the placeholder text instead of a masked number.
        assertEquals("身份证号：无", text(detail, R.id.tvIdCard));
    }
}
