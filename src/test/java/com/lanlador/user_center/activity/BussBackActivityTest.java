/*
 * Robolectric tests of BussBackActivity, the feedback screen, opened for the signed-in seeded
 * account. Text is typed and sent with the right-hand title action. The tests check the length
 * counter, which suggestions the server received, the closing toast and dialog, and the case where
 * the server rejects the session token, which clears the token and sends the user to
 * LoginActivity.
 */
package com.lanlador.user_center.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanlador.hopemerchant.activity.LoginActivity;
import com.lanlador.user_center.R;
import com.valvolia.base_utils.app.PreferenceDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import server.StandIn;
import server.StandInTest;

@RunWith(RobolectricTestRunner.class)
public class BussBackActivityTest extends StandInTest {
    private Activity feedback;

    /**
     * Runs before each test, so every test gets a signed-in session and a fresh feedback screen.
     */
    @Before
    public void openFeedback() throws Exception {
        StandIn.signIn(server);
        feedback = Robolectric.buildActivity(BussBackActivity.class).setup().get();
    }

    private void submit(String text) {
        ((EditText) feedback.findViewById(R.id.edit_buss)).setText(text);
        // The right-hand title text acts as the send button.
        feedback.findViewById(R.id.txt_right).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aCountedSuggestionIsSentAndStored() throws Exception {
        submit("窗口排队太久");
        // The counter shows characters typed out of 100: this suggestion has 6 characters, giving
        // "6/100".
        assertEquals("6/100", ((TextView) feedback.findViewById(R.id.txt_count)).getText().toString());
        StandIn.await(feedback::isFinishing);
        StandIn.await(() -> "提交成功！感谢您的宝贵意见！".equals(toast()));
        // Exactly one suggestion reached the server, with its text unchanged.
        assertEquals(Collections.singletonList("窗口排队太久"), server.suggestions());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anEmptyOrTooLongSuggestionIsNotSent() throws Exception {
        submit("");
        StandIn.await(() -> "请填写您的宝贵意见!".equals(toast()));

        // Fills 101 NUL characters and replaces each with the same character, giving a
        // 101-character string, one over the limit.
        submit(new String(new char[101]).replace('\0', '好'));
        TextView count = feedback.findViewById(R.id.txt_count);
        assertEquals("101/100", count.getText().toString());
        // Going over the limit turns the counter red.
        assertEquals(ContextCompat.getColor(feedback, R.color.colorRed), count.getCurrentTextColor());
        StandIn.await(() -> "不能超过100个字符!".equals(toast()));
        assertFalse(feedback.isFinishing());
        assertTrue(server.suggestions().isEmpty());
    }

    @Test
    public void anAnswerAboutTheTokenEndsTheSessionAndOpensLogin() throws Exception {
        // After this, the server answers with a token message, and the app ends the session on
        // that message.
        server.expireSessions();
        submit("窗口排队太久");
        // Finishing, the toast and the start all come asynchronously, so they are awaited
        // together.
        StandIn.await(() -> feedback.isFinishing() && toast() != null && toast().contains("token"));
        assertEquals("", PreferenceDelegate.Companion.getPrefs().getString("token", ""));
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
