/* Observer of the view model's live data that hands each value to a function. */
package home;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class LiveDataObserver implements Observer<Object> {
    private final Function1 action;

    public LiveDataObserver(Function1 action) {
        this.action = action;
    }

    @Override
    public void onChanged(Object value) {
        action.invoke(value);
    }
}
