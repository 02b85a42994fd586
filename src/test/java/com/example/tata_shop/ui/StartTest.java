/*
 * Robolectric tests for the launch path: the launcher entry and the checks in the login form, a
 * refused login and a stored one, the values a login stores and the counts on the home screen, the
 * first-run agreement dialog, the home icons, pull-to-refresh with and without a network, and
 * leaving the app with two back presses.
 */
package com.example.tata_shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tata_shop.R;
import com.example.tata_shop.ShopTest;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.utils.PrefUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

/** Start, login, the first-run agreement, the home screen and the double back press. */
public class StartTest extends ShopTest {

    @Test
    public void startOpensLoginAndEmptyFieldsAreRefused() {
        // The launcher intent is limited to this package, so its first match must be
        // LoginActivity, which is then started with that same intent.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(App.context.getPackageName());
        assertEquals(LoginActivity.class.getName(), App.context.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        LoginActivity login = start(LoginActivity.class, launcher);
        // The account is checked before the password. With both fields empty only input_account is
        // shown; once the account is filled, input_psw is shown. Neither case opens a screen.
        click(login.findViewById(R.id.btLogin));
        assertEquals(BaseText.input_account, toast());
        type(login, R.id.etAccount, "shop01");
        click(login.findViewById(R.id.btLogin));
        assertEquals(BaseText.input_psw, toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etAccount, "shop01");
        type(login, R.id.etPsw, "654321");
        click(login.findViewById(R.id.btLogin));
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        // A refused login writes nothing, so isLogin stays unset (null) rather than becoming "no".
        assertNull(PrefUtils.getString(App.context, "isLogin", null));
    }

    @Test
    public void loginStoresTheMerchantAndShowsTheHomeCounts() {
        MainActivity main = login();
        assertEquals("21", PrefUtils.getString(App.context, "shop_id", ""));
        assertEquals("8", PrefUtils.getString(App.context, "scenic_id", ""));
        assertEquals("100200", PrefUtils.getString(App.context, "tata_number", ""));
        assertEquals("bangding", PrefUtils.getString(App.context, "ew_type", ""));
        // seed orders were made 0,0,1..10 days ago; this month holds those within today's day of month
        int thisMonth = 0;
        // A seed order made d days ago falls in this month when d is less than today's day of
        // month. On the 3rd, the values 0, 0, 1 and 2 qualify, giving 4.
        for (int daysAgo : new int[]{0, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10}) {
            thisMonth += daysAgo < Calendar.getInstance().get(Calendar.DAY_OF_MONTH) ? 1 : 0;
        }
        assertEquals("" + thisMonth, text(main, R.id.tvTotalNum));
        // Two seed orders were made today, so both counts for today read 2.
        assertEquals("2", text(main, R.id.tvTodayNum));
        assertEquals("2", text(main, R.id.tvTodayOrder));
        // Row 2 is the order management entry; iconsOpenTheirScreens checks that rows 2 to 6 open
        // their screens.
        assertEquals("订单管理", ((TextView) row(main.recyclerView, 2).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void storedLoginGoesStraightToHome() {
        // With isLogin set to "yes", LoginActivity finishes during setup and starts MainActivity
        // without the form being used.
        PrefUtils.putString(App.context, "isLogin", "yes");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstRunAgreementIsStoredOrLeavesTheApp() {
        MainActivity main = login();
        // tv_define accepts the agreement and stores init_finish "yes". With "no" stored again, a
        // new home screen shows the dialog, and tv_cancel finishes only that screen; the stored
        // value and the first home screen stay as they were.
        clickIn(R.id.tv_define);
        assertEquals("yes", PrefUtils.getString(App.context, "init_finish", ""));
        assertFalse(dialog(R.id.tv_define).isShowing());

        PrefUtils.putString(App.context, "init_finish", "no");
        MainActivity again = start(MainActivity.class, new Intent());
        clickIn(R.id.tv_cancel);
        assertTrue(again.isFinishing());
        assertEquals("no", PrefUtils.getString(App.context, "init_finish", ""));
        assertFalse(main.isFinishing());
    }

    @Test
    public void iconsOpenTheirScreens() {
        MainActivity main = login();
        // Rows 2 to 6 open these screens in order. Row 1 opens the code input dialog instead, and
        // row 0 starts the scan path tested in VerifyTest.
        Class<?>[] screens = {IndentActivity.class, OrderListActivity.class, RecommendListActivity.class, SettingActivity.class, AccountManageActivity.class};
        for (int i = 0; i < screens.length; i++) {
            click(row(main.recyclerView, i + 2));
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        click(row(main.recyclerView, 1));
        assertTrue(dialog(R.id.et_tt_number).isShowing());
    }

    @Test
    public void refreshReloadsAndNoNetworkIsToasted() {
        MainActivity main = login();
        ((TextView) main.findViewById(R.id.tvTodayNum)).setText("");
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> "2".equals(text(main, R.id.tvTodayNum)));

        ConnectivityManager manager = (ConnectivityManager) App.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, onRefresh shows check_net at once, with no wait.
        shadowOf(manager).setActiveNetworkInfo(null);
        main.onRefresh(main.refreshLayout);
        assertEquals(BaseText.check_net, toast());
    }

    @Test
    public void secondBackPressWithinTwoSecondsLeaves() {
        MainActivity main = login();
        // The first back press only shows a toast and keeps the screen. The second, made straight
        // away and so within two seconds, finishes it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再点击一次退出沓沓商家端", toast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
