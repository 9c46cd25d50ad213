/* The pending AUTO-aspect checks of PlayerActivity; cancel() drops them and outdates those already made. */
package player;

import android.os.Handler;
import android.os.Looper;

import com.raldefen.player.ui.PlayerActivity;

public final class AspectHolder {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PlayerActivity activity;
    public int generation;

    public AspectHolder(PlayerActivity activity) {
        this.activity = activity;
    }

    public void cancel() {
        generation++;
        handler.removeCallbacksAndMessages(null);
    }
}
