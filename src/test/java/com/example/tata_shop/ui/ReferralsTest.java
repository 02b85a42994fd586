/*
 * Covers the referral screens. These are the record list with its day, month and total counts; a
 * referrer's own users; and the management list with search, add, scan, paging and delete.
 * records() and manage() open the screens in order from the main menu, and each waits until the
 * two seeded referrers are bound before a test acts.
 */
package com.example.tata_shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.tata_shop.R;
import com.example.tata_shop.ShopTest;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.SalesManAddBean;

import org.junit.Test;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

/** Referral records, referred users and referrer management. */
public class ReferralsTest extends ShopTest {

    private static RecommendListActivity records() {
        MainActivity main = login();
        click(row(main.recyclerView, 4));
        RecommendListActivity records = next(main, RecommendListActivity.class);
        // Two referrers are seeded.
        waitFor(() -> records.recyclerView.getAdapter().getItemCount() == 2);
        return records;
    }

    private static RecommendManageActivity manage() {
        RecommendListActivity records = records();
        click(records.findViewById(R.id.tv_right));
        RecommendManageActivity manage = next(records, RecommendManageActivity.class);
        // Waiting for tv_del as well as the count makes sure the rows are bound, not only counted.
        waitFor(() -> manage.recyclerView.getAdapter().getItemCount() == 2 && row(manage.recyclerView, 0).findViewById(R.id.tv_del) != null);
        return manage;
    }

    /**
     * Reads the text of any field in the add dialog.
     */
    private static String field(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsCountReferralsAndOpenAReferrersUsers() {
        RecommendListActivity records = records();
        // One referral is today and one is dated the day before. That second one falls in last
        // month only when today is the 1st.
        int month = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) > 1 ? 2 : 1;
        assertEquals("今日人数：1", text(records, R.id.tvTodayPerson));
        assertEquals("本月人数：" + month, text(records, R.id.tvMonthPerson));
        assertEquals("总人数：3", text(records, R.id.tvTotalPerson));
        assertEquals("沓沓号：300001", rowText(records.recyclerView, 0, R.id.tt_number));
        // Referrer row 0 has two users, which the users screen below lists.
        assertEquals("2人", rowText(records.recyclerView, 0, R.id.tv_num));
        assertEquals("联系电话：186****1111", rowText(records.recyclerView, 0, R.id.tv_phone));
        // Only page one has loaded, so the load-more attempted offline is for page 2.
        assertEquals("2", pageAfterOfflineLoadMore(() -> records.onLoadMore(records.refreshLayout), "salesmanrecomlist"));

        click(row(records.recyclerView, 0).findViewById(R.id.tv_see));
        RecommendPersonActivity users = next(records, RecommendPersonActivity.class);
        waitFor(() -> users.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("昵称：马会员", rowText(users.recyclerView, 0, R.id.tv_nick));
        assertEquals("推荐人：刘推荐", rowText(users.recyclerView, 0, R.id.tv_recommend));
        assertEquals("已付款", rowText(users.recyclerView, 0, R.id.pay_type));
        // The first user has paid and the second has not.
        assertEquals("未付款", rowText(users.recyclerView, 1, R.id.pay_type));
    }

    @Test
    public void referrerIsSearchedAndAdded() {
        RecommendManageActivity manage = manage();
        click(manage.findViewById(R.id.tv_add));
        clickIn(R.id.tv_search);
        // Searching with an empty number asks for a number.
        assertEquals(BaseText.input_tt_num, toast());
        clickIn(R.id.tv_define);
        // Confirming before any person has been found is refused.
        assertEquals(BaseText.search_one_people, toast());

        Dialog add = dialog(R.id.tv_search);
        ((EditText) add.findViewById(R.id.et_tt_number)).setText("999");
        clickIn(R.id.tv_search);
        waitForToast("未找到该沓沓号");
        // A failed search leaves the found-person fields empty.
        assertEquals("", field(add, R.id.tvTTNum));
        ((EditText) add.findViewById(R.id.et_tt_number)).setText("300006");
        clickIn(R.id.tv_search);
        waitFor(() -> "300006".equals(field(add, R.id.tvTTNum)));
        assertEquals("郭会员", field(add, R.id.tvName));
        clickIn(R.id.tv_define);
        // The new referrer is appended as a third row, and the dialog closes.
        waitFor(() -> manage.recyclerView.getAdapter().getItemCount() == 3);
        assertEquals("添加成功", toast());
        assertFalse(add.isShowing());
        assertEquals("沓沓号：300006", rowText(manage.recyclerView, 2, R.id.tt_number));
    }

    @Test
    public void managementReloadsFromPageOneAfterADeleteOrAnAdd() {
        RecommendManageActivity manage = manage();
        // The format "3%05d" turns n=3..11 into 300003..300011. Together with the two seeded
        // referrers that makes eleven, one more than a page.
        for (int n = 3; n <= 11; n++) {
            Map<String, String> salesman = new HashMap<>();
            salesman.put("scenic_id", "8");
            salesman.put("tata_num", String.format("3%05d", n));
            salesman.put("type", "0");
            ask("salesmanadd", salesman, SalesManAddBean.class);
        }
        manage.onRefresh(manage.refreshLayout);
        waitFor(() -> size(manage.recyclerView) == 10);
        manage.onLoadMore(manage.refreshLayout);
        waitFor(() -> size(manage.recyclerView) == 11);
        click(row(manage.recyclerView, 10).findViewById(R.id.tv_del));
        // The fourth list request follows the initial load, the refresh and the load-more, so the
        // delete reloads from page one instead of removing the row in place.
        waitFor(() -> ShopServer.calls("salesmanmanagelist") == 4);
        settle();
        assertEquals(10, size(manage.recyclerView));

        manage.onLoadMore(manage.refreshLayout);
        // Page 2 now has nothing left to add, so the fifth request leaves ten rows.
        waitFor(() -> ShopServer.calls("salesmanmanagelist") == 5);
        click(manage.findViewById(R.id.tv_add));
        Dialog add = dialog(R.id.tv_search);
        ((EditText) add.findViewById(R.id.et_tt_number)).setText("300011");
        clickIn(R.id.tv_search);
        waitFor(() -> "300011".equals(field(add, R.id.tvTTNum)));
        clickIn(R.id.tv_define);
        // The add also reloads from page one. That shows ten rows, not the eleven a kept second
        // page would give.
        waitFor(() -> ShopServer.calls("salesmanmanagelist") == 6);
        settle();
        assertEquals(10, size(manage.recyclerView));
    }

    @Test
    public void scanFillsTheAddDialog() {
        VerifyTest.grant();
        RecommendManageActivity manage = manage();
        click(manage.findViewById(R.id.tv_add));
        Dialog add = dialog(R.id.tv_search);
        clickIn(R.id.iv_scan);
        // Both scanned text forms below carry the number after their prefix, and the dialog looks
        // that number up as if it had been typed.
        VerifyTest.scan(manage, "huiyuan_300005");
        waitFor(() -> "300005".equals(field(add, R.id.tvTTNum)));
        assertEquals("18600005555", field(add, R.id.tvPhone));
        clickIn(R.id.iv_scan);
        VerifyTest.scan(manage, "http://x?ercode_jiahaoyou300002");
        waitFor(() -> "300002".equals(field(add, R.id.tvTTNum)));
        clickIn(R.id.tv_define);
        // 300002 is already a referrer, so confirming shows the exists toast and closes the
        // dialog.
        waitForToast("该推荐人已存在");
        assertFalse(add.isShowing());
    }

    @Test
    public void referrerIsDeletedUnlessProtected() {
        RecommendManageActivity manage = manage();
        // Referrer row 0 has its delete button hidden, so it cannot be removed here.
        assertEquals(View.GONE, row(manage.recyclerView, 0).findViewById(R.id.tv_del).getVisibility());
        click(row(manage.recyclerView, 1).findViewById(R.id.tv_del));
        waitFor(() -> manage.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
    }
}
