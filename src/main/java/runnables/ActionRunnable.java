/* Posted once the settings screen is laid out (kind 10): the first button takes the focus. */
package runnables;

import android.view.View;

import holders.RegexHolder;

public final class ActionRunnable implements Runnable {
    private final RegexHolder holder;

    public ActionRunnable(int kind, RegexHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        ((View) holder.firstButton).requestFocus();
    }
}
