/*
 * Manages a broadcast receiver registered on the host window's context, rebuilding its
 * registration from a filter that subclasses supply, and also keeps a per-item cache of menu item
 * wrappers. registerReceiver always unregisters first, so calling it repeatedly never stacks two
 * registrations. Subclasses provide the filter, the mode and the refresh step.
 */
package app.window;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.core.internal.view.SupportMenuItem;

public abstract class ReceiverRegistrar {

    public Object receiver;
    public Object host;

    public ReceiverRegistrar(WindowDelegate host) {
        this.host = host;
    }

    public ReceiverRegistrar(Context context) {
        this.receiver = context;
    }

    /**
     * A filter with no actions returns after the unregister above, leaving receiver null, so an
     * empty filter means nothing is listening.
     */
    public void registerReceiver() {
        unregisterReceiver();
        IntentFilter filter = createIntentFilter();
        if (filter.countActions() == 0) {
            return;
        }
        if (receiver == null) {
            receiver = new RegistrarReceiver(this);
        }
        ((WindowDelegate) host).context.registerReceiver((RegistrarReceiver) receiver, filter);
    }

    public void unregisterReceiver() {
        RegistrarReceiver receiver = (RegistrarReceiver) this.receiver;
        if (receiver != null) {
            // The platform throws IllegalArgumentException for a receiver that is not registered;
            // swallowing it makes a second unregister harmless.
            try {
                ((WindowDelegate) host).context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
            // Clearing the field makes the next registerReceiver build a fresh RegistrarReceiver.
            this.receiver = null;
        }
    }

    public abstract void refresh();

    public abstract int getMode();

    public abstract IntentFilter createIntentFilter();

    // Wraps supported menu items once and reuses the cached wrapper afterwards.
    public MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            SupportMenuItem key = (SupportMenuItem) item;
            if (host == null) {
                host = new lookup.LookupMap();
            }
            MenuItem result = (MenuItem) ((lookup.LookupMap) host).getOrDefault(key, null);
            // On a miss the wrapper is built with receiver as its Context and stored under the
            // item, so every later call with that item returns this same instance.
            if (result == null) {
                result = new MenuItemWrapperICS((Context) receiver, key);
                ((lookup.LookupMap) host).put(key, result);
            }
            return result;
        }
        return item;
    }
}
