/* A long press on a multi-view slot selects it and removes its channel, or assigns one when empty. */
package listeners;

import android.view.View;

import net.obtefen.tv.MultiViewActivity;

public final class SlotLongClickListener implements View.OnLongClickListener {
    private final int slot;
    private final MultiViewActivity activity;

    public SlotLongClickListener(int slot, MultiViewActivity activity) {
        this.slot = slot;
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        activity.selectSlot(slot);
        activity.activateSelected();
        return true;
    }
}
