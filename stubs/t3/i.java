/* okhttp3.CacheControl's constants under their shrunk names: n = FORCE_NETWORK. */
package t3;

import okhttp3.CacheControl;

public final class i {
    public static final CacheControl n = CacheControl.FORCE_NETWORK;

    private i() {
    }
}
