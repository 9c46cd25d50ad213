/*
 * Receiver of the connectivity broadcast that MainActivity registers: when the network comes back
 * while the screen has no playlist, loading starts again.
 */
package home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.obtefen.tv.MainActivity;

public final class NetworkReceiver extends BroadcastReceiver {
    private final MainActivity activity;

    public NetworkReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        if (network != null && network.isConnected() && activity.menuPlaylists.isEmpty()) {
            activity.startLoading();
        }
    }
}
