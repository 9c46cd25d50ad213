/*
 * The categories of the playlist shown on the main screen, bound to the category list. Choosing a
 * category hands its channels to the channel list as the binding's SelectionState; choosing the
 * multi-screen category opens the multi-view on its channels.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ListRowBinding;
import bindings.MainBinding;

import java.util.ArrayList;

import net.obtefen.tv.R;
import net.obtefen.tv.extra.CacheStore;
import net.obtefen.tv.model.Category;

import settings.PrefsHolder;

import utils.CategoryUtils;

public final class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.Holder> {
    /**
     * A raw list that holds Category objects; select and onBindViewHolder cast each item.
     */
    public final ArrayList items;
    public final PrefsHolder prefs;
    public final CacheStore cacheStore;
    public final MainBinding binding;
    /** Position of the playlist in the menu spinner. */
    public final int position;
    /**
     * -1 means no category is marked.
     */
    public int selectedIndex = -1;

    public ChannelAdapter(ArrayList<Category> categories, PrefsHolder prefs, CacheStore cacheStore, MainBinding binding,
            int position) {
        this.items = categories;
        this.prefs = prefs;
        this.cacheStore = cacheStore;
        this.binding = binding;
        this.position = position;
        // Marks the first category that is not multi-screen. The loop ends once selectedIndex is
        // set. With an empty list, or only multi-screen categories, it stays -1 and no channel
        // list is bound.
        for (int i = 0; i < categories.size() && selectedIndex < 0; i++) {
            if (!CategoryUtils.isMultiScreen(categories.get(i))) select(i);
        }
    }

    /** Marks the category and shows its channels. */
    public final void select(int index) {
        Category category = (Category) items.get(index);
        // The multi-screen entry opens its activity by class name and leaves the marked category
        // and the channel list as they were.
        if (CategoryUtils.isMultiScreen(category)) {
            binding.getRoot().getContext().startActivity(
                    new Intent().setClassName(binding.getRoot().getContext(), "net.obtefen.tv.MultiViewActivity"));
            return;
        }
        selectedIndex = index;
        // Each choice binds a fresh SelectionState, so the channel list's own mark starts over at
        // -1.
        binding.setSelectionState(new SelectionState(category.getChannels(), prefs, cacheStore));
        // A full refresh, so the old row loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((ListRowBinding) Y.c_2.a(R.layout.item_list_row, LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Category category = (Category) items.get(position);
        holder.binding.nameText.setText(category.getName());
        // A category whose channel list is null shows 0.
        holder.binding.countText.setText(String.valueOf(category.getChannels() == null ? 0 : category.getChannels().size()));
        holder.itemView.setSelected(position == selectedIndex);
        // The position is read when the click happens, not captured at bind time, so a row that
        // has moved selects the item it shows now.
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ListRowBinding binding;

        Holder(ListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
