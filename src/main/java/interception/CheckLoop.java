/*
 * The interception guard's check loop on its worker thread: runs the check, then posts itself again
 * after PERIOD_MS.
 */
package interception;

import android.os.Handler;

import com.raldefen.id.security.NetworkInterceptionGuard;

public final class CheckLoop implements Runnable {
    public static final long PERIOD_MS = 5000L;

    @Override
    public void run() {
        NetworkInterceptionGuard.runCheckFromCallback();
        Handler worker = NetworkInterceptionGuard.workerHandler();
        if (worker != null) {
            worker.postDelayed(this, PERIOD_MS);
        }
    }
}
