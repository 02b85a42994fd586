package com.example.tata_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.tata_shop.base.App;
import com.example.tata_shop.base.BaseText;
import com.example.tata_shop.myhttp.MyHttpUtils;
import com.example.tata_shop.myhttp.RequestCallBack;
import com.example.tata_shop.ui.LoginActivity;
import com.example.tata_shop.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/** Drives the app as a person would, against the shop server stand-in (reset before each test). */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {

    /**
     * The server is reset here before each test.
     */
    @Before
    public void startServer() throws Exception {
        ShopServer.start();
    }

    /** No request of one test may land in the next. */
    @After
    public void settleRequests() {
        settle();
    }

    /**
     * Runs the main looper until no request of the app's is under way and every answer has been
     * handled: quiet for five checks in a row, so that a request an answer starts is seen too.
     */
    public static void settle() {
        ThreadPoolExecutor requests;
        try {
            // Reads the app's private executor by reflection, so renaming EXECUTOR breaks every
            // test that settles.
            Field executor = MyHttpUtils.class.getDeclaredField("EXECUTOR");
            executor.setAccessible(true);
            requests = (ThreadPoolExecutor) executor.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        int[] quiet = {0};
        // Counts quiet checks in a row, and any busy check resets the count to 0. With 10 ms
        // between checks, five quiet checks take at least about 50 ms.
        waitFor(() -> (quiet[0] = requests.getActiveCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet[0] + 1 : 0) == 5);
    }

    /** Runs the main looper until the condition holds (server answers arrive on it). */
    public static void waitFor(BooleanSupplier condition) {
        // Each wait has 10 seconds before it fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before every check, so answers already posted are handled before
            // the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails only after the condition has been checked once more past the deadline.
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void click(View view) {
        // performClick returns false when the view has no click listener, so an unwired view fails
        // here. The idle call then runs work the click posted.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the screen through create, start and resume, so it is visible when returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that from asked for, checking which one it is. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent, so each started screen can be taken only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The newest shown dialog that holds this view. */
    public static Dialog dialog(int viewId) {
        java.util.List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches from the newest dialog back, so the latest dialog holding the view wins.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).findViewById(viewId) != null) {
                return dialogs.get(i);
            }
        }
        throw new AssertionError("no dialog with that view");
    }

    /** Clicks a view of the newest dialog that holds it. */
    public static void clickIn(int viewId) {
        click(dialog(viewId).findViewById(viewId));
    }

    /** Clicks row position of a list, waiting for it to be laid out. */
    public static View row(RecyclerView list, int position) {
        // A fixed 1080 by 20000 size lays out many rows at once. A row below that height gets no
        // holder, and the assertion below fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The rows a list holds, shown or not. */
    public static int size(RecyclerView list) {
        // Counts the adapter's data, not the views bound on screen.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** The stand-in's answer to one request, asked as the app asks. */
    public static <T> T ask(String name, Map<String, String> params, Class<T> type) {
        AtomicReference<T> answer = new AtomicReference<>();
        // Errors are ignored, so a failing request makes the wait below time out.
        MyHttpUtils.postHttpMessage("https://shop-api.example:99/api/business/" + name, params, type, new RequestCallBack<T>() {
            @Override
            public void requestSuccess(T bean) {
                answer.set(bean);
            }

            @Override
            public void requestError(String msg, int code) {
            }
        });
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    private static NetworkInfo network;

    /** Takes the network away, or gives it back. */
    public static void online(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) App.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved when going offline and restored when coming back. Calling
        // online(true) first restores null, which also leaves no network.
        network = on ? network : manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(on ? network : null);
    }

    /**
     * Loads more once with no network (refused with a toast) and once again with it: the page that
     * the second load asks for, which a load-more that could not be sent must give back.
     */
    public static String pageAfterOfflineLoadMore(Runnable loadMore, String name) {
        int calls = ShopServer.calls(name);
        online(false);
        loadMore.run();
        // The refused load must show the check_net toast.
        assertEquals(BaseText.check_net, toast());
        online(true);
        loadMore.run();
        // Of the two attempts, exactly one request reaches the server.
        waitFor(() -> ShopServer.calls(name) == calls + 1);
        // Returns the page field of the last form the server received under this name.
        return ShopServer.lastForm(name).get("page");
    }

    /** Logs in with the seed account from the launcher and opens the home screen. */
    public static MainActivity login() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.etAccount, "shop01");
        type(login, R.id.etPsw, "123456");
        click(login.findViewById(R.id.btLogin));
        // The login screen finishes only after a successful answer.
        waitFor(login::isFinishing);
        MainActivity main = next(login, MainActivity.class);
        // The seed account's home list holds seven entries once loaded.
        waitFor(() -> main.findViewById(R.id.recyclerView) != null && ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 7);
        return main;
    }
}
