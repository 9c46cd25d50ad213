/* Player runnables by kind: 4 runs a ChannelLoader; 9 fades out PlayerActivity's channel info, 11 VlcPlayerActivity's status. */
package actions;

import android.view.View;

import com.raldefen.player.ui.PlayerActivity;
import com.raldefen.player.ui.VlcPlayerActivity;

public final class ActionRunnable implements Runnable {
    private final int kind;
    private final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 4) ((Runnable) target).run();
        else fade(kind == 9 ? ((PlayerActivity) target).channelInfo : ((VlcPlayerActivity) target).statusView);
    }

    private static void fade(View view) {
        // Only faded: the next message restores the alpha (VLC's status view is never hidden otherwise).
        view.animate().alpha(0f).setDuration(400);
    }
}
