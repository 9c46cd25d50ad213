/* Shown on the UI thread by MainActivity.showOnUiThread: kind 18 shows the message as a toast. */
package actions;

import android.widget.Toast;

import net.obtefen.tv.MainActivity;

public final class ToastRunnable implements Runnable {
    /** The toast on screen, which ToastCancelRunnable takes away. */
    static Toast shown;

    private final MainActivity activity;
    private final int kind;
    private final String message;

    public ToastRunnable(MainActivity activity, int kind, String message) {
        this.activity = activity;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        if (kind != 18) return;
        if (shown != null) shown.cancel();
        shown = Toast.makeText(activity, message, Toast.LENGTH_LONG);
        shown.show();
    }
}
