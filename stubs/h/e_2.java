/*
 * androidx.appcompat.app.AlertDialog.Builder under its shrunk name: a(text, listener) =
 * setNegativeButton, b = setPositiveButton, c = setSingleChoiceItems, d() = show(); the dialog it
 * creates comes as h.f_2.
 */
package h;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class e_2 {
    private final AlertDialog.Builder builder;

    public e_2(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public e_2 setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public e_2 a(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public e_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public e_2 c(CharSequence[] items, int checked, DialogInterface.OnClickListener listener) {
        builder.setSingleChoiceItems(items, checked, listener);
        return this;
    }

    public f_2 create() {
        return new f_2(builder.create());
    }

    public f_2 d() {
        f_2 dialog = create();
        dialog.show();
        return dialog;
    }
}
