/*
 * Focus listener for a channel row: it moves the adapter's selection to the focused row, redraws
 * the old and new rows, and reports the channel and position through onChannelFocus when that
 * callback is set.
 */
package app.channels;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldefen.id.model.Channel;

public final class ItemFocusListener implements View.OnFocusChangeListener {

    public final ChannelViewHolder holder;
    public final ChannelAdapter adapter;
    public final Channel channel;

    public ItemFocusListener(ChannelViewHolder holder, ChannelAdapter adapter, Channel channel) {
        this.holder = holder;
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int pos;
        // Losing focus does nothing, and a position of -1, meaning the holder is unbound, is
        // ignored as well.
        if (hasFocus && (pos = holder.getBindingAdapterPosition()) != RecyclerView.NO_POSITION) {
            ChannelAdapter adapter = this.adapter;
            int old = adapter.selectedPosition;
            adapter.selectedPosition = pos;
            // An old value of -1 means there was no earlier selection, and old == pos skips a
            // second redraw of the same row.
            if (!(old == -1 || old == pos)) {
                adapter.notifyItemChanged(old);
            }
            adapter.notifyItemChanged(pos);
            MainMenuAction onChannelFocus = adapter.onChannelFocus;
            // The callback is optional here, unlike the click path, which calls onChannelClick
            // with no null check.
            if (onChannelFocus != null) {
                onChannelFocus.invoke(channel, pos);
            }
        }
    }
}
