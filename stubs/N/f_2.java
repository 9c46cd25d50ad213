/*
 * androidx.core.content.ContextCompat.registerReceiver under its shrunk name, for API 33 and later
 * (core 1.6.0 here predates it): the receiver is registered as not exported.
 */
package N;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class f_2 {
    private f_2() {
    }

    public static void y(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
