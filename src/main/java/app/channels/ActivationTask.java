/*
 * Background job that activates the app with a code and device id and, on success, stores the
 * returned token and switches to the main screen through the UI thread. Kind 0 hands the request
 * to PanelNetwork.activate. Any other kind builds the query itself, runs the network check first,
 * queries the fallback hosts and parses the reply. Errors are not caught here, so they reach
 * whoever invokes the task.
 */
package app.channels;

import android.content.SharedPreferences;

import app.panel.PanelNetwork;
import app.panel.TextFunction;
import com.raldefen.id.network.PanelClient;
import com.raldefen.id.security.NetworkInterceptionGuard;
import com.raldefen.id.ui.ActivationActivity;
import core.Done;
import core.EpgRequest;
import state.AppState;

public final class ActivationTask implements functions.Producer {

    public final int kind;
    public final String code;
    public final String deviceId;
    public final ActivationActivity activity;

    public ActivationTask(String code, String deviceId, ActivationActivity activity, int kind) {
        this.kind = kind;
        this.code = code;
        this.deviceId = deviceId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ActivationActivity activity = this.activity;
        String deviceId = this.deviceId;
        String code = this.code;
        switch (kind) {
            case 0:
                int i = ActivationActivity.zeroValue;
                // An exception from the request leaves invoke before anything is stored.
                PanelClient.ActivationResult result = PanelNetwork.activate(code, deviceId);
                AppState state = activity.appState;
                if (state != null) {
                    String token = result.getToken();
                    ((SharedPreferences) state.prefs).edit().putString("token", token).apply();
                    activity.runOnUiThread(new ActivityRunnable(activity, 1));
                    return Done.INSTANCE;
                }
                // Reached when the activity's store was never set, so no token is saved and the
                // screen does not change.
                checks.Checks.throwUninitialized("store");
                throw null;
            default:
                int j = ActivationActivity.zeroValue;
                checks.Checks.checkNotNullParam(code, "code");
                // The check runs before the request is built, so if it throws, no host is
                // contacted.
                NetworkInterceptionGuard.INSTANCE.requireSafeNetwork();
                // Joins the code, device_id and app_version pairs with "&", each pair formatted by
                // TextFunction variant 1.
                String values = collect.ListUtils.joinToString(collect.MapUtils.mapOf(new EpgRequest("code", code), new EpgRequest("device_id", deviceId), new EpgRequest("app_version", "1.5.2-lite")).entrySet(), "&", new TextFunction(1), 30);
                // The joined pairs are sent to the activation path on the fallback hosts, and the
                // raw reply is parsed into a result that carries the token.
                String payload = PanelNetwork.getFromFallbackHosts("/api/v1/activate.php", values, null);
                PanelClient.ActivationResult result2 = PanelNetwork.parseActivation(payload);
                AppState state2 = activity.appState;
                if (state2 != null) {
                    String token2 = result2.getToken();
                    ((SharedPreferences) state2.prefs).edit().putString("token", token2).apply();
                    activity.runOnUiThread(new ActivityRunnable(activity, 1));
                    return Done.INSTANCE;
                }
                checks.Checks.throwUninitialized("store");
                throw null;
        }
    }
}
