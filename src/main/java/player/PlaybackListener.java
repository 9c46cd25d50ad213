/* Follows one Media3 player of PlayerActivity: once ready the error and start timeout go, and VOD gets its seek bar. */
package player;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.raldefen.player.R;
import com.raldefen.player.model.Channel;
import com.raldefen.player.ui.PlayerActivity;

public final class PlaybackListener implements Player.Listener {
    private final PlayerActivity activity;
    private final ExoPlayer player;
    private final Channel channel;
    private final long startedAt;
    private boolean readyOnce;

    public PlaybackListener(PlayerActivity activity, ExoPlayer player, Channel channel, long startedAt) {
        this.activity = activity;
        this.player = player;
        this.channel = channel;
        this.startedAt = startedAt;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (activity.player != player) return;
        if (state == Player.STATE_READY) {
            activity.cancelStartupTimeout();
            activity.findViewById(R.id.error_layout).setVisibility(View.GONE);
            if (!readyOnce) {
                readyOnce = true;
                Log.i("PlayerActivity", channel.getName() + " siap dalam " + (SystemClock.elapsedRealtime() - startedAt) + " ms");
                // AUTO picks its resize mode from the video size, known only now.
                activity.applyAspectMode(activity.playerView);
            }
            activity.vodSeek.setActive(activity.isVod());
        } else if (state == Player.STATE_ENDED && activity.isVod()) {
            activity.showChannelInfo(channel, "Selesai");
        }
    }
}
