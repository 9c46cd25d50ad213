/*
 * Inflates one channel row and looks up its five child views once, so the adapter can bind a
 * channel by setting text, image and visibility without searching the row again. Each lookup is
 * null-checked before its cast, so a layout missing one of these ids fails when the holder is
 * built rather than later during binding.
 */
package app.channels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldefen.id.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelViewHolder extends RecyclerView.ViewHolder {
    public final TextView numberText;
    public final ImageView logo;
    public final TextView name;
    public final TextView group;
    public final TextView badge;

    public ChannelViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row gets layout params that fit the list.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false));
        View numberView = this.itemView.findViewById(R.id.channelNumberText);
        // checkNotNullExpressionValue throws at once if the inflated layout has no view with this
        // id.
        Intrinsics.checkNotNullExpressionValue(numberView, "findViewById(...)");
        this.numberText = (TextView) numberView;
        View logoView = this.itemView.findViewById(R.id.channelLogoImage);
        Intrinsics.checkNotNullExpressionValue(logoView, "findViewById(...)");
        this.logo = (ImageView) logoView;
        View nameView = this.itemView.findViewById(R.id.channelNameText);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.name = (TextView) nameView;
        View groupView = this.itemView.findViewById(R.id.channelGroupText);
        Intrinsics.checkNotNullExpressionValue(groupView, "findViewById(...)");
        this.group = (TextView) groupView;
        View badgeView = this.itemView.findViewById(R.id.channelFavoriteBadge);
        Intrinsics.checkNotNullExpressionValue(badgeView, "findViewById(...)");
        this.badge = (TextView) badgeView;
    }
}
