/*
 * The program's merged helpers that the screens call under this name; findChildView is
 * androidx.viewbinding.ViewBindings.findChildViewById.
 */
package C3;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class DisplaySettings {
    private DisplaySettings() {
    }

    public static View findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
