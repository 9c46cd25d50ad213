/*
 * Moves focus into a dialog once it is shown: to an EditText in mode 0, otherwise to a
 * LinearLayout. Waiting for onShow means the view is already in the dialog's window. The cast
 * follows the mode, so a view that does not match its mode throws ClassCastException.
 */
package app.channels;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class FocusOnShowListener implements DialogInterface.OnShowListener {

    public final int mode;

    public final View view;

    public FocusOnShowListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View view = this.view;
        switch (this.mode) {
            case 0:
                ((EditText) view).requestFocus();
                return;
            default:
                ((LinearLayout) view).requestFocus();
                return;
        }
    }
}
