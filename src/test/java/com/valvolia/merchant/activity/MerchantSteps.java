/*
 * Drives the merchant screens in Robolectric as a user would, and waits for the app's HTTP answers
 * to reach the UI. Every activity is built through open(), which records its controller in the
 * shared opened list so that closeAll() can tear it down after the test. The open* helpers chain a
 * dashboard, a picked date and a followed intent, each waiting through StandIn.await or settle for
 * totals that appear only once the server has replied. tap, row, pickDate and toast idle the main
 * looper themselves, so the work their clicks posted has run before they return.
 */
package com.valvolia.merchant.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.valvolia.base_utils.app.AppUtils;
import com.valvolia.base_utils.app.CacheManager;
import com.valvolia.merchant.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandIn;

/**
 * What a user does on the merchant screens, for this package's tests: open the dashboard, pick in
 * the date pickers, tap list rows, follow a started screen. Screens opened here are closed by
 * {@link #closeAll()}, so that no dashboard of one test answers the update events of another.
 */
final class MerchantSteps {
    /**
     * Static, so it outlives a single test; only closeAll tears down its entries and empties it.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private MerchantSteps() {
    }

    /** Like StandIn.await, with the clock moving on, which the refresh layout's animations need. */
    static void settle(BooleanSupplier condition) throws InterruptedException {
        StandIn.await(() -> {
            // Moving the clock 50 ms on each poll lets delayed main-thread work such as animation
            // frames run, which a plain idle() leaves queued because it does not advance time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /**
     * Waits until the screen's refresh layout is back at rest: while its last refresh still
     * finishes (an animation), a new autoRefresh is ignored.
     */
    static void atRest(Activity screen) throws InterruptedException {
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        settle(() -> refresh.getState() == RefreshState.None);
    }

    /**
     * Opens the dashboard with the update prompt flag as given ("1": declined before, no prompt;
     * null: as it is) and waits for today's totals, which are none.
     */
    static MerchantMainActivity openDashboard(String updateFlag) throws InterruptedException {
        if (updateFlag != null) {
            // Written before the activity is built, so the flag is already stored when the
            // dashboard starts.
            CacheManager.getDefault().putForever(updateKey(), updateFlag);
        }
        MerchantMainActivity dashboard = open(MerchantMainActivity.class, null);
        // Waiting for the first load's total means the server has answered before the caller acts
        // on the dashboard.
        StandIn.await(() -> text(dashboard, R.id.txt_count_money).equals("0.0元"));
        return dashboard;
    }

    /** Opens the dashboard on 2025-06-12, the seeded day with the most orders, and waits for its first page. */
    static MerchantMainActivity openDashboardOnSeededDay() throws InterruptedException {
        MerchantMainActivity dashboard = openDashboard("1");
        pickDate(MerchantMainActivity.getTopView(dashboard).findViewById(R.id.txt_date), 2025, 6, 12);
        // settle rather than await, because the refresh layout animates; 30 is the first page,
        // while the day holds 35 orders, the rest coming through load-more as
        // MonthOfDayBillActivityTest shows.
        settle(() -> text(dashboard, R.id.txt_count_money).equals("487.4元")
                && MerchantMainActivity.getAdapter(dashboard).getData().size() == 30);
        return dashboard;
    }

    static String updateKey() {
        return AppUtils.Companion.getCacheKey(RuntimeEnvironment.getApplication());
    }

    /** From the dashboard's month link, the monthly bill of June 2025 picked in its month picker. */
    static MonthlyBillActivity openJuneBill() throws InterruptedException {
        MerchantMainActivity dashboard = openDashboard("1");
        MerchantMainActivity.getTopView(dashboard).findViewById(R.id.txt_month).performClick();
        // The month link starts the monthly bill through an intent; started() picks it up and
        // open() builds the activity from it.
        MonthlyBillActivity bill = open(MonthlyBillActivity.class, started(MonthlyBillActivity.class));
        // Row 0 of the month list is its head row, which carries the month's totals.
        View head = row(bill.findViewById(R.id.order_info_list), 0);
        // The total first reads 0.0 for the month the screen opens on, and changes to 744.9 only
        // once the picked month's totals arrive.
        settle(() -> text(head, R.id.txt_total_money).equals("0.0"));
        // Waiting for rest before picking keeps a refresh that the pick starts from being ignored
        // while the first one still finishes.
        atRest(bill);
        pickDate(bill.findViewById(R.id.txt_title), 2025, 6, null);
        settle(() -> text(head, R.id.txt_total_money).equals("744.9"));
        return bill;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the returned activity is
        // already resumed and on screen.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    static void closeAll() {
        for (ActivityController<?> controller : opened) {
            // Only activities not yet destroyed are taken through pause, stop and destroy; any the
            // test or the app already destroyed are skipped.
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        opened.clear();
    }

    /** Taps the view, then turns the picker's wheels as a finger would (day null: a year-month picker) and confirms. */
    static void pickDate(View opener, int year, int month, Integer day) {
        opener.performClick();
        // Idling runs the click's posted work, so the picker dialog exists before getLatestDialog
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are collected in view-tree order, which this code takes as year, month and day.
        find(picker, NumberPicker.class, wheels);
        turn(wheels.get(0), year);
        turn(wheels.get(1), month);
        if (day != null) {
            turn(wheels.get(2), day);
        }
        List<TextView> texts = new ArrayList<>();
        find(picker, TextView.class, texts);
        // get() throws NoSuchElementException if no TextView in the dialog carries that text.
        texts.stream().filter(t -> t.getText().toString().equals("确定")).findFirst().get().performClick();
    }

    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        // setValue does not notify the listener, so the listener is called by hand with the old
        // and new value, as a user's scroll of the wheel would.
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(wheel, old, value);
        }
    }

    private static <V extends View> void find(View view, Class<V> type, List<V> found) {
        // A matching view is collected without searching inside it; only views that do not match
        // are descended into.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** Scrolls the row at the adapter position into view and taps it. */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // scrollToPosition only requests a layout; idling runs it, so the row's view holder exists
        // before findViewHolderForAdapterPosition, which gives null for a row not laid out.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling again runs what the click posted, such as the startActivity a test then reads
        // through started().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row's view at the adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen started for the class, passing over others (the permission requests at start). */
    static Intent started(Class<?> screen) {
        Intent intent;
        do {
            // Each call removes one intent from the application's queue, so intents for other
            // screens are dropped for good; when none is left the loop ends and null is returned.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(screen.getName())));
        return intent;
    }

    static String text(Activity screen, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The latest toast's text, once the posted toast is shown. */
    static String toast() {
        // The toast is posted to the main looper, so the looper is idled before the latest toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
