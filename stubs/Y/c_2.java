/*
 * androidx.databinding.DataBindingUtil under the name the activities call: a(layoutId, inflater,
 * parent) = inflate(inflater, layoutId, parent, false), bound by the program's mapper or, for a
 * layout it does not know, by the mappers it depends on.
 */
package Y;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import databinding.DataBinderMapper;
import databinding.ViewDataBinding;

public final class c_2 {
    private static final DataBinderMapper MAPPER = new net.obtefen.tv.DataBinderMapperImpl();

    private c_2() {
    }

    public static ViewDataBinding a(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        ViewDataBinding binding = MAPPER.b(root, layoutId);
        for (DataBinderMapper mapper : MAPPER.collectDependencies()) {
            if (binding != null) break;
            binding = mapper.b(root, layoutId);
        }
        return binding;
    }
}
