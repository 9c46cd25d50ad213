/* androidx.appcompat.app.AlertController.AlertParams under the field names the EPG dialog writes. */
package app.window;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class AlertParams extends DialogParams {
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;

    @Override
    public <D extends AlertDialog> D applyTo(D dialog, CharSequence title, View view) {
        positiveText = positiveButtonText;
        positiveListener = positiveButtonListener;
        return super.applyTo(dialog, title, view);
    }
}
