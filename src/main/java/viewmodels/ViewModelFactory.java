/*
 * The main screen's view-model factories: one built on an initializer creates the model it returns;
 * kind 26 hands on to the factory it wraps.
 */
package viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final int kind;
    private final Object target;

    public ViewModelFactory(int kind, Object factory) {
        this.kind = kind;
        this.target = factory;
    }

    public ViewModelFactory(Object initializer) {
        this(0, initializer);
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (kind == 26) return ((ViewModelProvider.Factory) target).create(modelClass);
        return modelClass.cast(((Function0) target).invoke());
    }
}
