/* What the device can take for LibVLC: network cache and decoder threads. */
package playback;

import android.app.ActivityManager;
import android.content.Context;

public final class PlayerConfigProvider {
    public static final PlayerConfigProvider INSTANCE = new PlayerConfigProvider();

    private PlayerConfigProvider() {
    }

    public Profile forContext(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return new Profile(am != null && am.isLowRamDevice(), Runtime.getRuntime().availableProcessors());
    }

    public static final class Profile {
        /** Two decoder threads only on a device with four cores or more and normal RAM. */
        public final boolean multiThreaded;
        private final boolean lowRam;

        Profile(boolean lowRam, int cores) {
            this.lowRam = lowRam;
            multiThreaded = !lowRam && cores >= 4;
        }

        /** The buffer setting in ms, raised to 1.5 s on a low-RAM device and to 300 ms elsewhere. */
        public int cachingFor(int bufferMs) {
            return Math.max(bufferMs, lowRam ? 1500 : 300);
        }
    }
}
