/*
 * VlcPlayerActivity's callbacks without an argument, by kind: 0 position and 1 length (ms) for the
 * seek bar; 2 and 8 play/pause; 3 and 11 next speed; 4/5 channel -/+ and 6/7 category -/+ as the
 * remote keys do; 9/10 seek -/+10 s; 12 the OK action; 13 back to the main screen; 14 the player
 * settings; 15 the video size dialog; 16 hand over to Media3.
 */
package player;

import android.content.Intent;
import android.view.KeyEvent;

import com.raldefen.player.ui.SettingsActivity;
import com.raldefen.player.ui.VlcPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.videolan.libvlc.MediaPlayer;

public final class ActionCallback implements Function0<Object> {
    private final VlcPlayerActivity activity;
    private final int kind;

    public ActionCallback(VlcPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        MediaPlayer player = activity.mediaPlayer;
        switch (kind) {
            case 0: return player != null ? player.getTime() : 0L;
            case 1: return player != null ? player.getLength() : 0L;
            case 2: case 8: activity.togglePlayback(); break;
            case 3: case 11: IndexedAction.key(activity, KeyEvent.KEYCODE_MEDIA_FAST_FORWARD); break;
            case 4: IndexedAction.key(activity, KeyEvent.KEYCODE_DPAD_UP); break;
            case 5: IndexedAction.key(activity, KeyEvent.KEYCODE_DPAD_DOWN); break;
            case 6: IndexedAction.key(activity, KeyEvent.KEYCODE_DPAD_LEFT); break;
            case 7: IndexedAction.key(activity, KeyEvent.KEYCODE_DPAD_RIGHT); break;
            case 9: activity.vodSeekControl.seekBy(-10_000L); break;
            case 10: activity.vodSeekControl.seekBy(10_000L); break;
            case 12: activity.handleSelect(); break;
            case 13: activity.returnToMainActivity(); break;
            case 14: activity.startActivity(new Intent(activity, SettingsActivity.class)); break;
            case 15: activity.showAspectDialog(); break;
            case 16: if (activity.currentChannel != null) activity.fallbackToPlayer(activity.currentChannel, "Dipilih dari kontrol"); break;
        }
        return Unit.INSTANCE;
    }
}
