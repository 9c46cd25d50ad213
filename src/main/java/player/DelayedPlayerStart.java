/*
 * VlcPlayerActivity's start of one player, posted after playChannel: kind 3 attaches the video
 * layout, applies the scale setting, plays and arms kind 4, which hands the channel to Media3 when
 * VLC has not reached Playing within 15 s.
 */
package player;

import com.raldefen.player.model.Channel;
import com.raldefen.player.ui.VlcPlayerActivity;

import org.videolan.libvlc.MediaPlayer;

public final class DelayedPlayerStart implements Runnable {
    private static final long START_TIMEOUT_MS = 15_000;

    private final VlcPlayerActivity activity;
    private final MediaPlayer player;
    private final Channel channel;
    private final int kind;

    public DelayedPlayerStart(VlcPlayerActivity activity, MediaPlayer player, Channel channel, int kind) {
        this.activity = activity;
        this.player = player;
        this.channel = channel;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.mediaPlayer != player || activity.isFinishing()) return;
        if (kind == 3) {
            player.attachViews(activity.videoLayout, null, false, false);
            activity.applyVideoScale();
            player.play();
            activity.pendingTask = new DelayedPlayerStart(activity, player, channel, 4);
            activity.handler.postDelayed(activity.pendingTask, START_TIMEOUT_MS);
        } else if (!activity.ready) {
            activity.pendingTask = null;
            activity.fallbackToPlayer(channel, "VLC tidak memulai dalam 15 detik");
        }
    }
}
