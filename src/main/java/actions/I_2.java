/* Run on the UI thread by MainActivity.showOnUiThread: kind 3 takes away the message C_2 showed. */
package actions;

public final class I_2 implements Runnable {
    private final int kind;

    public I_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3 && C_2.shown != null) {
            C_2.shown.cancel();
            C_2.shown = null;
        }
    }
}
