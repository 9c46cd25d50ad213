/*
 * Playback events of the full-screen ID player for one channel: a stream error or audio that the
 * device cannot decode is written to the status overlay, which then stays up. Events of a player
 * built for an earlier channel are dropped.
 */
package channels;

import android.view.View;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;

import com.raldefen.id.model.Channel;
import com.raldefen.id.ui.PlayerActivity;

import java.util.Objects;

public final class PlayerEventListener implements Player.Listener {
    public final PlayerActivity activity;
    public final Channel channel;

    public PlayerEventListener(PlayerActivity activity, Channel channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        show("Stream gagal (" + error.getErrorCodeName() + ")");
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        if (tracks.containsType(C.TRACK_TYPE_AUDIO) && !tracks.isTypeSupported(C.TRACK_TYPE_AUDIO)) {
            show("Audio codec tidak didukung perangkat ini");
        }
    }

    private void show(String message) {
        Channel current = activity.channel;
        if (current == null || !Objects.equals(current.getUrl(), channel.getUrl())) {
            return;
        }
        activity.handler.removeCallbacks(activity.hideTask);
        activity.statusView.setAlpha(1f);
        activity.statusView.setVisibility(View.VISIBLE);
        activity.statusView.setText(message);
    }
}
