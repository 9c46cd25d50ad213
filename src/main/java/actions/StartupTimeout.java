/* PlayerActivity's start watchdog for one player: not ready in time means an error and the VLC hand-over. */
package actions;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import player.PlayerErrorListener;

import com.raldefen.player.model.Channel;
import com.raldefen.player.ui.PlayerActivity;

public final class StartupTimeout implements Runnable {
    private final PlayerActivity activity;
    private final ExoPlayer player;
    private final Channel channel;

    public StartupTimeout(PlayerActivity activity, ExoPlayer player, Channel channel, int kind) {
        this.activity = activity;
        this.player = player;
        this.channel = channel;
    }

    @Override
    public void run() {
        // Only the timeout still stored as pending, for the player that is still current, acts. A
        // newer timeout or a replaced player makes this run a no-op.
        if (activity.pendingStartupTimeout != this || activity.player != player) return;
        // Cleared before the state check, so this watchdog acts at most once.
        activity.pendingStartupTimeout = null;
        // Any state other than READY, such as buffering, idle or ended, counts as not started.
        if (player.getPlaybackState() == Player.STATE_READY) return;
        PlayerErrorListener.fail(activity, "Stream tidak merespons: " + channel.getName(), "Media3 tidak siap tepat waktu; mencoba VLC");
    }
}
