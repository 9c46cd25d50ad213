/*
 * Focus styling for a category tab. A focused tab scales to 106% over 90 ms, turns white, and is
 * scrolled into view when its grandparent is a HorizontalScrollView. A tab losing focus shrinks
 * back and turns white if its text equals the activity's currentCategory, or takes the other
 * colour if not.
 */
package app.channels;

import android.graphics.Color;
import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.raldefen.id.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryTabFocusListener implements View.OnFocusChangeListener {

    public final TextView textView;

    public final MainActivity activity;

    public CategoryTabFocusListener(TextView textView, MainActivity mainActivity) {
        this.textView = textView;
        this.activity = mainActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        TextView textView = this.textView;
        // Cancelling the running animation first keeps quick focus changes from stacking scale
        // animations.
        textView.animate().cancel();
        textView.animate().scaleX(hasFocus ? 1.06f : 1.0f).scaleY(hasFocus ? 1.06f : 1.0f).setDuration(90L).start();
        if (hasFocus) {
            textView.setTextColor(Color.WHITE);
            ViewParent parent = textView.getParent();
            Object scrollView = null;
            Object grandParent = parent != null ? parent.getParent() : null;
            if (grandParent instanceof HorizontalScrollView) {
                scrollView = grandParent;
            }
            HorizontalScrollView horizontalScrollView = (HorizontalScrollView) scrollView;
            if (horizontalScrollView != null) {
                // Scrolls so the tab's left edge sits 24 px inside the visible area; for example,
                // a tab at left 300 scrolls to x 276.
                horizontalScrollView.smoothScrollTo(view.getLeft() - 24, 0);
                return;
            }
            return;
        }
        // The current category stays white when it loses focus.
        textView.setTextColor(Intrinsics.areEqual(textView.getText().toString(), this.activity.currentCategory) ? Color.WHITE : -7500403);
    }
}
