/* item_list_header: a section title in a list. */
package bindings;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;

public class ListHeaderBinding extends ViewDataBinding {
    public final TextView titleText;

    public ListHeaderBinding(View root) {
        super(null, root, 0);
        // Found by id in root rather than passed in, with no component given; null when root has
        // no headerTitle view.
        titleText = root.findViewById(R.id.headerTitle);
    }
}
