/* Shows the recent lines one after another in the main screen's recent panel, one per interval. */
package home;

import android.view.View;

import java.util.ArrayList;

import net.obtefen.tv.MainActivity;

/**
 * Reposts itself after each run, so the cycle keeps going until it is removed from the activity's
 * mainHandler; index keeps its place between runs.
 */
public final class RotationRunnable implements Runnable {
    private final ArrayList<String> lines;
    private final MainActivity activity;
    private final long intervalMs;
    private int index;

    public RotationRunnable(ArrayList<String> lines, MainActivity activity, long intervalMs) {
        this.lines = lines;
        this.activity = activity;
        this.intervalMs = intervalMs;
    }

    @Override
    public void run() {
        activity.binding.recentPanel.setText(lines.get(index));
        activity.binding.recentPanel.setVisibility(View.VISIBLE);
        // Wraps after the last line: with three lines, index goes 0, 1, 2, 0. The list must not be
        // empty, or get throws first.
        index = (index + 1) % lines.size();
        activity.mainHandler.postDelayed(this, intervalMs);
    }
}
