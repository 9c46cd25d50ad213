/*
 * The interception guard's two posted jobs: kind 0 finishes the activity it still holds (posted
 * to the main thread while the process is being killed), any other kind runs the interception
 * check on the guard's worker thread.
 */
package interception;

import com.raldefen.id.security.NetworkInterceptionGuard;

public final class Task implements Runnable {
    public final int kind;

    public Task(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            NetworkInterceptionGuard.terminateStaleActivity();
        } else {
            NetworkInterceptionGuard.runCheckFromCallback();
        }
    }
}
