/* androidx.appcompat.app.AlertDialog.Builder (title, params, create) under the name the EPG dialog uses. */
package app.window;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class AlertBuilder {
    public final AlertParams params = new AlertParams();
    private final Context context;
    private CharSequence title;

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public AlertBuilder setTitle(CharSequence title) {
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
