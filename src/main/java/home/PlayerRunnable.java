/*
 * Start-up work of the main screen: 0 is the loader thread's body (it reads the stored sources and
 * hands them to the UI thread as kind 1, which builds the menu from them); 2 opens the search.
 */
package home;

import net.obtefen.tv.MainActivity;

public final class PlayerRunnable implements Runnable {
    private final MainActivity activity;
    private final int kind;

    public PlayerRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                activity.runOnUiThread(new PlayerRunnable(activity, 1));
                break;
            case 1:
                if (!activity.isFinishing()) MainActivity.refreshPlaylists(activity);
                break;
            default:
                activity.showFirstFragment();
                break;
        }
    }
}
