/* Action of the empty-state snackbar: kind 0 dismisses it. */
package home;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Bound to one snackbar when it is built, so each snackbar needs its own instance.
 */
public final class SnackbarAction implements View.OnClickListener {
    private final Snackbar snackbar;
    private final int kind;

    public SnackbarAction(Snackbar snackbar, int kind) {
        this.snackbar = snackbar;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kinds other than 0 make the click do nothing, and the snackbar stays shown.
        if (kind == 0) snackbar.dismiss();
    }
}
