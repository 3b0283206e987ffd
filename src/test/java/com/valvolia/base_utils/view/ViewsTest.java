/*
 * Robolectric tests for the library's custom views. They cover ListPopup and
 * BaseListOptPopupWindow shown against the activity's content frame, ChoiceMenuView's single
 * check, CircleView and RotateTextView drawn into bitmaps in native graphics mode,
 * MultiImageView's rows, and CustomViewPager's scroll lock. Listeners record positions in the
 * shared picked list, which a fresh test instance empties every time.
 */
package com.valvolia.base_utils.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valvolia.base_utils.R;
import com.valvolia.base_utils.adapter.MenuListAdapter;
import com.valvolia.base_utils.bean.FileInfo;
import com.valvolia.base_utils.bean.MenuBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * The content frame of an already set-up activity serves as the anchor that popups are shown
     * against.
     */
    private final View anchor = activity.findViewById(android.R.id.content);
    private final List<Integer> picked = new ArrayList<>();

    /**
     * The view must already be laid out: Bitmap.createBitmap throws on a zero width or height.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void popupsShowTheirContentAndTheListMarksTheCheckedItemAndHandsOnTheTappedOne() {
        List<MenuBean> menu = new ArrayList<>(Arrays.asList(new MenuBean(null, "全部窗口", false),
                new MenuBean(null, "一号窗口", false), new MenuBean(null, "二号窗口", false)));
        // "一号窗口" is the checked info, so row 1 should carry the check mark. The listener adds the
        // tapped position to picked.
        ListPopup popup = new ListPopup(activity, "一号窗口", menu, ViewGroup.LayoutParams.MATCH_PARENT, 0,
                (adapter, view, position) -> picked.add(position)).show(anchor, true);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = (RecyclerView) popup.getContentView();
        assertTrue(rows.isAttachedToWindow());
        // Row 1 shows the check icon and colorPrimary text, row 0 hides the icon, and the last row
        // hides its divider line.
        View checked = rows.getChildAt(1);
        assertEquals(View.VISIBLE, checked.findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.view_line).getVisibility());
        int primary = ContextCompat.getColor(activity, R.color.colorPrimary);
        assertEquals(primary, ((TextView) checked.findViewById(R.id.txt_item)).getCurrentTextColor());
        rows.getChildAt(2).performClick();
        assertEquals(Arrays.asList(2), picked);
        ((MenuListAdapter) rows.getAdapter()).selectItemByInfo("二号窗口");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.iv_select).getVisibility());
        assertEquals(ContextCompat.getColor(activity, R.color.color_4d), ((TextView) rows.getChildAt(1).findViewById(R.id.txt_item)).getCurrentTextColor());
        popup.dismissPop();
        assertFalse(rows.isAttachedToWindow());

        BaseListOptPopupWindow options = new BaseListOptPopupWindow(activity);
        TextView latest = new TextView(activity);
        // Two views are added but ll_root ends up holding only the latest, so each addContentView
        // replaces what came before.
        options.addContentView(new TextView(activity));
        options.addContentView(latest);
        options.show(anchor, false);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout root = options.getContentView().findViewById(R.id.ll_root);
        assertEquals(1, root.getChildCount());
        assertSame(latest, root.getChildAt(0));
        assertTrue(root.isAttachedToWindow());
    }

    @Test
    public void theChoiceMenuChecksOnlyTheTappedItem() {
        ColorDrawable check = new ColorDrawable(Color.BLUE);
        ChoiceMenuView choices = new ChoiceMenuView(activity, new ColorDrawable(Color.GRAY), check);
        // The listener receives the tapped index.
        choices.setmOnItemClickListener((textView, index) -> picked.add(index));
        choices.addItems(Arrays.asList("今日", "本月"));
        // After tapping 1 and then 0, only item 0 is checked: its text is colorPrimary and it
        // carries the very check drawable as an ImageSpan. Item 1 is back to color66.
        choices.getChildAt(1).performClick();
        choices.getChildAt(0).performClick();
        assertEquals(Arrays.asList(1, 0), picked);
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), ((TextView) choices.getChildAt(0)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.color66), ((TextView) choices.getChildAt(1)).getCurrentTextColor());
        Spanned first = (Spanned) ((TextView) choices.getChildAt(0)).getText();
        assertSame(check, first.getSpans(0, first.length(), ImageSpan.class)[0].getDrawable());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void circlesAreDrawnInTheirColoursAndTheRotateTextShrinksToFit() {
        // Attributes: content colour, circle_size 10px, border_size 4px, border_padding 4.
        CircleView circle = new CircleView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.content_color, "#FF00AA00").addAttribute(R.attr.circle_size, "10px")
                .addAttribute(R.attr.border_size, "4px").addAttribute(R.attr.border_padding, "4").build());
        // The height spec asks for exactly 300, yet the test expects a measured height of 100.
        circle.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        assertEquals(100, circle.getMeasuredHeight());
        circle.layout(0, 0, 100, 100);
        Bitmap dot = draw(circle);
        // The centre pixel has the content colour, while (30,30), about 28 px from the centre,
        // stays fully transparent (0).
        assertEquals(0xFF00AA00, dot.getPixel(50, 50));
        assertEquals(0, dot.getPixel(30, 30));

        // Eight CJK characters at 40 px are far wider than 100 px, so the view must shrink its
        // text size until measureText fits within the width.
        RotateTextView badge = new RotateTextView(activity, null);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40);
        badge.setText("一二三四五六七八");
        badge.setColor(Color.RED);
        badge.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        badge.layout(0, 0, 100, 100);
        Bitmap round = draw(badge);
        assertTrue(badge.getTextSize() < 40);
        assertTrue(badge.getPaint().measureText("一二三四五六七八") <= 100);
        // The colour set with setColor shows near the bottom centre, while the corner pixel (2,2)
        // stays transparent.
        assertEquals(Color.RED, round.getPixel(50, 97));
        assertEquals(0, round.getPixel(2, 2));
    }

    @Test
    public void multiImagesFillRowsOfThreeAndHandOnTheTappedImage() {
        // Five images give rows of three: one full row and one row of two.
        MultiImageView images = new MultiImageView(activity);
        images.setOnItemClickListener((view, position) -> picked.add(position));
        List<FileInfo> files = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            files.add(new FileInfo(R.mipmap.base_iv_choice));
        }
        images.setList(files);
        assertEquals(2, images.getChildCount());
        assertEquals(3, ((ViewGroup) images.getChildAt(0)).getChildCount());
        assertEquals(2, ((ViewGroup) images.getChildAt(1)).getChildCount());
        // Index 4 is the second image of the second row; the listener gets the flat index, not a
        // per-row one.
        images.getImageView(4).performClick();
        assertEquals(Arrays.asList(4), picked);
    }

    /**
     * Down at x=280, a short move to 240 to start the drag, then a long move to 20 and up: 260 px
     * leftward in a 300 px wide pager.
     */
    private static void swipeLeft(ViewPager pager) {
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 280, 50, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 240, 50, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 20, 50, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 20, 50, 0));
    }

    @Test
    public void aLockedPagerIgnoresSwipes() {
        CustomViewPager pager = new CustomViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                return page;
            }
        });
        // The pager is sized 300×100 so that the swipe coordinates fall inside it. Idling lays it
        // out and creates its pages.
        activity.setContentView(pager, new ViewGroup.LayoutParams(300, 100));
        shadowOf(Looper.getMainLooper()).idle();
        // Locked, the swipe leaves page 0; once unlocked, the same swipe moves to page 1.
        pager.setCanScroll(false);
        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());
        pager.setCanScroll(true);
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
    }
}
