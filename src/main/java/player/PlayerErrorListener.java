/*
 * PlaybackMonitor's error callback for one Media3 player of PlayerActivity. An answer that is no
 * media at all (a VOD web page) goes to VodGatewayActivity unless the gateway already resolved it;
 * any other error is shown and the channel handed to VLC.
 */
package player;

import android.content.Intent;
import android.view.View;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.ExoPlayer;

import com.raldefen.player.R;
import com.raldefen.player.ui.PlayerActivity;
import com.raldefen.player.ui.VodGatewayActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class PlayerErrorListener implements Function1<Object, Unit> {
    private final PlayerActivity activity;
    private final ExoPlayer player;

    public PlayerErrorListener(PlayerActivity activity, int kind, ExoPlayer player) {
        this.activity = activity;
        this.player = player;
    }

    @Override
    public Unit invoke(Object e) {
        PlaybackException error = (PlaybackException) e;
        if (activity.player != player || activity.channel == null) return Unit.INSTANCE;
        if (error.errorCode == PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED
                && !activity.getIntent().getBooleanExtra("vod_source_resolved", false)) {
            activity.releasePlayer();
            Intent gateway = new Intent(activity, VodGatewayActivity.class);
            ActivityHelper.putChannel(gateway, activity.channel);
            activity.startActivity(gateway);
            activity.finish();
            return Unit.INSTANCE;
        }
        fail(activity, "Gagal memutar: " + error.getErrorCodeName(), "Media3 gagal (" + error.getErrorCodeName() + "); mencoba VLC");
        return Unit.INSTANCE;
    }

    /** Shows message with the VLC button, then lets launchVlcFallback decide whether VLC takes over. */
    public static void fail(PlayerActivity activity, String message, String reason) {
        activity.cancelStartupTimeout();
        activity.findViewById(R.id.error_layout).setVisibility(View.VISIBLE);
        activity.errorText.setVisibility(View.VISIBLE);
        activity.errorText.setText(message);
        activity.vlcButton.setVisibility(View.VISIBLE);
        activity.launchVlcFallback(reason);
    }
}
