/*
 * Feeds a list of Channel objects to a RecyclerView. Each row is numbered from 1, hides its group
 * label when the group is blank, shows a favourite badge when the channel's URL is in
 * favoriteUrls, and highlights the one selected row. Logos are shown only for http(s) URLs, using
 * LogoLoader's shared cache, pending set and executor. Every bind wires fresh focus, click and
 * long-click listeners that receive this adapter and the row's channel.
 */
package app.channels;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.epg.EpgFunction;

import com.raldefen.id.model.Channel;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ChannelAdapter extends RecyclerView.Adapter {

    public final MainMenuAction onChannelClick;

    public final EpgFunction onChannelLongClick;

    public final MainMenuAction onChannelFocus;

    public List channels;

    /**
     * A value of -1 means no row is selected; select checks for -1 before redrawing the old row.
     */
    public int selectedPosition;

    public Set favoriteUrls;

    public ChannelAdapter(MainMenuAction onChannelClick, EpgFunction onChannelLongClick, MainMenuAction onChannelFocus) {
        this.onChannelClick = onChannelClick;
        this.onChannelLongClick = onChannelLongClick;
        this.onChannelFocus = onChannelFocus;
        this.channels = EmptyList.INSTANCE;
        this.selectedPosition = -1;
        this.favoriteUrls = kotlin.collections.SetsKt.emptySet();
    }

    public final void select(int position) {
        // Out-of-range positions, -1 included, are ignored and leave the current selection as it
        // was.
        if (position < 0 || position >= this.channels.size()) {
            return;
        }
        int previous = this.selectedPosition;
        this.selectedPosition = position;
        // Both the old and the new row are redrawn so only one shows as selected; for example,
        // select(5) after select(2) rebinds rows 2 and 5.
        if (previous != -1) {
            notifyItemChanged(previous);
        }
        notifyItemChanged(position);
    }

    @Override
    public final int getItemCount() {
        return this.channels.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(channelViewHolder, "h");
        Channel channel = (Channel) this.channels.get(position);
        // Display numbers are 1-based, so position 0 shows "1".
        channelViewHolder.numberText.setText(String.valueOf(position + 1));
        channelViewHolder.name.setText(channel.getName());
        channelViewHolder.group.setText(channel.getGroup());
        channelViewHolder.group.setVisibility(StringsKt.isBlank(channel.getGroup()) ? View.GONE : View.VISIBLE);
        // The selected flag is set on every bind because recycled views keep the state of their
        // previous row.
        channelViewHolder.itemView.setSelected(position == this.selectedPosition);
        channelViewHolder.badge.setVisibility(this.favoriteUrls.contains(channel.getUrl()) ? View.VISIBLE : View.GONE);
        // Only http(s) logos are loaded; cached bitmaps are shown at once, others are fetched in the background once.
        String logo = channel.getLogo();
        ImageView logoView = channelViewHolder.logo;
        // The tag records which logo URL this recycled view was last bound to.
        logoView.setTag(logo);
        // Clearing first stops a recycled view from briefly showing the logo of the channel it
        // held before.
        logoView.setImageDrawable(null);
        if (logo != null && !StringsKt.isBlank(logo) && (StringsKt.startsWith(logo, "http://", false) || StringsKt.startsWith(logo, "https://", false))) {
            Bitmap bitmap = (Bitmap) LogoLoader.cache.get(logo);
            if (bitmap != null) {
                logoView.setImageBitmap(bitmap);
            } else if (LogoLoader.pending.add(logo)) {
                LoadRunnable loadTask = new LoadRunnable(logo, 14, logoView);
                LogoLoader.executor.execute(loadTask);
            }
        }
        // New listeners are made on each bind so they capture this row's channel, not the channel
        // a recycled view held earlier.
        channelViewHolder.itemView.setOnFocusChangeListener(new ItemFocusListener(channelViewHolder, this, channel));
        channelViewHolder.itemView.setOnClickListener(new ActionClickListener(channelViewHolder, this, channel, 1));
        channelViewHolder.itemView.setOnLongClickListener(new ChannelLongClickListener(this, channel));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new ChannelViewHolder(parent);
    }
}
