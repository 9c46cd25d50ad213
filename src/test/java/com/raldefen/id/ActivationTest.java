/*
 * Tests the activation screen's code submission, its automatic reactivation, its remote notice and
 * help link, and the format of its device code, all against a local panel server. setUp starts a
 * new panel on a free port for each test, points PanelNetwork's hosts property at it and builds
 * the activity without running its lifecycle. tearDown stops the panel and clears the property.
 * Answers arrive on a worker thread, so the tests that wait for one poll the title view and drain
 * the main looper through awaitStatus.
 */
package com.raldefen.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.channels.ActionClickListener;
import app.channels.ActivationTask;
import app.channels.ActivityActionListener;
import app.channels.ActivityRunnable;
import app.panel.PanelNetwork;
import app.panel.TextFunction;

import com.raldefen.id.ui.ActivationActivity;
import com.sun.net.httpserver.HttpServer;

import server.IdPanelServer;

import java.security.MessageDigest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import state.AppState;

/**
 * The activation screen's jobs against the panel stand-in. The screen cannot finish onCreate here
 * (its other view ids are computed with type 0x10), so each test gives the activity the views and
 * store that onCreate sets, then drives the program's own listeners and tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    /**
     * Started for each test on port 0, so the system picks a free port; the tests read that port
     * back through getAddress().
     */
    private HttpServer panel;
    /**
     * Built but never created, so every field the tests read has to be set by hand in setUp.
     */
    private ActivationActivity activity;

    @Before
    public void setUp() throws Exception {
        panel = IdPanelServer.start(0);
        // Two hosts joined by a comma and a space. Nothing is expected to listen on loopback port
        // 1, so the refusal the tests wait for can only come from the second host, the panel
        // started above.
        System.setProperty(PanelNetwork.HOSTS_PROPERTY, "http://127.0.0.1:1, http://127.0.0.1:" + panel.getAddress().getPort());
        // get() without create() leaves onCreate unrun, which is why the next lines fill in the
        // views and the store.
        activity = Robolectric.buildActivity(ActivationActivity.class).get();
        activity.titleView = new TextView(activity);
        activity.progressBar = new ProgressBar(activity);
        // A real AppState over the activity, so the assertions on prefs see exactly what the
        // screen writes or wipes.
        activity.appState = new AppState(activity);
        activity.messageView = new TextView(activity);
        activity.detailView = new TextView(activity);
    }

    @After
    public void tearDown() {
        // Stops the server at once with no grace period, and clears the property so it cannot leak
        // into other test classes that read PanelNetwork's hosts.
        panel.stop(0);
        System.clearProperty(PanelNetwork.HOSTS_PROPERTY);
    }

    /**
     * Plays a press of the submit button, using a fresh EditText that holds the typed text.
     */
    private void clickSubmit(String typed) {
        EditText input = new EditText(activity);
        input.setText(typed);
        // Kind 0, with a 32-character hex device code. The clicked view is passed as null, so this
        // submit path cannot depend on it.
        new ActionClickListener(input, activity, "0123456789abcdef0123456789abcdef", 0).onClick(null);
    }

    /** Lets the worker thread finish and runs what it posted to the UI thread. */
    private void awaitStatus(String expected) throws InterruptedException {
        // Gives the worker up to 200 rounds of 25 ms, about 5 seconds, and stops early once the
        // title matches. contentEquals compares the CharSequence without converting it first.
        for (int i = 0; i < 200 && !expected.contentEquals(activity.titleView.getText()); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserted again after the loop, so a timeout fails with the last title that was shown.
        assertEquals(expected, activity.titleView.getText().toString());
    }

    @Test
    public void typedCodeIsRefusedAndTheMessageShows() throws Exception {
        // The spaces around the code must not make it count as blank. Compare the all-space input
        // in the next test, which gets the prompt instead.
        clickSubmit(" ABC123 ");
        awaitStatus(IdPanelServer.REFUSAL);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // A refused code leaves nothing in the store.
        assertTrue(activity.appState.prefs.getAll().isEmpty());
    }

    @Test
    public void blankCodeShowsThePrompt() {
        clickSubmit("   ");
        // Checked right away with no wait, so the blank case is settled on the calling thread
        // before any request is made.
        assertEquals("Masukkan kode aktivasi", activity.titleView.getText().toString());
    }

    @Test
    public void failedAutomaticReactivationWipesTheStore() throws Exception {
        // commit() writes at once, so the token and saved code are in the store before the task
        // starts.
        activity.appState.prefs.edit().putString("token", "old").putString("saved", "ABC123").commit();
        // The flag passed as true is the case this test names automatic reactivation, and it
        // reuses the saved code.
        ActivationActivity.launchLoading(activity, true, new ActivationTask("ABC123", "device", activity, 0));
        awaitStatus(IdPanelServer.REFUSAL);
        // The refusal wipes every key, including the token and saved code seeded above.
        assertTrue(activity.appState.prefs.getAll().isEmpty());
    }

    @Test
    public void remoteConfigShowsTheNoticeAndTheHelpLinkOpensItsAddress() {
        // Kind 0 is run directly on the test thread, so its request and its view updates are done
        // before the assertions.
        new ActivityRunnable(activity, 0).run();
        assertEquals(View.VISIBLE, activity.messageView.getVisibility());
        assertTrue(activity.messageView.getText().length() > 0);
        // The help address the panel hands out is its own root, with the trailing slash.
        String help = "http://127.0.0.1:" + panel.getAddress().getPort() + "/";
        assertEquals(help, activity.defaultText);

        // Opens defaultText with ACTION_VIEW; Robolectric records the intent rather than starting
        // anything.
        new ActivityActionListener(activity, 0).onClick(activity.detailView);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(help, opened.getDataString());
    }

    @Test
    public void helpLinkShowsItsAddressWhenNothingCanOpenIt() {
        // Makes startActivity throw ActivityNotFoundException when nothing resolves the intent, so
        // the listener's fallback is what gets tested.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.defaultText = "http://127.0.0.1/help";
        new ActivityActionListener(activity, 0).onClick(activity.detailView);
        // The fallback puts the address into the title text.
        assertEquals("Buka http://127.0.0.1/help untuk mendapatkan kode aktivasi", activity.titleView.getText().toString());
    }

    @Test
    public void deviceCodeIs32LowercaseHexCharacters() throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest("android-id".getBytes("UTF-8"));
        // Hashes a fixed id with SHA-256, turns the bytes to text through TextFunction(6), then
        // padText brings the result to length 32.
        String code = ActivationActivity.padText(32, ActivationActivity.decodeBytes(digest, new TextFunction(6)));
        assertTrue(code, code.matches("[0-9a-f]{32}"));
        // %02x of a Byte adds 256 to a negative value, so a first byte of -86 gives "aa". The code
        // has to start with the digest's first two bytes in that order.
        assertEquals(String.format("%02x%02x", digest[0], digest[1]), code.substring(0, 4));
    }
}
