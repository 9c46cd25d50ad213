/*
 * Jobs of the ID program that the shrinker merged into one Runnable placed in this package, picked
 * by kind. Kind 13 shows the panel's remote config on the activation screen.
 */
package androidx.media3.common;

import android.view.View;
import android.widget.TextView;

import app.panel.AppConfig;

import com.raldefen.id.ui.ActivationActivity;

import kotlin.text.StringsKt;

public final class t_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;

    public t_2(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                applyConfig((ActivationActivity) owner, (AppConfig) value);
                return;
            // Kind 14 (a channel logo into its ImageView) and kind 15 (the main screen's channel
            // loader, started with the token by MainActivity.checkActivation): issue 9.
            default:
                throw new UnsupportedOperationException("t_2 kind " + kind);
        }
    }

    /** The notice goes to the message line, the helper text to the help link, whose address becomes the helper URL. */
    private static void applyConfig(ActivationActivity activity, AppConfig config) {
        show(activity.messageView, config.noticeEnabled, config.noticeText);
        show(activity.detailView, config.helperEnabled, config.helperText);
        if (config.helperEnabled && !StringsKt.isBlank(config.helperUrl)) {
            activity.defaultText = config.helperUrl;
        }
    }

    private static void show(TextView view, boolean enabled, String text) {
        boolean visible = enabled && !StringsKt.isBlank(text);
        if (visible) {
            view.setText(text);
        }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
