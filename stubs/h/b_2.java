/* androidx.appcompat.app.AlertController.AlertParams under its shrunk name: the fields the callers set (f message, k/l neutral button, m cancelable), handed on by h.e_2. */
package h;

import android.content.DialogInterface;

public final class b_2 {
    public CharSequence f;
    public CharSequence k;
    public DialogInterface.OnClickListener l;
    public boolean m = true;
}
