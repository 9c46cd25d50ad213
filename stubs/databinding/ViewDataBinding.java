/*
 * androidx.databinding.ViewDataBinding under the name that the mapper and the bindings use: the root
 * view (c, getRoot), the dirty flags, mapBindings (t0), setRootTag, invalidateAll, requestRebind
 * (u0), executePendingBindings (p0) and notifyChange (M).
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class ViewDataBinding {
    private static final String BINDING_TAG = "binding_";

    public final View c;
    public long dirtyFlags;
    private boolean pendingRebind;
    private final ArrayList<Runnable> callbacks = new ArrayList<>();

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        c = root;
    }

    public View getRoot() {
        return c;
    }

    /**
     * mapBindings: slot 0 is the root; another view takes the slot of its "binding_N" tag, or the
     * slot that viewsWithIds gives its id.
     */
    public static Object[] t0(View root, int count, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        map(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void map(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG)) {
            index = Integer.parseInt(((String) tag).substring(BINDING_TAG.length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                map(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    public void setRootTag(View view) {
        view.setTag(net.obtefen.tv.R.id.dataBinding, this);
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = -1L;
        }
        u0();
    }

    /** requestRebind: runs the pending bindings once on the root's next frame. */
    public void u0() {
        synchronized (this) {
            if (pendingRebind) return;
            pendingRebind = true;
        }
        c.post(this::p0);
    }

    /** executePendingBindings: hands the dirty flags to executeBindings and clears them. */
    public void p0() {
        long flags;
        synchronized (this) {
            pendingRebind = false;
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if (flags != 0L) executeBindings(flags);
    }

    /** Applies the variables marked in flags to the views; a layout without variables has none. */
    protected void executeBindings(long flags) {
    }

    public void addOnPropertyChangedCallback(Runnable callback) {
        callbacks.add(callback);
    }

    /** notifyChange: tells the registered callbacks that a variable changed. */
    public void M() {
        for (Runnable callback : new ArrayList<>(callbacks)) callback.run();
    }
}
