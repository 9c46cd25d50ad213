/*
 * Builds the Media3 player of a channel: HTTP with the channel's user agent and headers (DRM
 * license requests too, and data: URIs for inline ClearKey keys), and a start buffer of the
 * buffer_ms setting.
 */
package playback;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import media.DisplaySettings;

import http.StreamHeaders;

import com.raldefen.player.model.Channel;

public final class PlayerFactory {
    private PlayerFactory() {
    }

    public static ExoPlayer create(Context context, Channel channel) {
        // One HTTP factory carries the channel's user agent and headers, with 10 s connect and
        // read timeouts; cross-protocol redirects are followed, such as an http to https hop.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setUserAgent(StreamHeaders.userAgentFor(channel))
                .setDefaultRequestProperties(StreamHeaders.headersFor(channel))
                .setAllowCrossProtocolRedirects(true)
                .setConnectTimeoutMs(10_000)
                .setReadTimeoutMs(10_000);
        // Wrapping it in DefaultDataSource also resolves data: and local URIs, which the inline
        // ClearKey licence needs.
        DataSource.Factory data = new DefaultDataSource.Factory(context, http);
        DefaultDrmSessionManagerProvider drm = new DefaultDrmSessionManagerProvider();
        // Licence requests use the same factory, so they send the channel's headers too.
        drm.setDrmHttpDataSourceFactory(data);
        // An unset buffer_ms gives 750 ms.
        int buffer = context.getSharedPreferences(DisplaySettings.PREFS, Context.MODE_PRIVATE).getInt("buffer_ms", 750);
        // For buffer 750 this gives min 15000, max 50000, start after 750 and resume after a
        // rebuffer at 1500 ms.
        DefaultLoadControl load = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(Math.max(15_000, buffer), 50_000, buffer, 2 * buffer)
                .build();
        return new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(data).setDrmSessionManagerProvider(drm))
                .setLoadControl(load)
                .build();
    }
}
