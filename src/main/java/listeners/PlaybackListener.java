/* The state of one multi-view slot's player: a playback error is shown in the slot's title. */
package listeners;

import android.widget.TextView;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import net.obtefen.tv.MultiViewActivity;
import net.obtefen.tv.R;
import net.obtefen.tv.model.Channel;

public final class PlaybackListener implements Player.Listener {
    private final MultiViewActivity activity;
    private final int slot;
    private final Channel channel;

    public PlaybackListener(MultiViewActivity activity, int slot, Channel channel) {
        this.activity = activity;
        this.slot = slot;
        this.channel = channel;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        String name = channel.getName() != null ? channel.getName() : "";
        ((TextView) activity.textViews.get(slot)).setText(activity.getString(R.string.slot_error, name, error.getErrorCodeName()));
        // Puts the selection marker back in front of the new text.
        activity.selectSlot(activity.selected);
    }
}
