/* androidx.appcompat.app.AlertDialog.Builder (title, params, create) under the name Settings uses. */
package app.window;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class DialogBuilder {
    public final DialogParams params = new DialogParams();
    private final Context context;
    private CharSequence title;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Unlike AlertDialog.Builder, this builder applies no cancelability or cancel and dismiss
     * listeners.
     */
    public AlertDialog create() {
        return params.applyTo(new AlertDialog(context) {}, title, null);
    }
}
