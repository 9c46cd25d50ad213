/* A settings button: runs its action. */
package listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionClickListener implements View.OnClickListener {
    private final Function0<Unit> action;

    /**
     * kind is neither kept nor read, so every instance behaves the same: each click runs action.
     */
    public OptionClickListener(Function0<Unit> action, int kind) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.invoke();
    }
}
