/* The playlist spinner's entries (menu playlists by name); the entry at selectedIndex is highlighted. */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import bindings.FramedItemBinding;

import java.util.List;

import net.obtefen.tv.MainActivity;
import net.obtefen.tv.R;
import net.obtefen.tv.model.MenuPlaylist;

public final class PlaylistAdapter extends BaseAdapter {
    public final List<MenuPlaylist> items;
    /**
     * Starts at 0, so the first entry is highlighted until the field is set.
     */
    public int selectedIndex;
    private final LayoutInflater inflater;

    public PlaylistAdapter(Context context, List<MenuPlaylist> items) {
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions rather than entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so every call inflates a new row.
        FramedItemBinding binding = (FramedItemBinding) Y.c_2.a(R.layout.item_framed_item, inflater, parent);
        String name = items.get(position).getName();
        // A null name is shown as an empty title after normalizeTitle.
        binding.textView.setText(MainActivity.normalizeTitle(name == null ? "" : name));
        // The selected entry gets the opaque colour 0xFF37474F; every other entry is transparent.
        binding.frameLayout.setBackgroundColor(position == selectedIndex ? 0xFF37474F : Color.TRANSPARENT);
        return binding.getRoot();
    }
}
