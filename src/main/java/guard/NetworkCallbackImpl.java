/* Network changes make the guard check again (on its worker thread). */
package guard;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.raldefen.player.security.NetworkInterceptionGuard;

/**
 * Each of the three overrides ignores the network and the capabilities or link properties it
 * receives and makes the same single call on the guard, so any of these changes leads to one new
 * check.
 */
public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {
    /**
     * The guard, set once in the constructor, whose checkFromCallback every override calls.
     */
    private final NetworkInterceptionGuard guard;

    public NetworkCallbackImpl(NetworkInterceptionGuard guard) {
        this.guard = guard;
    }

    @Override
    public void onAvailable(Network network) {
        guard.checkFromCallback();
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        guard.checkFromCallback();
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties properties) {
        guard.checkFromCallback();
    }
}
