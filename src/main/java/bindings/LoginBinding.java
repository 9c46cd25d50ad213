/* View binding of the login layout (0x7f0d001c): its root and the six views LoginActivity uses. */
package bindings;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the other bindings it does not extend ViewDataBinding: it only keeps the views it is
 * given and looks nothing up.
 */
public final class LoginBinding {
    public final FrameLayout root;
    public final EditText codeInput;
    public final Button cancelButton;
    public final Button loginButton;
    public final LinearLayout card;
    public final TextView infoText;
    public final TextView statusText;

    /**
     * cancelButton and loginButton share a type, as do infoText and statusText, so swapped
     * arguments compile and wire the wrong views.
     */
    public LoginBinding(FrameLayout root, EditText codeInput, Button cancelButton, Button loginButton,
            LinearLayout card, TextView infoText, TextView statusText) {
        this.root = root;
        this.codeInput = codeInput;
        this.cancelButton = cancelButton;
        this.loginButton = loginButton;
        this.card = card;
        this.infoText = infoText;
        this.statusText = statusText;
    }
}
