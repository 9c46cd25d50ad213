/* item_framed_item: a label in a focusable frame. */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;

public class FramedItemBinding extends ViewDataBinding {
    /**
     * framedText is the only id, so it takes slot 1.
     */
    public static final SparseIntArray viewsWithIds = Ids.of(R.id.framedText);

    public final FrameLayout frameLayout;
    public final TextView textView;

    public FramedItemBinding(Object component, View root, FrameLayout frameLayout) {
        super(component, root, 0);
        this.frameLayout = frameLayout;
        // Unlike the frame, the label is looked up in root; it is null when root holds no view
        // with that id.
        textView = root.findViewById(R.id.framedText);
    }
}
