/* androidx.appcompat.app.AlertController.AlertParams under other field names: f message, g positive text, h positive listener. */
package f;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.window.DialogParams;

public class c_2 extends DialogParams {
    public CharSequence f;
    public CharSequence g;
    public DialogInterface.OnClickListener h;

    @Override
    public <D extends AlertDialog> D applyTo(D dialog, CharSequence title, View view) {
        message = f;
        positiveText = g;
        positiveListener = h;
        return super.applyTo(dialog, title, view);
    }
}
