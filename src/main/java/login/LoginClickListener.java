/* The login screen's buttons: kind 0 submits the code, kind 1 (cancel) closes the screen. */
package login;

import android.view.View;

import net.obtefen.tv.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    private final LoginActivity activity;
    private final int kind;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.submitLogin();
        } else {
            activity.finish();
        }
    }
}
