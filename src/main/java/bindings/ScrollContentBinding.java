/* scroll_content: an information sheet of twelve text lines with two buttons under it. */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;

public class ScrollContentBinding extends ViewDataBinding {
    /**
     * Slots from Ids.of: infoScroll 1, infoList 2, infoText1 to infoText12 at 3 to 14, infoFooter
     * 15, infoAction 16, infoClose 17.
     */
    public static final SparseIntArray viewsWithIds = Ids.of(R.id.infoScroll, R.id.infoList, R.id.infoText1,
            R.id.infoText2, R.id.infoText3, R.id.infoText4, R.id.infoText5, R.id.infoText6, R.id.infoText7,
            R.id.infoText8, R.id.infoText9, R.id.infoText10, R.id.infoText11, R.id.infoText12, R.id.infoFooter,
            R.id.infoAction, R.id.infoClose);

    /** The twelve lines in layout order. */
    public final TextView[] lines = new TextView[12];
    public final Button actionButton, closeButton;

    public ScrollContentBinding(Object component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
        Object[] views = t0(root, 18, null, viewsWithIds);
        for (int i = 0; i < lines.length; i++) lines[i] = (TextView) views[3 + i];
        actionButton = (Button) views[16];
        closeButton = (Button) views[17];
    }
}
