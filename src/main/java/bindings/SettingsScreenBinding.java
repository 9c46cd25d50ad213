/* settings_screen: eight switches with three buttons. */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;

import databinding.ViewDataBinding;

import net.obtefen.tv.R;

public class SettingsScreenBinding extends ViewDataBinding {
    /**
     * Slots from Ids.of: settingsClose 1, settingsRefresh 2, settingsClear 3, then
     * switchSortCategories 4, switchSortChannels 5, switchHeaderMode 6, switchAutoStart 7,
     * switchSortFavorites 8, switchSortMultiScreen 9, switchKeepCache 10, switchAutoPlay 11.
     */
    public static final SparseIntArray viewsWithIds = Ids.of(R.id.settingsClose, R.id.settingsRefresh,
            R.id.settingsClear, R.id.switchSortCategories, R.id.switchSortChannels, R.id.switchHeaderMode,
            R.id.switchAutoStart, R.id.switchSortFavorites, R.id.switchSortMultiScreen, R.id.switchKeepCache,
            R.id.switchAutoPlay);

    public final Button refreshButton, clearButton, closeButton;
    public final SwitchCompat sortCategories, sortChannels, sortMultiScreen, keepCache, autoPlay, autoStart,
            sortFavorites, headerMode;

    /**
     * The constructor order differs from the table, with closeButton last after the eight
     * switches; the switches are all SwitchCompat and the buttons all Button, so swapping two of a
     * kind compiles and ties a setting to the wrong switch.
     */
    public SettingsScreenBinding(Object component, View root, Button refreshButton, Button clearButton,
            SwitchCompat sortCategories, SwitchCompat sortChannels, SwitchCompat sortMultiScreen,
            SwitchCompat keepCache, SwitchCompat autoPlay, SwitchCompat autoStart, SwitchCompat sortFavorites,
            SwitchCompat headerMode, Button closeButton) {
        super(component, root, 0);
        this.refreshButton = refreshButton;
        this.clearButton = clearButton;
        this.sortCategories = sortCategories;
        this.sortChannels = sortChannels;
        this.sortMultiScreen = sortMultiScreen;
        this.keepCache = keepCache;
        this.autoPlay = autoPlay;
        this.autoStart = autoStart;
        this.sortFavorites = sortFavorites;
        this.headerMode = headerMode;
        this.closeButton = closeButton;
    }
}
