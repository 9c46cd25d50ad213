/*
 * Content frame that lets the window delegate see key events first and closes panel 0 when a press
 * lands outside its own bounds.
 */
package app.window;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.ContentFrameLayout;

public final class OutsideTouchFrameLayout extends ContentFrameLayout {

    public final WindowDelegate owner;

    public OutsideTouchFrameLayout(WindowDelegate owner, ContextThemeWrapper context) {
        super(context, null);
        this.owner = owner;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // The owner gets first refusal, and normal view dispatch runs only when handleKeyEvent
        // returns false.
        return owner.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // A press outside the view bounds (with a small margin) closes the panel.
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                owner.closePanel(owner.getPanel(0), true);
                // Returning true intercepts the gesture, so children never see the press that
                // closed the panel; with the 5-pixel margin a press at x = -5 still counts as
                // inside, while x = -6 closes it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        // Resource backgrounds are loaded through AppCompatResources.getDrawable and then set as a
        // drawable.
        setBackgroundDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }
}
