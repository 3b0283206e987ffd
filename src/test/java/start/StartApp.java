/*
 * Runs the app from its launch intent while playing the system's part in starting activities. A
 * stack of ActivityControllers holds the activities, newest on top. The loop in start() takes the
 * intents the app has started and either opens each one or answers it as a permission request, and
 * it removes activities that finished. It ends when the stack is empty or nothing has changed for
 * SETTLE_MS. The screen left on top is then printed as text and drawn into a PNG, the server being
 * stopped in any case.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvolia.base_utils.app.PreferenceDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import server.StandIn;
import server.StubServer;

/**
 * The README's start command (not a test; surefire runs only *Test classes unless asked for this one):
 * starts the stand-in server, runs the app in Robolectric as Android starts it (the manifest's application,
 * MainApplication, then its MAIN/LAUNCHER activity), follows each activity the app starts until a screen
 * stays, then prints that screen's activity and visible texts and writes a PNG of it under target/.
 * With -Dstart.token=1 the seeded account is signed in first (a stored token), as after an earlier login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** A screen that starts or finishes no activity within this time has stayed. */
    private static final long SETTLE_MS = 5000;
    /**
     * The action of the intents that requestPermissions starts; these are answered here rather
     * than opened as activities.
     */
    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    @Test
    public void start() throws Exception {
        StubServer server = StandIn.start();
        try {
            // a fresh install: the API's base URL is still to be fetched from the base-URL endpoint
            PreferenceDelegate.Companion.getPrefs().edit().remove("base_url_key").commit();
            // Only the exact value 1 signs in; any other value, or none, starts signed out.
            if ("1".equals(System.getProperty("start.token"))) {
                StandIn.signIn(server);
            }
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("START server " + server.baseUrl() + ", application " + app.getClass().getName());
            Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
            open(stack, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            // activities started by the one just opened come next, before those started earlier
            List<IntentForResult> pending = new ArrayList<>();
            // quietSince is reset whenever an activity starts, finishes or is answered, so the
            // loop ends only after SETTLE_MS without any of these.
            long quietSince = System.currentTimeMillis();
            while (!stack.isEmpty() && System.currentTimeMillis() - quietSince < SETTLE_MS) {
                shadowOf(Looper.getMainLooper()).idle();
                // The intents handed out now are put ahead of those still pending, so the newest
                // activity's starts are handled first.
                pending.addAll(0, startedInOrder(stack.peek().get()));
                if (!pending.isEmpty()) {
                    IntentForResult next = pending.remove(0);
                    if (REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                        // The request is answered on the activity now on top, which this code
                        // takes to be the one that asked.
                        answer(stack.peek().get(), next);
                    } else {
                        open(stack, next.intent);
                    }
                    quietSince = System.currentTimeMillis();
                } else if (closeFinished(stack)) {
                    quietSince = System.currentTimeMillis();
                } else {
                    // Nothing started or finished this round; the sleep gives the app's HTTP
                    // threads time to answer before the next idle.
                    Thread.sleep(50);
                }
            }
            if (stack.isEmpty()) {
                System.out.println("START the app closed every screen");
            } else {
                print(stack.peek().get());
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the intent's activity over the top one, which pauses. */
    private static void open(Deque<ActivityController<? extends Activity>> stack, Intent intent) throws Exception {
        System.out.println("START activity " + intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            // The old top is paused when another activity starts over it, and it is resumed in
            // closeFinished once everything above it has finished.
            stack.peek().pause();
        }
        // setup() brings the new activity to resumed and visible; asSubclass throws
        // ClassCastException if the intent names a class that is not an Activity.
        stack.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup());
    }

    /** Destroys the finished activities; the one left on top resumes. True if any was finished. */
    private static boolean closeFinished(Deque<ActivityController<? extends Activity>> stack) {
        boolean topClosed = false;
        boolean closed = false;
        // ArrayDeque.push adds at the head, so iteration runs from the top down, and finished
        // activities anywhere in the stack are removed, not only the top.
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> controller = it.next();
            if (controller.get().isFinishing()) {
                // Evaluated before the removal, so after a top is removed the next finished one
                // beneath it also counts as top; the flag notes that a different activity has come
                // to the front and needs resuming.
                topClosed |= controller == stack.peek();
                closed = true;
                it.remove();
                controller.pause().stop().destroy();
            }
        }
        // If every activity finished, nothing is resumed, and the loop in start() then ends on the
        // empty stack.
        if (topClosed && !stack.isEmpty()) {
            stack.peek().resume();
        }
        return closed;
    }

    /** The activities started since the last call, oldest first (Robolectric hands out the latest first). */
    private static List<IntentForResult> startedInOrder(Activity any) {
        List<IntentForResult> started = new ArrayList<>();
        for (IntentForResult next; (next = shadowOf(any).getNextStartedActivityForResult()) != null; ) {
            // Robolectric hands out the latest start first, so each one is inserted at index 0:
            // for starts A then B it returns B, then A, and the list ends as A, B.
            started.add(0, next);
        }
        // The application's own list of started activities is cleared too, so none of these starts
        // is read again from there.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return started;
    }

    /** The system's permission dialog: the user grants what the activity asked for. */
    private static void answer(Activity activity, IntentForResult request) {
        // The extra carries the permission names the activity passed to requestPermissions.
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        System.out.println("START permissions asked by " + activity.getClass().getName() + ", granted: " + String.join(", ", names));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so the activity's
        // callback sees every permission granted.
        activity.onRequestPermissionsResult(request.requestCode, names, new int[names.length]);
    }

    private static void print(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // The bitmap takes the decor view's laid-out size, and the NATIVE graphics mode makes draw
        // paint real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing and owned by this activity are added, their texts after a
            // (dialog) marker.
            if (dialog.isShowing() && dialog.getOwnerActivity() == activity) {
                View view = dialog.getWindow().getDecorView();
                texts.add("(dialog)");
                collect(view, texts);
                canvas.save();
                // Centres the dialog on the screen: a 600×400 dialog over a 1080×1920 screen is
                // drawn offset by (240, 760).
                canvas.translate((root.getWidth() - view.getWidth()) / 2f, (root.getHeight() - view.getHeight()) / 2f);
                view.draw(canvas);
                // restore undoes the translation, so each dialog is centred from the same origin.
                canvas.restore();
            }
        }
        // The path is relative to the working directory, and FileOutputStream overwrites the
        // picture of any earlier run.
        File png = new File("target/start-screen.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START screen " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("START   " + text);
        }
        System.out.println("START picture " + png);
    }

    /** The texts shown in the view tree, in layout order; an empty field shows its hint. */
    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                texts.add(text.getText().toString());
            } else if (text.getHint() != null && text.getHint().length() > 0) {
                // The hint goes in brackets so that it can be told apart from text the field
                // holds.
                texts.add("[" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
