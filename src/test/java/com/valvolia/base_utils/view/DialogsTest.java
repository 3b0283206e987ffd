/*
 * Exercises the library's dialogs and the CodeCount countdown on a plain Robolectric activity.
 * Every listener appends a tag to the shared clicks list. Each test's closing assertEquals on that
 * list shows which callbacks ran and in what order, and the isShowing checks show which taps close
 * a dialog. Main-looper idling is used where RecyclerView rows or timer ticks need to happen
 * before the checks.
 */
package com.valvolia.base_utils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.SpannedString;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valvolia.base_utils.R;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.bean.OptListBean;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * JUnit makes a new instance for each test, so the activity and the clicks list start fresh
     * every time.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<String> clicks = new ArrayList<>();

    /**
     * Needs the id to name a TextView inside the dialog; a missing view gives a
     * NullPointerException, another view type a ClassCastException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void dialogsShowTheirTextsAndCallTheClickedButtonBeforeClosing() {
        Loading loading = new Loading(activity);
        loading.show("处理中...");
        assertEquals("处理中...", text(loading, R.id.txt_msg));

        ToastConfirmDialog confirm = CommonUtils.showConfirmDialog(activity, "发现新版本", "请更新后使用", "更新",
                v -> clicks.add("confirm yes"));
        confirm.show();
        assertEquals("发现新版本", text(confirm, R.id.tvTitle));
        assertEquals("请更新后使用", text(confirm, R.id.tvContent));
        // Back press leaves the confirm dialog showing, so only its button can close it.
        confirm.onBackPressed();
        assertTrue(confirm.isShowing());
        ((TextView) confirm.findViewById(R.id.butYes)).performClick();
        assertFalse(confirm.isShowing());

        ToastOptDialog opt = CommonUtils.showOptDialog(activity, "提示", "是否绑定身份", "取消", "去绑定",
                new ToastOptDialog.OnClickListener() {
                    @Override public void onNoClick(View v) { clicks.add("opt no"); }
                    @Override public void onYesClick(View v) { clicks.add("opt yes"); }
                });
        opt.show();
        assertEquals("去绑定", text(opt, R.id.butYes));
        // The cancel button maps to onNoClick, adding "opt no", and it also dismisses.
        opt.findViewById(R.id.butCancel).performClick();
        assertFalse(opt.isShowing());

        CustomWarringDialog warning = new CustomWarringDialog(activity, new CustomWarringDialog.OnClickListener() {
            @Override public void onYesClick(View btn) { clicks.add("warning yes"); }
            @Override public void onNoClick(View btn) { clicks.add("warning no"); }
        });
        warning.setTitle("警告");
        warning.setInfo("确定删除?");
        warning.show();
        assertEquals("确定删除?", text(warning, R.id.txt_dialog_info));
        warning.findViewById(R.id.btn_yes).performClick();
        assertFalse(warning.isShowing());
        assertEquals(Arrays.asList("confirm yes", "opt no", "warning yes"), clicks);
    }

    @Test
    public void anEmptyTextAndAnUnchosenItemKeepTheirDialogsOpen() {
        ToastEditOptDialog edit = ToastEditOptDialog.getDefault(activity, new ToastEditOptDialog.OnClickListener() {
            @Override public void onYesClick(View v, String msg) { clicks.add("edit " + msg); }
            @Override public void onNoClick(View v) { clicks.add("edit no"); }
        });
        edit.show();
        // With the input empty, yes still reaches onYesClick with "" (the "edit " entry) but the
        // dialog stays open; with "备注" typed it closes.
        edit.findViewById(R.id.butYes).performClick();
        assertTrue(edit.isShowing());
        edit.tvContent.setText("备注");
        edit.findViewById(R.id.butYes).performClick();
        assertFalse(edit.isShowing());

        ToastListOptDialog list = new ToastListOptDialog(activity, (v, bean) -> clicks.add("list " + (bean == null ? null : bean.getId())));
        list.setContent(new ArrayList<>(Arrays.asList(new OptListBean("1", "微信", false), new OptListBean("2", "支付宝", false))));
        list.show();
        // Idling lets the RecyclerView lay out its rows, so getChildAt returns them.
        shadowOf(Looper.getMainLooper()).idle();
        // With no row chosen, the listener is called with a null bean ("list null") and the dialog
        // stays open.
        list.findViewById(R.id.butYes).performClick();
        assertTrue(list.isShowing());
        RecyclerView rows = list.findViewById(R.id.content_list);
        rows.getChildAt(0).performClick();
        // Tapping row 0 and then row 1 leaves bean "2" as the choice, so yes reports "list 2" and
        // closes.
        rows.getChildAt(1).performClick();
        list.findViewById(R.id.butYes).performClick();
        assertFalse(list.isShowing());
        assertEquals(Arrays.asList("edit ", "edit 备注", "list null", "list 2"), clicks);
    }

    @Test
    public void aTitleSetAfterAnEmptyOneIsShownStyledOrNot() {
        // Listeners are null because only the title view is checked here.
        Dialog[] dialogs = {ToastOptDialog.getDefault(activity, null), ToastEditOptDialog.getDefault(activity, null),
                new ToastConfirmDialog(activity, null), new ToastListOptDialog(activity, null)};
        for (Dialog dialog : dialogs) {
            // An empty title hides tvTitle. A later Spanned title must show it again with the
            // plain text.
            dialog.setTitle("");
            assertEquals(View.GONE, dialog.findViewById(R.id.tvTitle).getVisibility());
            dialog.setTitle(new SpannedString("提示"));
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.tvTitle).getVisibility());
            assertEquals("提示", text(dialog, R.id.tvTitle));
        }
    }

    @Test
    public void codeCountCountsDownThenOffersANewCode() {
        TextView send = new TextView(activity);
        // A 60000 ms total with 1000 ms ticks: the first tick shows "60s后重发" and makes the view
        // unclickable.
        new CodeCount(send, 60000L, 1000L).start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60s后重发", send.getText().toString());
        assertFalse(send.isClickable());

        // 61 seconds run past the 60-second total, so the finish step restores the prompt,
        // clickability and colorPrimary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", send.getText().toString());
        assertTrue(send.isClickable());
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), send.getCurrentTextColor());
    }
}
