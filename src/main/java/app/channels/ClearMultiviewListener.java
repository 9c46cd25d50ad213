/*
 * Long-press handler that empties MainActivity's multiview selection map and reports this through
 * showResults. Returning true consumes the long press, so no click follows it.
 */
package app.channels;

import android.view.View;

import com.raldefen.id.ui.MainActivity;

public final class ClearMultiviewListener implements View.OnLongClickListener {
    public final MainActivity activity;

    public ClearMultiviewListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onLongClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.settings.clear();
        mainActivity.showResults("Pilihan Multiview dikosongkan");
        return true;
    }
}
