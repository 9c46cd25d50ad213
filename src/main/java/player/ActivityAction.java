/*
 * PlayerActivity's callbacks with one argument, by kind: 0 the channel-list pick (index); 1 seek to
 * (ms); 2 a status message; 3 the touch controls shown or hidden (the VOD seek bar follows them).
 */
package player;

import com.raldefen.player.ui.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActivityAction implements Function1<Object, Unit> {
    private final PlayerActivity activity;
    private final int kind;

    public ActivityAction(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object arg) {
        switch (kind) {
            case 0: activity.zapToChannelAt((Integer) arg); break;
            case 1: if (activity.player != null) activity.player.seekTo((Long) arg); break;
            case 2: if (activity.channel != null) activity.showChannelInfo(activity.channel, (String) arg); break;
            case 3: activity.vodSeek.setActive((Boolean) arg && activity.isVod()); break;
        }
        return Unit.INSTANCE;
    }
}
