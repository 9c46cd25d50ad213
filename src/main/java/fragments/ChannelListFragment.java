/*
 * The channel search, shown as a dialog over the main screen: the channels of the shown playlist
 * whose name holds the typed text; a click plays one.
 */
package fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import bindings.SearchBinding;
import bindings.TextCardBinding;

import helpers.ActivityHelper;

import java.util.ArrayList;
import java.util.Locale;

import net.obtefen.tv.R;
import net.obtefen.tv.model.Category;
import net.obtefen.tv.model.Channel;
import net.obtefen.tv.model.Playlist;

/**
 * The dialog's results are rebuilt from the cached playlist on every keystroke.
 */
public final class ChannelListFragment extends DialogFragment {
    /**
     * Assigned in onCreateView. search reaches the adapter through it, so search must not run
     * before the view exists.
     */
    public SearchBinding binding;
    /**
     * Shared by search and the adapter; adapter positions index this list directly.
     */
    public final ArrayList<Channel> results = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (SearchBinding) Y.c_2.a(R.layout.search, inflater, container);
        // The adapter is set before the first search, because search calls notifyDataSetChanged on
        // getAdapter().
        binding.recyclerView.setAdapter(new Results());
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reruns the full search over all categories.
                search(s.toString());
            }
        });
        // An empty query matches every channel, since any string contains "", so the list opens
        // with every channel of the playlist.
        search("");
        binding.searchInput.requestFocus();
        return binding.getRoot();
    }

    /** Fills the results with the shown playlist's channels whose name holds the query (any case). */
    public final void search(String query) {
        // For example, " News " becomes "news", which matches "CNN NEWS".
        String needle = query.trim().toLowerCase(Locale.ROOT);
        results.clear();
        Playlist playlist = Playlist.Companion.getCached();
        for (Category category : playlist.getCategories()) {
            // Categories without a channel list are skipped.
            if (category.getChannels() == null) continue;
            for (Channel channel : category.getChannels()) {
                // A missing name counts as empty and so matches only an empty query.
                String name = channel.getName() == null ? "" : channel.getName();
                // results.contains uses Channel.equals, so a channel listed in several categories
                // is added once. It is a linear scan per channel.
                if (name.toLowerCase(Locale.ROOT).contains(needle) && !results.contains(channel)) results.add(channel);
            }
        }
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    private final class Results extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextCardBinding card = (TextCardBinding) Y.c_2.a(R.layout.text_card, LayoutInflater.from(parent.getContext()), parent);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(card.getRoot()) {
            };
            card.contentLayout.setOnClickListener(v -> {
                // The position is read at click time, so a recycled holder plays the channel it
                // currently shows.
                ActivityHelper.playChannel(v.getContext(), results.get(holder.getAdapterPosition()));
                dismiss();
            });
            // The binding is stored as the root's tag so that onBindViewHolder can reach
            // scrollTextView.
            card.getRoot().setTag(card);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextCardBinding) holder.itemView.getTag()).scrollTextView.setText(results.get(position).getName());
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    }
}
