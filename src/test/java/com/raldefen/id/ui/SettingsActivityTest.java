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

import com.raldefen.id.R;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** The UI-settings file that the settings screen shows and the ID player reads. */
    private static SharedPreferences uiSettings(Context context) {
        return context.getSharedPreferences(SettingsActivity.prefsName(), Context.MODE_PRIVATE);
    }

    @Test
    public void theAspectActionCyclesTheStoredModeAndShowsIt() {
        SettingsActivity activity = open();
        View aspect = activity.findViewById(R.id.id_settings_aspect);
        for (String expected : new String[] {"FILL", "ZOOM", "FIT", "FILL"}) {
            aspect.performClick();
            assertEquals(expected, uiSettings(activity).getString(SettingsActivity.aspectKey(), null));
            assertEquals(expected, activity.infoView.getText().toString());
        }
    }

    @Test
    public void theBufferActionCyclesTheStoredLengthAndShowsIt() {
        SettingsActivity activity = open();
        assertTrue(activity.summaryView.getText().toString().startsWith("2500"));
        View buffer = activity.findViewById(R.dimen.id_settings_buffer);
        for (int expected : new int[] {5000, 10000, 1000, 2500}) {
            buffer.performClick();
            assertEquals(expected, uiSettings(activity).getInt(SettingsActivity.bufferKey(), -1));
            assertTrue(activity.summaryView.getText().toString().startsWith(String.valueOf(expected)));
        }
        uiSettings(activity).edit().putInt(SettingsActivity.bufferKey(), 3000).commit();
        buffer.performClick();
        assertEquals(1000, uiSettings(activity).getInt(SettingsActivity.bufferKey(), -1));
    }

    @Test
    public void clearingTheCacheEmptiesItAndShowsTheLabelForAMoment() throws Exception {
        SettingsActivity activity = open();
        File cached = new File(new File(activity.getCacheDir(), "epg"), "guide.xml");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        TextView label = activity.findViewById(R.id.id_settings_status);
        assertEquals(View.GONE, label.getVisibility());

        activity.findViewById(R.dimen.id_settings_cache).performClick();
        assertFalse(cached.exists());
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("Cache dibersihkan", label.getText().toString());
        ShadowLooper.idleMainLooper(1800, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, label.getVisibility());
    }

    @Test
    public void resetClearsTheSessionAndSettingsAndOpensActivation() {
        SettingsActivity activity = open();
        activity.getSharedPreferences("session", 0).edit().putString("token", "t0k3n").commit();
        uiSettings(activity).edit().putInt(SettingsActivity.bufferKey(), 5000).commit();

        activity.findViewById(R.dimen.id_settings_reset).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("t0k3n", activity.getSharedPreferences("session", 0).getString("token", null));

        activity.findViewById(R.dimen.id_settings_reset).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSharedPreferences("session", 0).getAll().isEmpty());
        assertTrue(uiSettings(activity).getAll().isEmpty());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        assertTrue(activity.isFinishing());
    }
}
