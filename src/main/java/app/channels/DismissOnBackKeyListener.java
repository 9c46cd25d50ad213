/*
 * Key listener that dismisses its dialog on a back-key release and leaves every other key to the
 * dialog.
 */
package app.channels;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DismissOnBackKeyListener implements DialogInterface.OnKeyListener {

    public final Dialog dialog;

    public DismissOnBackKeyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Dismiss only when the back key is released.
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            // Returning false lets the dialog handle the key itself, including the back key's
            // press event.
            return false;
        }
        dialog.dismiss();
        return true;
    }
}
