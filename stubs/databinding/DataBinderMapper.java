/*
 * androidx.databinding.DataBinderMapper under the name that net.obtefen.tv.DataBinderMapperImpl
 * extends. b and c are getDataBinder for one root view and for several, without the
 * DataBindingComponent argument that no caller passes; collectDependencies names the mappers of
 * the libraries whose layouts a mapper does not know.
 */
package databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding b(View view, int layoutId);

    public abstract ViewDataBinding c(View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
