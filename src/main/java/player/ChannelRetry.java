/* PlaybackMonitor's retry: plays the same channel again while it is still the current one. */
package player;

import com.raldefen.player.model.Channel;
import com.raldefen.player.ui.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChannelRetry implements Function0<Unit> {
    private final PlayerActivity activity;
    private final Channel channel;

    public ChannelRetry(PlayerActivity activity, Channel channel) {
        this.activity = activity;
        this.channel = channel;
    }

    @Override
    public Unit invoke() {
        if (activity.channel == channel && !activity.isFinishing()) activity.playChannel(channel, "Menyambung ulang");
        return Unit.INSTANCE;
    }
}
