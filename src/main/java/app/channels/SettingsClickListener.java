/*
 * Click handler for the settings screen, where the action index picks one of four behaviours:
 * cycling the aspect mode, cycling the buffer length, clearing the cache, or asking to reset the
 * app. Both cycling actions read and write the UI settings preferences and then call updateSummary
 * so the screen shows the new value. Clearing shows a short-lived status label, and reset goes
 * through a confirmation dialog.
 */
package app.channels;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.window.DialogBuilder;
import app.window.DialogParams;
import com.raldefen.id.R;
import com.raldefen.id.ui.SettingsActivity;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Values 0, 1 and 2 pick aspect, buffer and cache; any other value opens the reset dialog.
     */
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        switch (action) {
            case 0:
                SharedPreferences prefs = activity.getSharedPreferences(SettingsActivity.prefsName(), Context.MODE_PRIVATE);
                String current = prefs.getString(SettingsActivity.aspectKey(), "FIT");
                // A null result is treated like the default, so the comparisons below never run on
                // null.
                if (current == null) {
                    current = "FIT";
                }
                // Cycles FIT -> FILL -> ZOOM -> FIT.
                String nextAspect = current.equals("FIT") ? "FILL" : current.equals("FILL") ? "ZOOM" : "FIT";
                // An unknown stored value such as "STRETCH" falls through to FIT, so the cycle
                // recovers from unexpected data.
                activity.getSharedPreferences(SettingsActivity.prefsName(), Context.MODE_PRIVATE).edit().putString(SettingsActivity.aspectKey(), nextAspect).apply();
                activity.updateSummary();
                return;
            case 1:
                // The default of 2500 applies when nothing is stored, so the first click stores
                // 5000; a stored 3000 goes to 1000, then to 2500 on the next click.
                int bufferMs = activity.getSharedPreferences(SettingsActivity.prefsName(), Context.MODE_PRIVATE).getInt(SettingsActivity.bufferKey(), 2500);
                // Cycles 1000 -> 2500 -> 5000 -> 10000 ms, anything else back to 1000.
                int nextBuffer = bufferMs == 1000 ? 2500 : bufferMs == 2500 ? 5000 : bufferMs == 5000 ? 10000 : 1000;
                activity.getSharedPreferences(SettingsActivity.prefsName(), Context.MODE_PRIVATE).edit().putInt(SettingsActivity.bufferKey(), nextBuffer).apply();
                activity.updateSummary();
                return;
            case 2:
                // Any failure while deleting the cache is ignored, and the status label is shown
                // either way.
                try {
                    File cacheDir = activity.getCacheDir();
                    Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
                    FilesKt.deleteRecursively(cacheDir);
                } catch (Throwable e) {
                }
                TextView textView = activity.findViewById(R.id.id_settings_status);
                textView.setText("Cache dibersihkan");
                textView.setVisibility(View.VISIBLE);
                // The label is made visible and a runnable holding it is posted to run 1800 ms
                // later.
                textView.postDelayed(new ViewRunnable(15, textView), 1800L);
                return;
            default:
                // The negative button has no listener of its own; only the positive button runs
                // ResetConfirmListener, which wipes the stored data and returns to activation.
                DialogBuilder builder = new DialogBuilder(activity).setTitle("Reset Application");
                DialogParams params = builder.params;
                params.message = "Hapus aktivasi, pengaturan, dan kembali ke layar kode aktivasi?";
                params.negativeText = "Batal";
                params.negativeListener = null;
                ResetConfirmListener listener = new ResetConfirmListener(activity);
                params.positiveText = "Reset";
                params.positiveListener = listener;
                builder.create().show();
                return;
        }
    }
}
