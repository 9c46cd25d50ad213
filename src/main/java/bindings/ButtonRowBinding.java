/* item_button_row: one full-width button in a list. */
package bindings;

import android.view.View;
import android.widget.Button;

import databinding.ViewDataBinding;

/**
 * The button is handed in rather than looked up by id, so the caller decides which view of root it
 * is.
 */
public class ButtonRowBinding extends ViewDataBinding {
    public final Button button;

    public ButtonRowBinding(Object component, View root, Button button) {
        super(component, root, 0);
        this.button = button;
    }
}
