/* com.google.android.material.snackbar.Snackbar under its shrunk name: f = make, g = setAction (a Close button), h = show. */
package p2;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class j_2 {
    private final Snackbar snackbar;

    private j_2(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static j_2 f(View view, CharSequence text, int duration) {
        return new j_2(Snackbar.make(view, text, duration));
    }

    public j_2 g(View.OnClickListener listener) {
        snackbar.setAction(net.obtefen.tv.R.string.close, listener);
        return this;
    }

    public void h() {
        snackbar.show();
    }

    public void dismiss() {
        snackbar.dismiss();
    }
}
