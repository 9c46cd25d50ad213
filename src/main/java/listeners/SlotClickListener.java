/* Clicks in a multi-view slot: the frame selects it (a second click plays it full screen), the row assigns a channel, the button removes it. */
package listeners;

import android.view.View;

import net.obtefen.tv.MultiViewActivity;

public final class SlotClickListener implements View.OnClickListener {
    private final int slot;
    private final int kind;
    private final MultiViewActivity activity;

    public SlotClickListener(int slot, MultiViewActivity activity) {
        this(slot, 0, activity);
    }

    public SlotClickListener(int slot, int kind, MultiViewActivity activity) {
        this.slot = slot;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.showChannelPicker(slot);
        } else if (kind == 2) {
            activity.removeSlot(slot);
        } else if (slot == activity.selected && slot < activity.channels.size()) {
            activity.openFullscreen(slot);
        } else {
            activity.selectSlot(slot);
        }
    }
}
