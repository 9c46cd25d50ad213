/* Button of the info dialog: kind 1 opens the sources to edit the playlist URL shown. */
package listeners;

import android.content.DialogInterface;

import net.obtefen.tv.MainActivity;

import fragments.SourceListFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;
    private final int kind;
    private final String url;

    public DialogClickListener(MainActivity activity, int kind, String url) {
        this.activity = activity;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind != 1) return;
        dialog.dismiss();
        SourceListFragment.editing(url).show(activity.getSupportFragmentManager(), null);
    }
}
