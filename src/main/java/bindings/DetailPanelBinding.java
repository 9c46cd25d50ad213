/* detail_panel: a title and a text with three action buttons. */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;

public class DetailPanelBinding extends ViewDataBinding {
    /**
     * Per Ids.of, panelBody takes slot 1, panelTitle 2, panelText 3, panelButtons 4, panelNeutral
     * 5, panelNegative 6 and panelPositive 7; reordering the ids shifts every later slot.
     */
    public static final SparseIntArray viewsWithIds = Ids.of(R.id.panelBody, R.id.panelTitle, R.id.panelText,
            R.id.panelButtons, R.id.panelNeutral, R.id.panelNegative, R.id.panelPositive);

    public final Button positiveButton, negativeButton, neutralButton;
    public final TextView messageText, titleText;

    /**
     * All five views come from the caller; the three buttons share one type, as do the two texts,
     * so passing them in the wrong order still compiles and wires the wrong views.
     */
    public DetailPanelBinding(Object component, View root, Button positiveButton, Button negativeButton,
            Button neutralButton, TextView messageText, TextView titleText) {
        super(component, root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.neutralButton = neutralButton;
        this.messageText = messageText;
        this.titleText = titleText;
    }
}
