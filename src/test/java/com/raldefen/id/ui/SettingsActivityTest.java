/*
 * Robolectric tests of the ID settings screen's four actions: 0 cycles the aspect mode, 1 cycles
 * the buffer length, 2 clears the cache and 3 asks to reset. Results are read back from the
 * preferences file named by prefsName, the two value texts, the cache directory, the status label,
 * the confirmation dialog and the activity that gets started. The expected sequences assume
 * nothing is stored when a test begins.
 */
package com.raldefen.id.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.channels.SettingsClickListener;

import com.raldefen.id.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The settings screen cannot finish onCreate here (its buffer, cache, reset and version views are
 * looked up at computed ids of type 0x10), so each test gives the activity its layout and the two
 * value views onCreate sets, then drives the program's own SettingsClickListener actions.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity open() {
        // Only built, not created, so onCreate never runs.
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class);
        SettingsActivity activity = screen.get();
        activity.setContentView(R.layout.id_settings);
        // Attaching the window lets visibility changes and dialogs behave as they do on screen.
        screen.visible();
        // infoView shows the aspect mode and summaryView the buffer length, as the first two tests
        // read them.
        activity.infoView = activity.findViewById(R.id.id_settings_aspect_value);
        activity.summaryView = activity.findViewById(R.id.id_settings_buffer_value);
        return activity;
    }

    private static void click(SettingsActivity activity, int action) {
        // A null view is enough; the listener picks its work from the action number.
        new SettingsClickListener(activity, action).onClick(null);
    }

    /** The UI-settings file that the settings screen shows and the ID player reads. */
    private static SharedPreferences uiSettings(Context context) {
        // The same file and keys the activity writes, reached through its own prefsName, aspectKey
        // and bufferKey.
        return context.getSharedPreferences(SettingsActivity.prefsName(), Context.MODE_PRIVATE);
    }

    @Test
    public void theAspectActionCyclesTheStoredModeAndShowsIt() {
        SettingsActivity activity = open();
        // With nothing stored, the first press stores FILL, then ZOOM and FIT, and the fourth
        // wraps back to FILL.
        for (String expected : new String[] {"FILL", "ZOOM", "FIT", "FILL"}) {
            click(activity, 0);
            assertEquals(expected, uiSettings(activity).getString(SettingsActivity.aspectKey(), null));
            // The shown text is the stored mode name itself.
            assertEquals(expected, activity.infoView.getText().toString());
        }
    }

    @Test
    public void theBufferActionCyclesTheStoredLengthAndShowsIt() {
        SettingsActivity activity = open();
        // From nothing stored, the presses give 5000, 10000, 1000 and 2500; 10000 wraps to 1000.
        for (int expected : new int[] {5000, 10000, 1000, 2500}) {
            click(activity, 1);
            assertEquals(expected, uiSettings(activity).getInt(SettingsActivity.bufferKey(), -1));
            // The summary begins with the stored number.
            assertTrue(activity.summaryView.getText().toString().startsWith(String.valueOf(expected)));
        }
        // 3000 is not one of the cycle's values; the next press then stores 1000, the lowest.
        uiSettings(activity).edit().putInt(SettingsActivity.bufferKey(), 3000).commit();
        click(activity, 1);
        assertEquals(1000, uiSettings(activity).getInt(SettingsActivity.bufferKey(), -1));
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheLabelForAMoment() throws Exception {
        SettingsActivity activity = open();
        // A file one directory down in the cache, so clearing has to reach nested files.
        File cached = new File(new File(activity.getCacheDir(), "epg"), "guide.xml");
        cached.getParentFile().mkdirs();
        // True only if the file did not exist yet, so the test starts from a known state.
        assertTrue(cached.createNewFile());
        TextView label = activity.findViewById(R.id.id_settings_status);
        assertEquals(View.GONE, label.getVisibility());

        click(activity, 2);
        assertFalse(cached.exists());
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("Cache dibersihkan", label.getText().toString());
        // 1800 ms of looper time is enough for the posted hide to run.
        ShadowLooper.idleMainLooper(1800, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, label.getVisibility());
    }

    @Test
    public void resetClearsTheSessionAndSettingsAndOpensActivation() {
        SettingsActivity activity = open();
        // Mode 0 is MODE_PRIVATE; the token gives the reset something to remove.
        activity.getSharedPreferences("session", 0).edit().putString("token", "t0k3n").commit();
        uiSettings(activity).edit().putInt(SettingsActivity.bufferKey(), 5000).commit();

        click(activity, 3);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The negative button cancels, leaving the session as it was.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("t0k3n", activity.getSharedPreferences("session", 0).getString("token", null));

        // The second reset is confirmed with the positive button.
        click(activity, 3);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Both the session file and the UI-settings file end up empty.
        assertTrue(activity.getSharedPreferences("session", 0).getAll().isEmpty());
        assertTrue(uiSettings(activity).getAll().isEmpty());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), started.getComponent().getClassName());
        // Exactly these two flags, so activation opens as a fresh task with the old screens
        // cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        assertTrue(activity.isFinishing());
    }
}
