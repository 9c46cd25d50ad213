/* item_settings_item: a setting's title with its current value. */
package bindings;

import android.view.View;
import android.widget.TextView;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;

public class SettingsItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView valueText;

    public SettingsItemBinding(View root) {
        super(null, root, 0);
        titleText = root.findViewById(R.id.settingTitle);
        // Both texts are found by id in root rather than passed in, so each is null when root has
        // no settingTitle or settingValue view.
        valueText = root.findViewById(R.id.settingValue);
    }
}
