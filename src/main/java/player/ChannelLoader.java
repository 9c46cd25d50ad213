/*
 * Run on ChannelActions' worker thread when a player starts a channel (kind 0 Media3, 1 VLC): asks
 * the stream what it is and shows the answer in the player's info view, unless the player has
 * moved on to another channel meanwhile.
 */
package player;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import channelinfo.ChannelActions;

import com.raldefen.player.model.Channel;

public final class ChannelLoader implements Runnable {
    private final Activity activity;
    private final Channel channel;
    private final TextView view;

    public ChannelLoader(Activity activity, Channel channel, TextView view, int kind) {
        this.activity = activity;
        this.channel = channel;
        this.view = view;
    }

    @Override
    public void run() {
        String info = ChannelActions.describe(channel);
        ChannelActions.infoUrl = channel.getUrl();
        ChannelActions.info = info;
        if (info == null) return;
        activity.runOnUiThread(() -> {
            if (activity.isFinishing() || !channel.getUrl().equals(ChannelStore.currentUrl)) return;
            view.setText(info);
            view.setVisibility(View.VISIBLE);
        });
    }
}
