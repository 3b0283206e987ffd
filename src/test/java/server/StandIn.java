/*
 * Connects the tests to a StubServer and waits on the app. start() launches a server on the port
 * kept from the first start and writes its URL into the app's preferences. signIn() logs in over
 * HTTP and stores the session values in the preferences. await() and the helpers built on it poll
 * the main looper until an HTTP answer, arriving on another thread, has changed the app. The
 * static port is the only state shared between tests.
 */
package server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.valvolia.base_utils.app.PreferenceDelegate;
import com.valvolia.base_utils.view.Loading;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Test side of the stand-in server: a fresh server (state from the seed) for each test, always on the
 * port the first one got, because the app's HTTP clients keep the base URL they were built with.
 */
public final class StandIn {
    /**
     * Passed to every start; it is 0 until the first start has run, and afterwards holds that
     * first server's port.
     */
    private static int port;

    private StandIn() {
    }

    /**
     * Starts a fresh server and points the app's settings at it (the preferences must be initialised).
     * Android starts each app run in a new process; these tests share one JVM, where ARouter keeps the
     * application of the first test (a static it sets once): it is handed this test's application.
     */
    public static StubServer start() throws Exception {
        // _ARouter keeps mContext in a static field; reflection replaces it with the current
        // test's application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        StubServer server = StubServer.start(port);
        // The port is cut from a base URL ending in ':port/'; for one ending ':43121/' the pattern
        // keeps 43121.
        port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        // commit rather than apply, so the URLs are written before the first screen is built.
        PreferenceDelegate.Companion.getPrefs().edit()
                .putString("legacy_base_url_key", server.baseUrl())
                .putString("base_url_key", server.baseUrl())
                .commit();
        return server;
    }

    /**
     * What a login of the seeded account through LoginActivity leaves behind: the session token and
     * the user preferences, issued by the server's own /login.
     */
    public static void signIn(StubServer server) throws IOException {
        // baseUrl() ends with '/', as the pattern above requires, so appending login gives the
        // login path.
        HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "login").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write("{\"mobile\":\"13800138000\",\"pwd\":\"abc123\",\"type\":\"2\"}".getBytes(StandardCharsets.UTF_8));
        }
        JsonObject login;
        try (Reader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            // The fields read below come from the answer's data object; JsonObject.get returns
            // null for a missing field, and getAsString on it would then throw.
            login = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data");
        }
        // commit writes synchronously, so an activity built next already finds the signed-in
        // values.
        PreferenceDelegate.Companion.getPrefs().edit()
                .putString("token", login.get("token").getAsString())
                .putString("tel", "13800138000")
                .putString("id", login.get("id").getAsString())
                .putString("name", login.get("name").getAsString())
                .putString("type", login.get("type").getAsString())
                .commit();
    }

    /** The next activity the app starts, once it has started one. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        // The assignment inside the condition keeps the intent that the poll found; a one-element
        // array is used because a lambda cannot assign a local variable.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void awaitToast(String text) throws InterruptedException {
        // Comparing with text.equals makes a missing latest toast, null, count as not yet shown.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Whether a screen's loading dialog is still up. */
    public static boolean loading() {
        // The list also holds dialogs shown earlier, so only those still showing count.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof Loading && d.isShowing());
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Runs the main looper until the condition holds; the HTTP calls answer on their own threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // The wall clock bounds the wait, not the looper's clock, since the HTTP answers come from
        // real threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round runs what those threads posted to the main looper before the condition is
            // checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there within 10 s");
            }
            // The 20 ms sleep gives the HTTP threads time to answer between rounds.
            Thread.sleep(20);
        }
    }
}
