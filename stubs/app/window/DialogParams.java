/* androidx.appcompat.app.AlertController.AlertParams (its message and button fields); applyTo hands
   them, with the builder's title and view, to the dialog's setters as AlertParams.apply does. */
package app.window;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DialogParams {
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public <D extends AlertDialog> D applyTo(D dialog, CharSequence title, View view) {
        dialog.setTitle(title);
        if (view != null) dialog.setView(view);
        if (message != null) dialog.setMessage(message);
        if (positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        if (negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        return dialog;
    }
}
