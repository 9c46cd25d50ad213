/*
 * Long-press handler that empties MainActivity's multiview selection map and reports this through
 * updateMarked. Returning true consumes the long press, so no click follows it.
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
        mainActivity.markedChannels.clear();
        mainActivity.updateMarked("Pilihan Multiview dikosongkan");
        return true;
    }
}
