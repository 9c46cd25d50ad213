/* search: a query field with its icon and close button over the result list. */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;

public class SearchBinding extends ViewDataBinding {
    /**
     * The leading 0 is skipped, so slot 1 stays empty: searchBar 2, searchInput 3, searchIcon 4,
     * searchClose 5.
     */
    public static final SparseIntArray viewsWithIds = Ids.of(0, R.id.searchBar, R.id.searchInput, R.id.searchIcon,
            R.id.searchClose);

    public final Button closeButton;
    public final EditText searchInput;
    public final RecyclerView recyclerView;
    public final ImageView searchIcon;

    /**
     * All four views come from the caller and the list has no entry in the table; each parameter
     * has a distinct type, so a wrong order fails to compile rather than wiring the wrong view.
     */
    public SearchBinding(Object component, View root, Button closeButton, EditText searchInput,
            RecyclerView recyclerView, ImageView searchIcon) {
        super(component, root, 0);
        this.closeButton = closeButton;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.searchIcon = searchIcon;
    }
}
