/*
 * Drives LoginActivity against a local TvLoginServer, whose address is passed through the
 * tv.api.base system property, and checks the refused-code, blank-code and stored-session paths.
 * One server runs for the whole class. Sessions are written straight into the preferences behind
 * PrefsHolder(3), with a token and an expiry day counted from today.
 */
package net.obtefen.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.obtefen.tv.extra.SessionUtilsKt;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.TvLoginServer;
import settings.PrefsHolder;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static HttpServer server;

    @BeforeClass
    public static void startLicenceStandIn() throws Exception {
        // Port 0 picks a free port, and the base URL is set in BeforeClass so it exists before any
        // activity reads it.
        server = TvLoginServer.start(0);
        System.setProperty("tv.api.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    private static SharedPreferences.Editor session() {
        // The holder's editor field is cast to Editor so the tests can chain puts and commit.
        return (SharedPreferences.Editor) new PrefsHolder(3).editor;
    }

    private static String day(int offset) {
        // The offset is in days, so day(1) is tomorrow and day(-1) is yesterday. The long constant
        // keeps the product from overflowing int, and Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    @Test
    public void aRefusedCodeShowsTheReasonAndEnablesTheButtonAgain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button button = login.findViewById(R.id.login_button);
        ((EditText) login.findViewById(R.id.code_input)).setText("  ABC123 ");
        button.performClick();
        // The button is disabled as soon as the request is sent, before any answer.
        assertFalse(button.isEnabled());

        // Polls up to 500 times at 20 ms, about 10 s, idling the main looper so the answer's
        // handler runs and enables the button.
        for (int i = 0; i < 500 && !button.isEnabled(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(button.isEnabled());
        assertEquals("This code is not activated on this device.",
                ((TextView) login.findViewById(R.id.status_text)).getText().toString());
        assertFalse(login.isFinishing());
        // The empty token shows that a refused code stores no session.
        assertEquals("", new PrefsHolder(3).getToken());
    }

    @Test
    public void aBlankCodeOnlyMarksTheField() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText code = login.findViewById(R.id.code_input);
        code.setText("   ");
        // Submitting through the editor's done action sets an error on the field, and the button
        // stays enabled, so it was never disabled.
        code.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertNotNull(code.getError());
        assertTrue(((Button) login.findViewById(R.id.login_button)).isEnabled());
    }

    @Test
    public void aStoredUnexpiredSessionSkipsTheLogin() {
        // The session is committed before the activity is built, so its startup check sees it.
        session().putString(PrefsHolder.TOKEN, "signed").putString(PrefsHolder.EXPIRY_DATE, day(1)).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("net.obtefen.tv.MainActivity", next.getComponent().getClassName());
    }

    @Test
    public void anExpiredSessionKeepsTheLogin() {
        session().putString(PrefsHolder.TOKEN, "signed").putString(PrefsHolder.EXPIRY_DATE, day(-1)).commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The stored date is yesterday, so the session counts as expired and the login screen
        // stays open.
        assertTrue(SessionUtilsKt.isExpired(login, false));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
