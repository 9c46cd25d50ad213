/* androidx.appcompat.view.ContextThemeWrapper under the name the content frame takes. */
package themes;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

public class ThemedContext extends ContextThemeWrapper {
    public ThemedContext(Context base, int theme) {
        super(base, theme);
    }
}
