/*
 * Runnable for the activation screen: kind 0 fetches the app config and posts it together with the
 * activity through runOnUiThread. Other kinds complete activation by hiding the progress view,
 * opening the main screen and finishing.
 */
package app.channels;

import android.content.Intent;
import android.view.View;

import app.panel.AppConfig;
import app.panel.PanelNetwork;
import com.raldefen.id.ui.ActivationActivity;
import com.raldefen.id.ui.MainActivity;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityRunnable implements Runnable {

    public final int kind;
    public final ActivationActivity activity;

    public ActivityRunnable(ActivationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivationActivity activity = this.activity;
        switch (kind) {
            case 0:
                Object result;
                try {
                    // A fetch failure is captured as a Result.Failure and then dropped, so a failed
                    // fetch changes nothing on screen.
                    result = PanelNetwork.INSTANCE.fetchConfig();
                } catch (Throwable th) {
                    result = new Result.Failure(th);
                }
                AppConfig config = !(result instanceof Result.Failure) ? (AppConfig) result : null;
                if (config != null) {
                    // Nothing is posted when the config is null or the fetch failed.
                    activity.runOnUiThread(new LoadRunnable(activity, 13, config));
                }
                return;
            default:
                // ActivationTask posts this kind after saving the token, and finish follows the
                // launch so the activation screen closes.
                View view = activity.progressBar;
                if (view != null) {
                    view.setVisibility(View.GONE);
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                    return;
                }
                // If the progress view was never set, neither the launch nor finish happens.
                Intrinsics.throwUninitializedPropertyAccessException("progress");
                throw null;
        }
    }
}
