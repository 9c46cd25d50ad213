/* A pick in VlcPlayerActivity's video size dialog: stored as the VLC scale setting and applied at once. */
package player;

import android.content.Context;
import android.content.DialogInterface;

import media.DisplaySettings;

import com.raldefen.player.ui.VlcPlayerActivity;

public final class AspectDialogListener implements DialogInterface.OnClickListener {
    private final VlcPlayerActivity activity;
    /**
     * values and labels are indexed by the same dialog row, so each must have an entry for every
     * row the dialog shows.
     */
    private final String[] values;
    private final String[] labels;

    public AspectDialogListener(VlcPlayerActivity activity, String[] values, String[] labels) {
        this.activity = activity;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The setting is written before applyVideoScale runs; apply() updates the in-memory
        // preferences at once, so a read of the same preferences right after sees the new value.
        activity.getSharedPreferences(DisplaySettings.PREFS, Context.MODE_PRIVATE).edit().putString(DisplaySettings.SCALE_MODE, values[which]).apply();
        activity.applyVideoScale();
        // The picked label is shown in the status line only while a channel is playing.
        if (activity.currentChannel != null) activity.showStatus(activity.currentChannel, labels[which]);
        dialog.dismiss();
    }
}
