/* item_settings_switch_item: a setting that is on or off. */
package bindings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;

public class SwitchItemBinding extends ViewDataBinding {
    public final SwitchCompat switchView;

    public SwitchItemBinding(View root) {
        super(null, root, 0);
        // Found by id in root; null when root has no settingSwitch view, and a ClassCastException
        // if that view is no SwitchCompat.
        switchView = root.findViewById(R.id.settingSwitch);
    }
}
