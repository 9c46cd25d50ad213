/* Action of the empty-state snackbar: kind 0 dismisses it. */
package home;

import android.view.View;

import p2.j_2;

public final class SnackbarAction implements View.OnClickListener {
    private final j_2 snackbar;
    private final int kind;

    public SnackbarAction(j_2 snackbar, int kind) {
        this.snackbar = snackbar;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) snackbar.dismiss();
    }
}
