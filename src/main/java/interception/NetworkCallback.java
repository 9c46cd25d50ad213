/*
 * The interception guard's network callback: every change of a network, its capabilities or its
 * link properties (where a proxy shows) moves a fresh check to the guard's worker.
 */
package interception;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.raldefen.id.security.NetworkInterceptionGuard;

public final class NetworkCallback extends ConnectivityManager.NetworkCallback {
    private final NetworkInterceptionGuard guard;

    public NetworkCallback(NetworkInterceptionGuard guard) {
        this.guard = guard;
    }

    @Override
    public void onAvailable(Network network) {
        NetworkInterceptionGuard.checkFromCallbackGuarded(guard);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        NetworkInterceptionGuard.checkFromCallbackGuarded(guard);
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties properties) {
        NetworkInterceptionGuard.checkFromCallbackGuarded(guard);
    }
}
