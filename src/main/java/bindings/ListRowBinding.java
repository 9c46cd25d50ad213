/* item_list_row: one category row, its name and its channel count. */
package bindings;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;

public class ListRowBinding extends ViewDataBinding {
    public final TextView nameText;
    public final TextView countText;

    public ListRowBinding(View root) {
        super(null, root, 0);
        nameText = root.findViewById(R.id.rowName);
        countText = root.findViewById(R.id.rowCount);
    }
}
