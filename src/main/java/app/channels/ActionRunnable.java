/*
 * Jobs the ID main screen posts to its UI thread. Kind 0 is loadTask, run 260 ms after the last
 * focus change: it plays MainActivity.playingChannel in the preview PlayerView on a new ExoPlayer
 * that sends the channel's user agent, referer and origin, with a PlayerListener reporting its
 * failures. Kind 1 opens the search dialog that a launch with the open-search extra asked for.
 */
package app.channels;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import com.raldefen.id.model.Channel;
import com.raldefen.id.ui.MainActivity;

import java.util.HashMap;
import java.util.Map;

public final class ActionRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;

    public ActionRunnable(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity activity = this.activity;
        if (kind == 1) {
            activity.showInputDialog();
            return;
        }
        Channel channel = activity.playingChannel;
        if (channel == null || activity.isFinishing()) {
            return;
        }
        if (activity.player != null) {
            activity.player.release();
        }
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (channel.getUserAgent() != null) {
            http.setUserAgent(channel.getUserAgent());
        }
        Map<String, String> headers = new HashMap<>();
        if (channel.getReferer() != null) {
            headers.put("Referer", channel.getReferer());
        }
        if (channel.getOrigin() != null) {
            headers.put("Origin", channel.getOrigin());
        }
        http.setDefaultRequestProperties(headers);
        ExoPlayer player = new ExoPlayer.Builder(activity).setMediaSourceFactory(new DefaultMediaSourceFactory(http)).build();
        player.addListener(new PlayerListener(activity, channel));
        activity.player = player;
        activity.playingUrl = channel.getUrl();
        activity.playerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(channel.getUrl()));
        player.setPlayWhenReady(true);
        player.prepare();
    }
}
