/*
 * Posted by MultiViewActivity one second after it opens: applies the selection again (sound, title
 * marker, frame alpha) once the players have started, unless the screen is gone. The first
 * argument only picked the merged role (17).
 */
package tasks;

import net.obtefen.tv.MultiViewActivity;

public final class SlotRefresher implements Runnable {
    private final MultiViewActivity activity;

    public SlotRefresher(int role, MultiViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.destroyed) {
            activity.selectSlot(activity.selected);
        }
    }
}
