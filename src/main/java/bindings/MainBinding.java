/*
 * Binding of the main screen's layout: the header buttons and labels, the playlist spinner, the
 * shimmer placeholders, the category and channel lists and the two variables bound to them (the
 * category adapter and the selected category's channels).
 */
package bindings;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import adapters.ChannelAdapter;
import adapters.SelectionState;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;

/**
 * Abstract because setSelectionState is left to the subclass, which in PlayerItemBinding stores
 * the value, marks dirty flag 2 and has executeBindings put it on channelList.
 */
public abstract class MainBinding extends ViewDataBinding {
    /**
     * The two bound variables are plain mutable fields set after construction; PlayerItemBinding
     * puts channelAdapter on categoryList under flag 1 and selectionState on channelList under
     * flag 2.
     */
    public ChannelAdapter channelAdapter;
    public SelectionState selectionState;

    public final Spinner playlistSpinner;
    public final ShimmerFrameLayout progressShimmer, secondaryShimmer;
    public final LinearLayout accountPanel, guestPanel, playlistSelectorPanel;
    public final TextView accountText, titleText, timeText, subtitleText, dateText, recentPanel;
    public final ImageView logoView;
    public final ImageButton menuButton, favoritesButton, searchButton, settingsButton, refreshButton;
    public final RecyclerView categoryList, channelList;

    protected MainBinding(View root) {
        // No component is passed; every view below is found by id in root, so a field is null when
        // root lacks that id, and a view of another type than its field throws ClassCastException
        // here.
        super(null, root, 0);
        playlistSpinner = root.findViewById(R.id.playlistSpinner);
        progressShimmer = root.findViewById(R.id.progressShimmer);
        secondaryShimmer = root.findViewById(R.id.secondaryShimmer);
        accountPanel = root.findViewById(R.id.accountPanel);
        guestPanel = root.findViewById(R.id.guestPanel);
        playlistSelectorPanel = root.findViewById(R.id.playlistSelectorPanel);
        accountText = root.findViewById(R.id.accountText);
        titleText = root.findViewById(R.id.titleText);
        timeText = root.findViewById(R.id.timeText);
        subtitleText = root.findViewById(R.id.subtitleText);
        dateText = root.findViewById(R.id.dateText);
        recentPanel = root.findViewById(R.id.recentPanel);
        logoView = root.findViewById(R.id.logoView);
        menuButton = root.findViewById(R.id.menuButton);
        favoritesButton = root.findViewById(R.id.favoritesButton);
        searchButton = root.findViewById(R.id.searchButton);
        settingsButton = root.findViewById(R.id.settingsButton);
        refreshButton = root.findViewById(R.id.refreshButton);
        categoryList = root.findViewById(R.id.categoryList);
        channelList = root.findViewById(R.id.channelList);
    }

    /**
     * In PlayerItemBinding this both stores the field and sets dirty flag 2; assigning
     * selectionState directly sets no flag, so executeBindings gets no flag 2 from that
     * assignment.
     */
    public abstract void setSelectionState(SelectionState selectionState);
}
