/*
 * Process-wide initialization flag, set atomically, plus a volatile status string that starts as
 * NOT_INITIALIZED.
 */
package app.panel;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ConfigState {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static volatile String status = "NOT_INITIALIZED";
}
