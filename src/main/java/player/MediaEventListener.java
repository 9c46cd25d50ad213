/* LibVLC events of one VlcPlayerActivity player: Playing marks it ready, an error hands the channel to Media3. */
package player;

import android.os.SystemClock;
import android.util.Log;

import com.raldefen.player.model.Channel;
import com.raldefen.player.ui.VlcPlayerActivity;

import org.videolan.libvlc.MediaPlayer;

public final class MediaEventListener implements MediaPlayer.EventListener {
    private final VlcPlayerActivity activity;
    private final MediaPlayer player;
    /**
     * An elapsedRealtime reading taken at start, so the log gives the milliseconds from start to
     * the first Playing event.
     */
    private final long startedAt;
    private final Channel channel;

    public MediaEventListener(VlcPlayerActivity activity, MediaPlayer player, long startedAt, Channel channel) {
        this.activity = activity;
        this.player = player;
        this.startedAt = startedAt;
        this.channel = channel;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        if (activity.mediaPlayer != player) return;
        // Only the first Playing event acts, while ready is still false. Setting ready also makes
        // DelayedPlayerStart's timeout step do nothing if it still runs.
        if (event.type == MediaPlayer.Event.Playing && !activity.ready) {
            activity.ready = true;
            activity.cancelPendingTask();
            Log.i("VlcPlayerActivity", channel.getName() + " diputar setelah " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
            activity.vodSeekControl.setVisible(activity.isVod());
        } else if (event.type == MediaPlayer.Event.EncounteredError) {
            activity.fallbackToPlayer(channel, "VLC gagal memutar stream");
        }
    }
}
