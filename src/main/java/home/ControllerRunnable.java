/* Posted on the overlay's view: kind 0 gives the focus back to the overlay's chosen row. */
package home;

public final class ControllerRunnable implements Runnable {
    private final PlayerController player;
    private final int kind;

    public ControllerRunnable(PlayerController player, int kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) player.focusCurrent();
    }
}
