/*
 * Robolectric tests for verifying tickets and member codes from the home screen. Row 0 goes
 * through the permission request and the scanner, row 1 through a code typed into a dialog, and
 * both end on IndentResultActivity showing the server's answer. The static helpers scan and grant
 * are also used by SettingsTest, which grants permissions and scans a member code into the QR bind
 * dialog.
 */
package com.example.tata_shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.tata_shop.R;
import com.example.tata_shop.ShopTest;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseText;
import com.yanzhenjie.permission.PermissionActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;

/** Ticket and member verification: scan, typed code and the result screen. */
public class VerifyTest extends ShopTest {

    /** Scans code with the scanner stand-in that activity opened, and hands the result back. */
    static void scan(Activity activity, String code) {
        // The pending for-result request is taken first. Its intent is later used both to start
        // the scanner and to send the scanner's result back.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Any further queued starts of CaptureActivity are dropped, so the next started activity a
        // test looks at is whatever the scan leads to.
        while (shadowOf(activity).peekNextStartedActivity() != null
                && CaptureActivity.class.getName().equals(shadowOf(activity).peekNextStartedActivity().getComponent().getClassName())) {
            shadowOf(activity).getNextStartedActivity();
        }
        CaptureActivity scanner = start(CaptureActivity.class, request.intent);
        // The scanner screen is expected to hold a LinearLayout whose child 0 is an EditText for
        // the code and whose child 1 is the control that returns it.
        LinearLayout screen = (LinearLayout) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) screen.getChildAt(0)).setText(code);
        click(screen.getChildAt(1));
        // Hands the scanner's result code and intent to activity as the answer to the original
        // request.
        shadowOf(activity).receiveResult(request.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    /**
     * Granting these to the application means tests that run after this call skip the permission
     * request screen that scannedTicketIsVerifiedAndShown walks through.
     */
    static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Grants the permissions, logs in and accepts the first-run dialog, leaving the home screen
     * ready for its rows to be clicked.
     */
    static MainActivity home() {
        grant();
        MainActivity main = login();
        clickIn(R.id.tv_define);
        return main;
    }

    /** Types a code into the home screen's input dialog and confirms it. */
    private static void typeCode(String code) {
        ((EditText) dialog(R.id.et_tt_number).findViewById(R.id.et_tt_number)).setText(code);
        clickIn(R.id.tv_define);
    }

    /**
     * The result screen may only open after a server reply, so the helper waits until some
     * activity has been started before taking it as IndentResultActivity.
     */
    private static IndentResultActivity result(MainActivity main) {
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main, IndentResultActivity.class);
    }

    @Test
    public void scannedTicketIsVerifiedAndShown() {
        MainActivity main = login();
        clickIn(R.id.tv_define);
        click(row(main.recyclerView, 0));
        // With no permissions granted yet, row 0 first starts PermissionActivity. It asks for
        // camera and read-storage access, and answering both as granted finishes it.
        Intent ask = shadowOf(main).peekNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), App.context.getPackageManager().resolveActivity(ask, 0).activityInfo.name);
        PermissionActivity permissions = next(main, PermissionActivity.class);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(permissions).getNextStartedActivity().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        grant();
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(permissions.isFinishing());
        // Lets 250 ms of main-looper time pass, so work posted after the grant has run before
        // scan() reads the started activities.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // The scanned text carries the ticket code E20001 after a URL and a prefix; only the code
        // reaches the result, as tvTTNum shows.
        scan(main, "http://x/menpiao_E20001");
        IndentResultActivity result = result(main);
        assertEquals("核销成功", text(result, R.id.tvMsg));
        assertEquals("核销成功", text(result, R.id.tvState));
        assertEquals("类型：成人票", text(result, R.id.tvType));
        assertEquals("姓名：张三", text(result, R.id.tvName));
        assertEquals("电话：13812345678", text(result, R.id.tvPhone));
        assertEquals("沓沓号：E20001", text(result, R.id.tvTTNum));
    }

    @Test
    public void scannedMemberCodesGoAsTataNumbers() {
        MainActivity main = home();
        click(row(main.recyclerView, 0));
        // Both member forms end as plain tata numbers: a huiyuan_ code with a trailing newline
        // gives 300003, and a URL whose tail carries the number gives 300004.
        scan(main, "huiyuan_300003\n");
        assertEquals("沓沓号：300003", text(result(main), R.id.tvTTNum));
        click(row(main.recyclerView, 0));
        scan(main, "http://x?ta_id=300004&ercode_jiahaoyou300004");
        IndentResultActivity result = result(main);
        assertEquals("姓名：朱会员", text(result, R.id.tvName));
        assertEquals("类型：会员", text(result, R.id.tvType));
    }

    @Test
    public void typedCodesAreCheckedAndSentByTheirForm() {
        MainActivity main = home();
        click(row(main.recyclerView, 1));
        // Confirming the dialog while it is empty shows input_order_number.
        clickIn(R.id.tv_define);
        assertEquals(BaseText.input_order_number, toast());

        // An unknown ticket shows the server's message as a toast and starts no result screen. A
        // used ticket still opens the result with its used message and closes the dialog.
        typeCode("E99999");
        waitForToast("未找到该门票");
        assertNull(shadowOf(main).getNextStartedActivity());

        typeCode("E20002");
        IndentResultActivity used = result(main);
        assertEquals("该门票已使用", text(used, R.id.tvMsg));
        assertEquals("已核销过", text(used, R.id.tvState));
        assertFalse(dialog(R.id.et_tt_number).isShowing());

        // The purely numeric 300006 is sent in the member form, as the result showing a member's
        // name proves.
        click(row(main.recyclerView, 1));
        typeCode("300006");
        assertEquals("姓名：郭会员", text(result(main), R.id.tvName));
    }
}
