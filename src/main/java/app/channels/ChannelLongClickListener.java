/*
 * Long-press handler that passes its channel to the adapter's onChannelLongClick and returns true, which
 * consumes the long press so no click follows.
 */
package app.channels;

import android.view.View;

import com.raldefen.id.model.Channel;

public final class ChannelLongClickListener implements View.OnLongClickListener {

    public final ChannelAdapter adapter;
    public final Channel channel;

    public ChannelLongClickListener(ChannelAdapter adapter, Channel channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public final boolean onLongClick(View view) {
        adapter.onChannelLongClick.invoke(channel);
        return true;
    }
}
