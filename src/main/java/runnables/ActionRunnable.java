/* Posted once the settings screen is laid out (kind 10): the first button takes the focus. */
package runnables;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class ActionRunnable implements Runnable {
    private final Ref.ObjectRef<? extends View> holder;

    public ActionRunnable(int kind, Ref.ObjectRef<? extends View> holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.element.requestFocus();
    }
}
