/* A settings button: runs its action. */
package listeners;

import android.view.View;

import callbacks.SelectionCallback;

public final class OptionClickListener implements View.OnClickListener {
    private final SelectionCallback action;

    public OptionClickListener(SelectionCallback action, int kind) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.invoke();
    }
}
