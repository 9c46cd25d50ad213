/* The multiview screen's helpers: Kotlin's until (RangesKt) and the window set-up of the ID screens. */
package core;

import android.app.Activity;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class AppUtils {
    private AppUtils() {
    }

    public static IntRange range(int start, int end) {
        return RangesKt.until(start, end);
    }

    public static void initWindow(Activity activity) {
        util.AppUtils.prepareWindow(activity);
    }
}
