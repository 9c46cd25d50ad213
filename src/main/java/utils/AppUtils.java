/* The window set-up of the activation screen: the one the other ID screens do. */
package utils;

import android.app.Activity;

public final class AppUtils {
    private AppUtils() {
    }

    public static void prepare(Activity activity) {
        util.AppUtils.prepareWindow(activity);
    }
}
