/*
 * Opens the finance screen from the main menu and checks its month sums, its order list, paging,
 * the month picker and withdrawals against the seed orders in ORDERS. The expected values come
 * from month(), which splits the seed by today's day of the month, so the checks hold on any date
 * the test runs.
 */
package com.example.tata_shop.ui;

import static com.example.tata_shop.ui.ReservationsTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.example.tata_shop.R;
import com.example.tata_shop.ShopTest;
import com.example.tata_shop.adapter.AccountManageListAdapter;
import com.example.tata_shop.bean.AccountManageListBean;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import shopserver.ShopServer;

/** Finance by month, and withdrawals. */
public class FinanceTest extends ShopTest {
    /** The seed orders: days ago, total price, used (credited). */
    private static final int[][] ORDERS = {{0, 160, 0}, {0, 40, 1}, {1, 199, 1}, {2, 240, 0}, {3, 39, 1}, {4, 80, 0},
            {5, 80, 1}, {6, 160, 0}, {7, 80, 1}, {8, 199, 0}, {9, 320, 1}, {10, 40, 0}};

    /** Credited and pending sums and the count of the seed orders of this month, or of earlier ones. */
    private static int[] month(boolean thisMonth) {
        // sums[0] holds credited money, sums[1] pending money and sums[2] the order count.
        int[] sums = new int[3];
        for (int[] order : ORDERS) {
            // An order belongs to this month when its days-ago is less than today's day of the
            // month. For example, on the 3rd, orders 0, 1 and 2 days old count and the rest do
            // not. Every seed order is at most ten days old, so all the earlier ones fall in last
            // month.
            if ((order[0] < Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) == thisMonth) {
                // On the 3rd, this month gives credited 40+199=239, pending 160+240=400 and a
                // count of 4.
                sums[order[2] == 1 ? 0 : 1] += order[1];
                sums[2]++;
            }
        }
        return sums;
    }

    private static AccountManageActivity finance() {
        MainActivity main = login();
        // Row 6 of the main menu opens the finance screen.
        click(row(main.recyclerView, 6));
        AccountManageActivity finance = next(main, AccountManageActivity.class);
        // tvInMoney is filled only once the first finance answer has arrived.
        waitFor(() -> text(finance, R.id.tvInMoney).length() > 0);
        return finance;
    }

    @Test
    public void monthSumsAndOrdersArePickedByMonth() {
        AccountManageActivity finance = finance();
        int[] now = month(true);
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(Calendar.getInstance().getTime()), text(finance, R.id.tvChooseTime));
        assertEquals(String.format("¥%d.00", now[0]), text(finance, R.id.tvInMoney));
        assertEquals(String.format("¥%d.00", now[1]), text(finance, R.id.tvWaitInMoney));
        // The list shows at most ten orders per page.
        waitFor(() -> finance.recyclerView.getAdapter().getItemCount() == Math.min(10, now[2]));
        // Row 0 is the newest order, 0 days old, ¥160 and not yet credited.
        assertEquals("待入账", rowText(finance.recyclerView, 0, R.id.tvState));
        assertEquals("¥160.00", rowText(finance.recyclerView, 0, R.id.tvMoney));
        finance.onLoadMore(finance.refreshLayout);
        // Load-more is confirmed by the second financemanageindex request reaching the server.
        waitFor(() -> ShopServer.calls("financemanageindex") == 2);

        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        click(finance.findViewById(R.id.tvChooseTime));
        // Calendar months start at 0 and the picker's month wheel starts at 1, hence the +1.
        pick(last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1);
        int[] before = month(false);
        assertEquals(new SimpleDateFormat("yyyy年MM月").format(last.getTime()), text(finance, R.id.tvChooseTime));
        // The pending sum changes only after last month's answer arrives, so the test waits on it
        // before reading the other values.
        waitFor(() -> String.format("¥%d.00", before[1]).equals(text(finance, R.id.tvWaitInMoney)));
        assertEquals(String.format("¥%d.00", before[0]), text(finance, R.id.tvInMoney));
        // the new month's first page replaces the rows loaded before
        settle();
        List<AccountManageListBean.DataBean.ListBean.OrderListBean> rows = ((AccountManageListAdapter) finance.recyclerView.getAdapter()).getData();
        assertEquals(Math.min(10, before[2]), rows.size());
        for (AccountManageListBean.DataBean.ListBean.OrderListBean row : rows) {
            // Each loaded row's add_time must begin with last month's year and month.
            assertTrue(row.getAdd_time().startsWith(new SimpleDateFormat("yyyy-MM").format(last.getTime())));
        }
    }

    @Test
    public void withdrawalLowersTheBalanceAndReloadsFinance() {
        AccountManageActivity finance = finance();
        // tv_right on the finance screen opens the withdrawal screen.
        click(finance.findViewById(R.id.tv_right));
        CashActivity cash = next(finance, CashActivity.class);
        waitFor(() -> text(cash, R.id.tvMoney).length() > 0);
        // ¥658.00 is the starting withdrawable balance, and row 0 of the history is a ¥100
        // withdrawal.
        assertEquals("¥658.00", text(cash, R.id.tvMoney));
        assertEquals("¥100.00", rowText(cash.recyclerView, 0, R.id.tvMoney));

        click(cash.findViewById(R.id.tvCash));
        assertEquals("请输入提现金额！", toast());
        EditText amount = cash.findViewById(R.id.etInputMoney);
        amount.setText("");
        // Appending one character at a time passes each keystroke through the field's input
        // filter, which setText alone would not exercise in the same way.
        for (char c : "1000".toCharArray()) {
            amount.append("" + c);
        }
        click(cash.findViewById(R.id.tvCash));
        waitForToast("提现金额超出可提现余额");

        amount.setText("");
        // For "a8.505.1", the letter is dropped, then 8 . 5 0 are kept, then the third decimal 5,
        // the second point and the final 1 are all dropped, leaving "8.50".
        for (char c : "a8.505.1".toCharArray()) {
            amount.append("" + c);
        }
        assertEquals("8.50", amount.getText().toString());
        ((TextView) finance.findViewById(R.id.tvInMoney)).setText("");
        click(cash.findViewById(R.id.tvCash));
        waitForToast("提现申请已提交");
        // 658.00 − 8.50 = 649.50, and the new withdrawal becomes row 0 of the history.
        waitFor(() -> "¥649.50".equals(text(cash, R.id.tvMoney)));
        assertEquals("¥8.50", rowText(cash.recyclerView, 0, R.id.tvMoney));
        waitFor(() -> text(finance, R.id.tvInMoney).length() > 0);
    }
}
