/*
 * Robolectric tests that log in, open the settings screen from the home screen and check each of
 * its rows against the ShopServer backend: the subscribe switch, the merchant QR code with
 * binding, unbinding and saving, the password change, the two rule pages, the phone row and
 * logout. Every test starts from settings(), which also keeps the home activity in the main field
 * so that logout can check that both screens finish. Results are checked in three ways: through
 * the views and toasts, through the values PrefUtils stored, and by asking the server directly
 * with ask().
 */
package com.example.tata_shop.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.example.tata_shop.R;
import com.example.tata_shop.ShopTest;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.bean.LoginBean;
import com.example.tata_shop.bean.StateChangeBean;
import com.example.tata_shop.utils.PrefUtils;

import org.junit.Test;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import shopserver.ShopServer;

/** Settings, the merchant QR code, the password change and the rule pages. */
public class SettingsTest extends ShopTest {

    /**
     * Home activity from the last settings() call; only the logout test reads it, to see that
     * logout also finishes the home screen.
     */
    private MainActivity main;

    /**
     * Grants the camera and storage permissions first, because the QR code tests scan and save an
     * image. It then logs in, accepts the first-run dialog with tv_define, and opens row 5, which
     * StartTest's iconsOpenTheirScreens maps to SettingActivity.
     */
    private SettingActivity settings() {
        VerifyTest.grant();
        main = login();
        clickIn(R.id.tv_define);
        click(row(main.recyclerView, 5));
        return next(main, SettingActivity.class);
    }

    /**
     * Reads with null as the default, so the logout test can tell a key emptied to "" apart from
     * one that was never written.
     */
    private static String stored(String key) {
        return PrefUtils.getString(App.context, key, null);
    }

    @Test
    public void subscribeSwitchShowsAndSavesTheState() {
        SettingActivity settings = settings();
        Switch button = settings.findViewById(R.id.switch_button);
        // the opening round-trip: the status, the save that its setChecked(true) sends, the status after that save
        waitFor(() -> ShopServer.calls("spotsubscribestatus") == 2 && ShopServer.calls("subscribestatussave") == 1);
        settle();
        assertTrue(button.isChecked());
        // Turning the switch off must lead to a third status request. The server is then asked
        // directly, for scenic 8 as stored at login, whether subscribe_status became "0".
        button.performClick();
        waitFor(() -> ShopServer.calls("spotsubscribestatus") == 3);
        settle();
        assertFalse(button.isChecked());
        assertEquals("0", ask("spotsubscribestatus", Collections.singletonMap("scenic_id", "8"), StateChangeBean.class).getData().getSubscribe_status());
    }

    @Test
    public void menuRowsOpenTheirScreensAndPages() {
        SettingActivity settings = settings();
        click(row(settings.recyclerView, 0));
        assertEquals(EWCodeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(row(settings.recyclerView, 1));
        assertEquals(ChangePSWActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // Each entry pairs a URL with a title, and index i matches row 2 + i: row 2 opens the
        // member rule page and row 3 the privacy page.
        String[][] pages = {{"https://shop-api.example:99/rule/member_rule.html", "用户协议"}, {"https://shop-api.example:99/rule/privacy_rule.html", "隐私政策"}};
        for (int i = 0; i < 2; i++) {
            click(row(settings.recyclerView, 2 + i));
            CommonWebActivity web = next(settings, CommonWebActivity.class);
            assertEquals(pages[i][1], text(web, R.id.tv_title));
            assertEquals(pages[i][0], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        }
        // Row 4 shows a dialog whose message contains the phone number; confirming it starts a
        // tel: intent for the same number.
        click(row(settings.recyclerView, 4));
        assertTrue(((TextView) dialog(R.id.tv_message).findViewById(R.id.tv_message)).getText().toString().contains("0000-00000000"));
        clickIn(R.id.tv_define);
        assertEquals("tel:0000-00000000", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutConfirmsClearsTheLoginAndOpensLogin() {
        SettingActivity settings = settings();
        // Logout asks for confirmation first. After tv_define the login values are reset rather
        // than removed: isLogin becomes "no" and both ids become empty strings.
        click(settings.findViewById(R.id.btExit));
        clickIn(R.id.tv_define);
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        assertEquals("no", stored("isLogin"));
        assertEquals("", stored("shop_id"));
        assertEquals("", stored("scenic_id"));
    }

    @Test
    public void qrCodeIsBoundThenSaved() {
        SettingActivity settings = settings();
        click(row(settings.recyclerView, 0));
        EWCodeActivity code = next(settings, EWCodeActivity.class);
        // Login stored tata_number 100200 and ew_type "bangding", so this screen shows that
        // number, and the first btSave press opens the bind dialog instead of saving.
        assertEquals("沓沓号：100200", text(code, R.id.tvNoNum));
        assertNotNull(((ImageView) code.findViewById(R.id.ivCode)).getDrawable());

        click(code.findViewById(R.id.btSave));
        Dialog bind = dialog(R.id.tv_search);
        // Confirming before any number has been found is refused with search_one_people, so the
        // dialog stays open for the scan and the typed search below.
        clickIn(R.id.tv_define);
        assertEquals(BaseText.search_one_people, toast());
        clickIn(R.id.iv_scan);
        // A member code scanned from the dialog fills tvTTNum with 300005; typing 300006 and
        // searching replaces it before the binding is confirmed.
        VerifyTest.scan(code, "huiyuan_300005");
        waitFor(() -> "300005".equals(((TextView) bind.findViewById(R.id.tvTTNum)).getText().toString()));
        ((EditText) bind.findViewById(R.id.et_tt_number)).setText("300006");
        clickIn(R.id.tv_search);
        waitFor(() -> "300006".equals(((TextView) bind.findViewById(R.id.tvTTNum)).getText().toString()));
        clickIn(R.id.tv_define);
        waitForToast("绑定成功");
        assertFalse(bind.isShowing());
        // Binding sets ew_type to "save" and shows tv_right, the unbind control, so the next
        // btSave press saves the picture instead of opening the dialog.
        assertEquals("save", stored("ew_type"));
        assertEquals(View.VISIBLE, code.findViewById(R.id.tv_right).getVisibility());

        click(code.findViewById(R.id.btSave));
        clickIn(R.id.tv_define);
        // Exactly one non-empty file in the public pictures folder shows that the image was
        // written once.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
        assertEquals("图片已保存到相册", toast());
    }

    @Test
    public void boundQrCodeIsUnbound() {
        SettingActivity settings = settings();
        click(row(settings.recyclerView, 0));
        EWCodeActivity code = next(settings, EWCodeActivity.class);
        click(code.findViewById(R.id.btSave));
        Dialog bind = dialog(R.id.tv_search);
        ((EditText) bind.findViewById(R.id.et_tt_number)).setText("300003");
        clickIn(R.id.tv_search);
        waitFor(() -> "300003".equals(((TextView) bind.findViewById(R.id.tvTTNum)).getText().toString()));
        clickIn(R.id.tv_define);
        waitForToast("绑定成功");

        // tv_right unbinds after a confirmation. ew_type goes back to "bangding", tv_right is
        // hidden again, and no picture has been saved along the way.
        click(code.findViewById(R.id.tv_right));
        clickIn(R.id.tv_define);
        waitForToast("解绑成功");
        assertEquals("bangding", stored("ew_type"));
        assertEquals(View.GONE, code.findViewById(R.id.tv_right).getVisibility());
        assertEquals(View.VISIBLE, code.findViewById(R.id.tvNoNum).getVisibility());
        String[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list();
        assertTrue(saved == null || saved.length == 0);
        // The server's own login reply for shop01 must also report the code as unbound, which
        // shows the change reached the server and not only the local values.
        Map<String, String> account = new HashMap<>();
        account.put("account", "shop01");
        account.put("password", "123456");
        assertEquals("bangding", ask("login", account, LoginBean.class).getData().getEw_type());
    }

    @Test
    public void passwordIsCheckedInOrderAndChanged() {
        SettingActivity settings = settings();
        click(row(settings.recyclerView, 1));
        ChangePSWActivity change = next(settings, ChangePSWActivity.class);
        // Each row holds the old password, the new one, the repeat and the expected toast. Each
        // row fills one more field than the last, so the toasts prove the checks run in this
        // order: old empty, new empty, repeat empty, repeat differs, new equals old.
        String[][] cases = {{"", "", "", BaseText.input_old_psw}, {"123456", "", "", BaseText.input_new_psw},
                {"123456", "654321", "", BaseText.input_new_psw_once}, {"123456", "654321", "654320", BaseText.psw_no_equ},
                {"123456", "123456", "123456", BaseText.old_new}};
        for (String[] c : cases) {
            type(change, R.id.etOldPsw, c[0]);
            type(change, R.id.etNewPsw, c[1]);
            type(change, R.id.etOncePsw, c[2]);
            click(change.findViewById(R.id.tvChange));
            assertEquals(c[3], toast());
        }
        // A wrong old password passes every local check and is refused by the server with its own
        // message. The screen stays open, so only the old field is retyped.
        type(change, R.id.etOldPsw, "000000");
        type(change, R.id.etNewPsw, "654321");
        type(change, R.id.etOncePsw, "654321");
        click(change.findViewById(R.id.tvChange));
        waitForToast("原密码错误");
        assertFalse(change.isFinishing());
        type(change, R.id.etOldPsw, "123456");
        click(change.findViewById(R.id.tvChange));
        waitForToast("修改成功");
        assertTrue(change.isFinishing());

        // Setting isLogin to "no" keeps LoginActivity from going straight home, as
        // storedLoginGoesStraightToHome shows, so the new password 654321 can be tried. The login
        // screen finishing means that password was accepted.
        PrefUtils.putString(App.context, "isLogin", "no");
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.etAccount, "shop01");
        type(login, R.id.etPsw, "654321");
        click(login.findViewById(R.id.btLogin));
        waitFor(login::isFinishing);
    }
}
