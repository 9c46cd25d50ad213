/* The network guard's periodic check on its worker thread. */
package guard;

import android.os.Handler;

import com.raldefen.player.security.NetworkInterceptionGuard;

public final class CheckLoop implements Runnable {
    private static final long PERIOD_MS = 5_000;

    @Override
    public void run() {
        NetworkInterceptionGuard.runCheckTask();
        Handler worker = NetworkInterceptionGuard.worker;
        if (worker != null) worker.postDelayed(this, PERIOD_MS);
    }
}
