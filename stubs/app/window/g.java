/* androidx.appcompat.app.AlertDialog.Builder under another name: a is its AlertParams. */
package app.window;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import f.c_2;

public class g {
    public final c_2 a = new c_2();
    private final Context context;
    private CharSequence title;

    public g(Context context) {
        this.context = context;
    }

    public g setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public AlertDialog create() {
        return a.applyTo(new AlertDialog(context) {}, title, null);
    }
}
