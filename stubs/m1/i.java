/*
 * Stand-in for the merged class m1.i in the one role left to it in MultiViewActivity: the volume
 * the selected slot plays at, w() = the full player volume. Its other roles there are mended to
 * DefaultDataSource.Factory and DefaultHttpDataSource.Factory.setDefaultRequestProperties. The
 * constructor's argument only picked the merged role.
 */
package m1;

public final class i {
    public i(int role) {
    }

    public float w() {
        return 1.0f;
    }
}
