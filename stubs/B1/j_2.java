/* androidx.lifecycle.ViewModelProvider under the shrunk name MainActivity uses: t(Class) = get(Class). */
package B1;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class j_2 {
    private final ViewModelProvider provider;

    public j_2(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        provider = new ViewModelProvider(owner, factory);
    }

    public <T extends ViewModel> T t(Class<T> modelClass) {
        return provider.get(modelClass);
    }
}
