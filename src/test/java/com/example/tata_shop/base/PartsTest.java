/*
 * Robolectric tests that build each part inside a bare FragmentActivity and drive it through
 * clicks and layout passes. They cover the recommend dialog's search, confirm and cancel buttons,
 * the number-choosing adapter's row texts and selection marks, and how a fragment reuses its
 * progress dialog. Assertions read toasts, shown dialogs and drawable resource ids through
 * Robolectric's shadows.
 */
package com.example.tata_shop.base;

import static com.example.tata_shop.ShopTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tata_shop.R;
import com.example.tata_shop.adapter.ChooseTTNumAdapter;
import com.example.tata_shop.bean.TTNumListBean;
import com.example.tata_shop.dialog.AddRecommentDialog;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The parts no screen calls yet, driven as a screen of the app would. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    /**
     * Smallest concrete BaseFragment whose progress dialog methods can be called; its content is a
     * bare TextView.
     */
    public static class Page extends BaseFragment {
        @Override
        protected View setInitView() {
            return new TextView(mContext);
        }
    }

    /**
     * Searching with an empty field must warn with a toast, confirming must pass BUTTON_POSITIVE
     * to the listener, and cancelling must close the dialog.
     */
    @Test
    public void addRecommendDialogChecksSearchCancelsAndConfirms() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        AddRecommentDialog dialog = new AddRecommentDialog.Builder(activity, (d, which) -> clicks.add(which)).create();
        dialog.show();
        click(dialog.findViewById(R.id.tv_search));
        assertEquals("请输入推荐人员沓沓号", ShadowToast.getTextOfLatestToast());
        click(dialog.findViewById(R.id.tv_define));
        // A list holding only BUTTON_POSITIVE also proves that the search click never reached the
        // listener.
        assertEquals(Arrays.asList(DialogInterface.BUTTON_POSITIVE), clicks);
        click(dialog.findViewById(R.id.tv_cancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void chooseAdapterShowsEachNumberAndMarksOneRowSelected() {
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ChooseTTNumAdapter adapter = new ChooseTTNumAdapter(R.layout.item_choose_tt_num);
        list.setAdapter(adapter);
        List<TTNumListBean> numbers = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // Gson's lenient parsing accepts the unquoted keys and single quotes, giving numbers
            // 300000 to 300002 with matching names and phones.
            numbers.add(new Gson().fromJson("{tt_number: '30000" + i + "', user_name: '会员" + i + "', user_phone: '1860000000" + i + "'}", TTNumListBean.class));
        }
        adapter.setNewData(numbers);
        activity.setContentView(list);
        // Selecting row 1 and then row 2 checks that moving the selection clears the mark on the
        // earlier row, not just sets it on the new one.
        for (int selected : new int[]{1, 2}) {
            adapter.setSelection(selected);
            // An explicit measure and layout create the view holders, since the test never waits
            // for a frame.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < 3; i++) {
                View row = list.findViewHolderForAdapterPosition(i).itemView;
                assertEquals(i == selected, row.isSelected());
                assertEquals("30000" + i, ((TextView) row.findViewById(R.id.tvTTNum)).getText().toString());
                assertEquals("会员" + i, ((TextView) row.findViewById(R.id.tvName)).getText().toString());
                assertEquals("1860000000" + i, ((TextView) row.findViewById(R.id.tvPhone)).getText().toString());
                // The point's background resource id shows which shape was drawn: all_cicle_shape
                // for the selected row only.
                assertEquals(i == selected ? R.drawable.all_cicle_shape : R.drawable.xian_cicle_shape,
                        shadowOf(row.findViewById(R.id.ivPoint).getBackground()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void fragmentShowsOneProgressDialogAtATime() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // A second show while one dialog is open must not add another. After stop, a new show must
        // open a fresh dialog with the new message.
        page.showProgressDialog(activity, false);
        Dialog shown = ShadowDialog.getLatestDialog();
        page.showProgressDialog(activity, true, "加载中");
        // Still one dialog: the second request, made while the first was showing, did not open
        // another.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertTrue(shown.isShowing());
        page.stopProgressDialog();
        assertFalse(shown.isShowing());
        page.showProgressDialog(activity, true, "加载中");
        // The count includes the dismissed first dialog, so 2 means exactly one new dialog was
        // opened.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals("加载中", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
    }
}
