/*
 * Stand-in for m1.i in the one role MultiViewActivity gives it: the volume the selected slot plays
 * at, w() = the full player volume. The constructor's argument picks nothing here.
 */
package m1;

public final class i {
    public i(int role) {
    }

    public float w() {
        return 1.0f;
    }
}
