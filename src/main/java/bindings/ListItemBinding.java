/* item_list_item: one channel row, its number and its name. */
package bindings;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;
import net.obtefen.tv.extra.ScrollTextView;

public class ListItemBinding extends ViewDataBinding {
    public final TextView numberText;
    public final ScrollTextView nameText;

    public ListItemBinding(View root) {
        super(null, root, 0);
        numberText = root.findViewById(R.id.itemNumber);
        // Both lines are found by id in root; the generic findViewById casts to the field's type,
        // so the itemName view must be a ScrollTextView or the assignment throws.
        nameText = root.findViewById(R.id.itemName);
    }
}
