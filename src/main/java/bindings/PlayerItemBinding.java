/*
 * The main layout's binding as the mapper builds it (item_player). Flag 1 marks the category
 * adapter, flag 2 the selected category's channels; executeBindings puts each on its list.
 */
package bindings;

import android.view.View;

import adapters.SelectionState;

public class PlayerItemBinding extends MainBinding {
    public PlayerItemBinding(View root) {
        super(root);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelectionState(SelectionState selectionState) {
        this.selectionState = selectionState;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        M();
        u0();
    }

    @Override
    protected void executeBindings(long flags) {
        if ((flags & 1L) != 0L) categoryList.setAdapter(channelAdapter);
        if ((flags & 2L) != 0L) channelList.setAdapter(selectionState);
    }
}
