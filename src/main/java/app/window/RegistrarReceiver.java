/*
 * The receiver that ReceiverRegistrar registers: each broadcast its filter lets through makes the
 * registrar refresh.
 */
package app.window;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class RegistrarReceiver extends BroadcastReceiver {
    private final ReceiverRegistrar registrar;

    public RegistrarReceiver(ReceiverRegistrar registrar) {
        this.registrar = registrar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        registrar.refresh();
    }
}
