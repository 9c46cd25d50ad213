/*
 * The channels of the category chosen in the main screen's category list, bound to the channel
 * list. A click plays the channel and keeps its position; a long press adds it to the favourites
 * or takes it out.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ListItemBinding;

import helpers.ActivityHelper;

import java.util.ArrayList;
import java.util.List;

import net.obtefen.tv.R;
import net.obtefen.tv.extra.CacheStore;
import net.obtefen.tv.model.Channel;
import net.obtefen.tv.model.Favorites;

import settings.PrefsHolder;

public final class SelectionState extends RecyclerView.Adapter<SelectionState.Holder> {
    /**
     * A list owned by the adapter: the given channels are copied in, so later changes to the
     * source list do not reach it.
     */
    public final ArrayList<Channel> items = new ArrayList<>();
    public final PrefsHolder prefs;
    public final CacheStore cacheStore;
    /**
     * -1 means no channel is marked.
     */
    public int selectedIndex = -1;

    public SelectionState(List<Channel> channels, PrefsHolder prefs, CacheStore cacheStore) {
        // A null list leaves the adapter empty.
        if (channels != null) items.addAll(channels);
        this.prefs = prefs;
        this.cacheStore = cacheStore;
    }

    public final void clear() {
        // The count is taken before clearing because notifyItemRangeRemoved needs the old size. An
        // empty list gives (0, 0).
        int count = items.size();
        items.clear();
        selectedIndex = -1;
        notifyItemRangeRemoved(0, count);
    }

    /** Adds the channel to the saved favourites, or removes it when it is there (name, URL, DRM id). */
    public final boolean toggleFavorite(Channel channel) {
        // Each toggle reloads the favourites from the store and saves the whole object back.
        Favorites favorites = cacheStore.loadFavorites();
        ArrayList<Channel> saved = favorites.getChannels();
        // Only the first match is removed. The return value is false when the channel was removed
        // and true when it was added.
        for (int i = 0; i < saved.size(); i++) {
            if (sameChannel(saved.get(i), channel)) {
                saved.remove(i);
                cacheStore.saveFavorites(favorites);
                return false;
            }
        }
        saved.add(channel);
        cacheStore.saveFavorites(favorites);
        return true;
    }

    /**
     * Objects.equals treats two nulls as equal. For example, two channels with the same name and
     * URL and no DRM id both match.
     */
    public static boolean sameChannel(Channel a, Channel b) {
        return java.util.Objects.equals(a.getName(), b.getName())
                && java.util.Objects.equals(a.getStreamUrl(), b.getStreamUrl())
                && java.util.Objects.equals(a.getDrmId(), b.getDrmId());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((ListItemBinding) Y.c_2.a(R.layout.item_list_item, LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Channel channel = items.get(position);
        // Numbers are one-based: position 0 shows 1.
        holder.binding.numberText.setText(String.valueOf(position + 1));
        holder.binding.nameText.setText(channel.getName());
        holder.itemView.setSelected(position == selectedIndex);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, and the same index is stored, used to highlight
            // and used to pick the channel played.
            selectedIndex = holder.getAdapterPosition();
            // apply() writes the position without waiting for the write to finish.
            prefs.editor.putInt(PrefsHolder.POSITION, selectedIndex).apply();
            // A full refresh moves the highlight to the clicked row.
            notifyDataSetChanged();
            ActivityHelper.playChannel(v.getContext(), items.get(selectedIndex));
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returning true consumes the long press, so no click follows it. The added or removed
            // result is not shown.
            toggleFavorite(items.get(holder.getAdapterPosition()));
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ListItemBinding binding;

        Holder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
