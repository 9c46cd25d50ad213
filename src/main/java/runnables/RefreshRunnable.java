/* Keeps the main screen's date label current: kind 16 refreshes it now and again every minute. */
package runnables;

import net.obtefen.tv.MainActivity;

public final class RefreshRunnable implements Runnable {
    private static final long PERIOD_MS = 60_000L;
    private final int kind;
    private final MainActivity activity;

    public RefreshRunnable(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (kind != 16) return;
        activity.updateDateLabel();
        activity.mainHandler.postDelayed(this, PERIOD_MS);
    }
}
