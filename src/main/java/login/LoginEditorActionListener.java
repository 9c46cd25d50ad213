/* The code field's keyboard action (kind 0): done, go or enter submits the code. */
package login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import net.obtefen.tv.LoginActivity;

public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    private final LoginActivity activity;

    public LoginEditorActionListener(int kind, LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only Enter's key-down counts, so one press submits once rather than on both down and up.
        // event is null when the action comes from the keyboard's button.
        boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO || enter) {
            activity.submitLogin();
            // True consumes the action; other actions return false and keep their default
            // handling.
            return true;
        }
        return false;
    }
}
