/* Run on the UI thread by MainActivity.showOnUiThread: kind 3 takes away the message ToastRunnable showed. */
package actions;

public final class ToastCancelRunnable implements Runnable {
    private final int kind;

    public ToastCancelRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3 && ToastRunnable.shown != null) {
            ToastRunnable.shown.cancel();
            ToastRunnable.shown = null;
        }
    }
}
