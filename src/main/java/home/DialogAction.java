/*
 * Buttons of the main screen's dialogs: 0 closes the app (exit dialog); the error dialog's 4 loads
 * the sources again, 5 closes the dialog and 6 opens the sources and settings to edit them.
 */
package home;

import android.content.DialogInterface;

import net.obtefen.tv.MainActivity;

public final class DialogAction implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final int kind;

    public DialogAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                activity.finishAffinity();
                break;
            case 4:
                dialog.dismiss();
                MainActivity.refreshPlaylists(activity);
                break;
            case 5:
                dialog.dismiss();
                break;
            case 6:
                dialog.dismiss();
                activity.showSecondFragment();
                break;
            default:
                break;
        }
    }
}
