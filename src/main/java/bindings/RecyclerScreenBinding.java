/* recycler_screen: a filter field with two buttons over a list. */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;

public class RecyclerScreenBinding extends ViewDataBinding {
    /**
     * The leading 0 is skipped by Ids.of, leaving slot 1 empty, so listBar takes 2, listAdd 3,
     * listClear 4, listFilterLayout 5 and listFilter 6.
     */
    public static final SparseIntArray viewsWithIds = Ids.of(0, R.id.listBar, R.id.listAdd, R.id.listClear,
            R.id.listFilterLayout, R.id.listFilter);

    public final RecyclerView recyclerView;
    public final ImageButton addButton, clearButton;
    public final TextInputEditText filterInput;

    /**
     * Only the list is handed in; the two buttons and the filter field are found by id in root,
     * and each is null when root lacks that id.
     */
    public RecyclerScreenBinding(Object component, View root, RecyclerView recyclerView) {
        super(component, root, 0);
        this.recyclerView = recyclerView;
        addButton = root.findViewById(R.id.listAdd);
        clearButton = root.findViewById(R.id.listClear);
        filterInput = root.findViewById(R.id.listFilter);
    }
}
