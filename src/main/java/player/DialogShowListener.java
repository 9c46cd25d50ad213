/* Puts the remote's focus on the checked row when a single-choice dialog opens. */
package player;

import android.content.DialogInterface;
import android.widget.ListView;

import h.f_2;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    private final f_2 dialog;
    private final int checked;

    public DialogShowListener(f_2 dialog, int checked, int kind) {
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
