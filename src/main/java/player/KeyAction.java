/*
 * VlcPlayerActivity's callbacks with one argument, by kind: 0 seek to (ms); 1 the channel-list pick
 * (index); 2 the touch controls shown or hidden (the VOD seek bar follows them).
 */
package player;

import com.raldefen.player.ui.VlcPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KeyAction implements Function1<Object, Unit> {
    private final VlcPlayerActivity activity;
    private final int kind;

    public KeyAction(VlcPlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object arg) {
        switch (kind) {
            case 0: if (activity.mediaPlayer != null) activity.mediaPlayer.setTime((Long) arg); break;
            case 1: activity.playCategoryChannel((Integer) arg); break;
            case 2: activity.vodSeekControl.setVisible((Boolean) arg && activity.isVod()); break;
        }
        return Unit.INSTANCE;
    }
}
