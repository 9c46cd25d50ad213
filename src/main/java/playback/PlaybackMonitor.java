/*
 * Watchdog on a Media3 player: a live stream that stays buffering is restarted through retry, a
 * player that fell behind the live window jumps back to the live edge, and every other error goes
 * to onError. releasePlayer marks it released and clears handler and callback.
 */
package playback;

import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlaybackMonitor implements Player.Listener {
    private static final long STALL_MS = 12_000;

    public boolean released;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable callback;
    public final ExoPlayer player;
    private final Function1<Object, ?> onError;
    private final Function1<Object, ?> status;
    private final Function0<?> isVod;
    private final Function0<?> retry;

    public PlaybackMonitor(ExoPlayer player, Function1<Object, ?> onError, Function1<Object, ?> status, Function0<?> isVod, Function0<?> retry) {
        this.player = player;
        this.onError = onError;
        this.status = status;
        this.isVod = isVod;
        this.retry = retry;
        player.addListener(this);
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (callback != null) handler.removeCallbacks(callback);
        callback = null;
        if (released || state != Player.STATE_BUFFERING || Boolean.TRUE.equals(isVod.invoke())) return;
        callback = () -> {
            if (released || player.getPlaybackState() != Player.STATE_BUFFERING) return;
            status.invoke("Siaran tersendat, menyambung ulang");
            retry.invoke();
        };
        handler.postDelayed(callback, STALL_MS);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        if (released) return;
        if (error.errorCode == PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW) {
            status.invoke("Kembali ke siaran langsung");
            player.seekToDefaultPosition();
            player.prepare();
            return;
        }
        onError.invoke(error);
    }
}
