/* kotlin.jvm.internal.Intrinsics under the name that LaunchAtBootReceiver calls. */
package W2;

import kotlin.jvm.internal.Intrinsics;

public final class NullChecks {
    private NullChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
