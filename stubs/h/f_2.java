/* androidx.appcompat.app.AlertDialog, as built by h.e_2. */
package h;

import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

public class f_2 {
    private final AlertDialog dialog;

    public f_2(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        dialog.setOnShowListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public ListView getListView() {
        return dialog.getListView();
    }
}
