/* Puts the remote's focus on the checked row when a single-choice dialog opens. */
package player;

import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    private final AlertDialog dialog;
    private final int checked;

    public DialogShowListener(AlertDialog dialog, int checked, int kind) {
        this.dialog = dialog;
        this.checked = checked;
    }

    @Override
    public void onShow(DialogInterface shown) {
        ListView list = dialog.getListView();
        list.setSelection(checked);
        list.requestFocus();
    }
}
