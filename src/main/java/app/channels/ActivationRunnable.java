/*
 * Two-stage runner for activation work. Kind 0 runs a Producer task and, if it fails, posts a kind
 * 1 instance carrying the error to the UI thread. Kind 1 optionally wipes the stored preferences,
 * shows the error message or a fallback text in the status view, and hides the progress view. The
 * clearStore flag is passed unchanged from the first stage to the second.
 */
package app.channels;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.raldefen.id.ui.ActivationActivity;
import core.ParseFailure;
import state.AppState;

public final class ActivationRunnable implements Runnable {

    public final int kind;
    public final Object payload;
    public final ActivationActivity activity;
    public final boolean clearStore;

    /**
     * Kind 0 constructor: payload holds the task to run.
     */
    public ActivationRunnable(func.Payload task, ActivationActivity activity, boolean clearStore) {
        this.kind = 0;
        this.payload = task;
        this.activity = activity;
        this.clearStore = clearStore;
    }

    /**
     * Kind 1 constructor: payload holds the error to report.
     */
    public ActivationRunnable(boolean clearStore, ActivationActivity activity, Throwable error) {
        this.kind = 1;
        this.clearStore = clearStore;
        this.activity = activity;
        this.payload = error;
    }

    @Override
    public final void run() {
        Object payload = this.payload;
        ActivationActivity activity = this.activity;
        boolean clearStore = this.clearStore;
        Throwable th = null;
        switch (kind) {
            case 0:
                functions.Producer task = (functions.Producer) payload;
                int i = ActivationActivity.zeroValue;
                Object aVar;
                try {
                    aVar = task.invoke();
                } catch (Throwable th2) {
                    aVar = new ParseFailure(th2);
                }
                // Any result that is not a ParseFailure counts as success and posts nothing; the
                // success path belongs to the task itself, as in ActivationTask.
                if (aVar instanceof ParseFailure) {
                    th = ((ParseFailure) aVar).exception;
                }
                // Report the failure on the UI thread.
                if (th != null) {
                    activity.runOnUiThread(new ActivationRunnable(clearStore, activity, th));
                }
                return;
            default:
                // With clearStore set, every key in the store's preferences, including a saved
                // token, is removed before the message is shown.
                if (clearStore) {
                    AppState state = activity.appState;
                    if (state != null) {
                        ((SharedPreferences) state.prefs).edit().clear().apply();
                    } else {
                        checks.Checks.throwUninitialized("store");
                        throw null;
                    }
                }
                TextView textView = activity.titleView;
                // Fallback text for an exception with a null message; an exception that has a
                // message shows that message as it is.
                String str = "Gagal terhubung ke panel";
                if (textView != null) {
                    Throwable ex = (Throwable) payload;
                    String message = ex.getMessage();
                    if (message != null) {
                        str = message;
                    }
                    textView.setText(str);
                    View progress = activity.progressBar;
                    if (progress != null) {
                        progress.setVisibility(8);
                        return;
                    }
                    // Reaching this means the message was already shown but the progress view was
                    // never set.
                    checks.Checks.throwUninitialized("progress");
                    throw null;
                }
                // Reaching this means the store may already have been cleared, but no message is
                // shown.
                checks.Checks.throwUninitialized("status");
                throw null;
        }
    }
}
