/* androidx.appcompat.app.AppCompatDelegateImpl, whose members the content frame calls are not
   public: the same steps through the activity's public window calls. */
package app.window;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;

public class WindowDelegate {
    public final Context context;
    private final Activity activity;

    public WindowDelegate(Activity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public boolean handleKeyEvent(KeyEvent event) {
        return KeyEventDispatcher.dispatchBeforeHierarchy(activity.getWindow().getDecorView(), event);
    }

    /** The panel is its window feature id. */
    public int getPanel(int featureId) {
        return featureId;
    }

    public void closePanel(int featureId, boolean done) {
        activity.getWindow().closePanel(featureId);
    }
}
