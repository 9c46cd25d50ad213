/* The touch bar's hide steps: kind 0 starts the fade, kind 1 hides the bar once it has faded. */
package player;

import android.view.View;

public final class ControlsHider implements Runnable {
    private final TouchControls controls;
    private final int kind;

    public ControlsHider(TouchControls controls, int kind) {
        this.controls = controls;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            controls.root.removeCallbacks(controls.hideRunnable);
            controls.bar.animate().alpha(0f).setDuration(TouchControls.FADE_MS);
            controls.root.postDelayed(controls.fadeRunnable, TouchControls.FADE_MS);
        } else {
            controls.bar.setVisibility(View.GONE);
            controls.onVisible.invoke(false);
        }
    }
}
