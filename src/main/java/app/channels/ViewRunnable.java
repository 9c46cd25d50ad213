/*
 * Small view jobs of the ID program in one Runnable, picked by kind: 13 focuses the first
 * multi-view tile once the grid is laid out, 14 fades out the player's status overlay (playChannel
 * cancels the fade and restores it), 15 hides a label.
 */
package app.channels;

import android.view.View;

import com.raldefen.id.ui.MultiviewActivity;
import com.raldefen.id.ui.PlayerActivity;

public final class ViewRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                ((MultiviewActivity) target).playerViews.get(0).requestFocus();
                return;
            case 14:
                ((PlayerActivity) target).statusView.animate().alpha(0f);
                return;
            default:
                ((View) target).setVisibility(View.GONE);
        }
    }
}
