/*
 * PlayerActivity's callbacks without an argument, by kind: 0 hand over to VLC; 1 position and 2
 * duration (ms) for the seek bar; 3 and 9 play/pause; 4 and 12 next speed; 5/6 channel -/+ and 7/8
 * category -/+ as the remote keys do; 10/11 seek -/+10 s; 13 the OK action; 14 the AspectHolder;
 * 19 whether the stream is VOD; 20 back to the main screen; 21 the player settings; 22 back to the
 * main screen's search.
 */
package player;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;

import com.raldefen.player.ui.PlayerActivity;
import com.raldefen.player.ui.SettingsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IndexedAction implements Function0<Object> {
    private final PlayerActivity activity;
    private final int kind;

    public IndexedAction(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ExoPlayer player = activity.player;
        switch (kind) {
            case 0: activity.launchVlcFallback("Dipilih dari kontrol"); break;
            case 1: return player != null ? player.getCurrentPosition() : 0L;
            case 2: return player != null && player.getDuration() != C.TIME_UNSET ? player.getDuration() : 0L;
            case 3: case 9: activity.togglePlayPause(); break;
            case 4: case 12: key(activity, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD); break;
            case 5: key(activity, KeyEvent.KEYCODE_DPAD_UP); break;
            case 6: key(activity, KeyEvent.KEYCODE_DPAD_DOWN); break;
            case 7: key(activity, KeyEvent.KEYCODE_DPAD_LEFT); break;
            case 8: key(activity, KeyEvent.KEYCODE_DPAD_RIGHT); break;
            case 10: activity.vodSeek.seekBy(-10_000L); break;
            case 11: activity.vodSeek.seekBy(10_000L); break;
            case 13: activity.onOkPressed(); break;
            case 14: return new AspectHolder(activity);
            case 19: return activity.isVod();
            case 20: activity.returnToMainActivity(false); break;
            case 21: activity.startActivity(new Intent(activity, SettingsActivity.class)); break;
            case 22: activity.returnToMainActivity(true); break;
        }
        return Unit.INSTANCE;
    }

    /** A touch button that does what a remote key does. */
    static void key(Activity activity, int keyCode) {
        activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }
}
