/* The network guard's posted work: kind 1 finishes the tracked activity, kind 2 runs a check. */
package tasks;

import com.raldefen.player.security.NetworkInterceptionGuard;

public final class GuardTask implements Runnable {
    private final int kind;

    public GuardTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) NetworkInterceptionGuard.runFinishTask();
        else NetworkInterceptionGuard.runCheckTask();
    }
}
