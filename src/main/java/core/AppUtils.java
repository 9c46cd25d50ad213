/* The window set-up of the ID screens, as the multiview screen calls it. */
package core;

import android.app.Activity;

public final class AppUtils {
    private AppUtils() {
    }

    public static void initWindow(Activity activity) {
        util.AppUtils.prepareWindow(activity);
    }
}
