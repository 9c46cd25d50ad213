/* The channel picked for an empty multi-view slot: added to the stored list, saved, slots rebuilt. */
package listeners;

import android.content.DialogInterface;

import helpers.PlaylistStore;

import java.util.List;

import net.obtefen.tv.MultiViewActivity;
import net.obtefen.tv.model.Channel;
import net.obtefen.tv.model.MultiScreen;
import net.obtefen.tv.model.Playlist;

public final class ChannelPickListener implements DialogInterface.OnClickListener {
    private final List candidates;
    private final MultiViewActivity activity;
    private final int slot;

    public ChannelPickListener(List candidates, MultiViewActivity activity, int slot) {
        this.candidates = candidates;
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MultiScreen multiScreen = Playlist.Companion.getMulti_screen();
        multiScreen.getChannels().add((Channel) candidates.get(which));
        PlaylistStore.save(multiScreen);
        dialog.dismiss();
        activity.refreshSlots();
        // Slots fill from the first one, so the new channel lands in the first empty slot.
        activity.selectSlot(Math.min(slot, activity.channels.size() - 1));
    }
}
