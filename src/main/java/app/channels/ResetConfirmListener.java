/*
 * Resets the app: clears the session and UI settings preferences, deletes the cache directory,
 * then starts the activation screen with a fixed set of intent flags and finishes the settings
 * activity.
 */
package app.channels;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.raldefen.id.ui.ActivationActivity;
import com.raldefen.id.ui.SettingsActivity;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResetConfirmListener implements DialogInterface.OnClickListener {

    public final SettingsActivity activity;

    public ResetConfirmListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SettingsActivity activity = this.activity;
        activity.getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().apply();
        activity.getSharedPreferences(SettingsActivity.prefsName(), Context.MODE_PRIVATE).edit().clear().apply();
        // Cache deletion failures are swallowed, so a failed delete never stops the return to
        // activation.
        try {
            File cacheDir = activity.getCacheDir();
            Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir(...)");
            FilesKt.deleteRecursively(cacheDir);
        } catch (Throwable e) {
        }
        Intent intent = new Intent(activity, ActivationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Finishing right after the launch closes the settings screen, so it is not left open
        // behind activation.
        activity.finish();
    }
}
