/*
 * Jobs of the ID program in one Runnable, picked by kind. Kind 13 shows the panel's remote config
 * on the activation screen. Kind 14 fetches a channel logo into LogoLoader's cache and its row's
 * ImageView. Kind 15 is the main screen's channel loader, run on its own thread with the stored
 * token by MainActivity.checkActivation.
 */
package app.channels;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.epg.EpgManager;
import app.panel.AppConfig;
import app.panel.PanelNetwork;

import com.raldefen.id.model.Channel;
import com.raldefen.id.model.ConditionalCalls;
import com.raldefen.id.model.PlaylistSource;
import com.raldefen.id.ui.ActivationActivity;
import com.raldefen.id.ui.MainActivity;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.text.StringsKt;

public final class LoadRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object value;

    public LoadRunnable(Object owner, int kind, Object value) {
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
            case 14:
                loadLogo((String) owner, (ImageView) value);
                return;
            case 15:
                loadChannels((MainActivity) owner, (String) value);
                return;
            default:
                throw new UnsupportedOperationException("LoadRunnable kind " + kind);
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

    private static void loadLogo(String url, ImageView view) {
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                LogoLoader.cache.put(url, bitmap);
                // A recycled row that moved on to another channel keeps its own logo.
                view.post(() -> {
                    if (url.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        } catch (Exception e) {
            // A logo that cannot be fetched leaves the row without one.
        } finally {
            LogoLoader.pending.remove(url);
        }
    }

    /**
     * Fetches the device's playlist sources with the token, hands their guides to EpgManager and
     * parses every source; a source that fails is counted and the others still load. A token the
     * panel refuses is wiped and the gate sends the device back to activation.
     */
    private static void loadChannels(MainActivity activity, String token) {
        List<PlaylistSource> sources;
        try {
            sources = PanelNetwork.fetchPlaylists(token);
        } catch (Exception e) {
            activity.runOnUiThread(() -> showStatus(activity, "Gagal memuat daftar playlist: " + e.getMessage()));
            return;
        }
        if (sources == null) {
            activity.runOnUiThread(() -> {
                activity.appState.prefs.edit().clear().apply();
                activity.checkActivation();
            });
            return;
        }
        EpgManager.INSTANCE.updateSources(sources);
        ArrayList<Object> channels = new ArrayList<>();
        ArrayList<String> failures = new ArrayList<>();
        for (PlaylistSource source : sources) {
            try {
                channels.addAll(MainActivity.parsePlaylistItems(source));
            } catch (Exception e) {
                failures.add(source.getName() + ": " + e.getMessage());
            }
        }
        activity.runOnUiThread(() -> showChannels(activity, channels, failures));
    }

    /** One tab per category: all channels first (the value selectCategory takes as no filter), then each group. */
    private static void showChannels(MainActivity activity, List<Object> channels, List<String> failures) {
        if (activity.isFinishing()) {
            return;
        }
        activity.allChannels = channels;
        LinkedHashSet<String> categories = new LinkedHashSet<>();
        categories.add(ConditionalCalls.decodeFrom(MainActivity.encodedTable(), 802, 12, 1770));
        for (Object channel : channels) {
            String group = StringsKt.trim(((Channel) channel).getGroup()).toString();
            if (!group.isEmpty()) {
                categories.add(group);
            }
        }
        LinearLayout tabs = activity.categoryContainer;
        tabs.removeAllViews();
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        for (String category : categories) {
            TextView tab = new TextView(activity);
            tab.setText(category);
            tab.setTextSize(16);
            tab.setPadding(pad, pad / 2, pad, pad / 2);
            tab.setFocusable(true);
            tab.setClickable(true);
            tab.setOnClickListener(new ActionClickListener2(activity, 0, category));
            tab.setOnFocusChangeListener(new CategoryTabFocusListener(tab, activity));
            tabs.addView(tab);
        }
        activity.selectCategory(categories.contains(activity.currentCategory) ? activity.currentCategory : categories.iterator().next());
        if (channels.isEmpty()) {
            showStatus(activity, failures.isEmpty() ? "Playlist kosong" : "Gagal memuat playlist: " + String.join("; ", failures));
        } else if (!failures.isEmpty()) {
            showStatus(activity, failures.size() + " sumber gagal dimuat: " + String.join("; ", failures));
        } else {
            activity.titleView.setVisibility(View.GONE);
        }
        if (activity.autoPlay && !channels.isEmpty()) {
            activity.autoPlay = false;
            activity.showInputDialog();
        }
    }

    private static void showStatus(MainActivity activity, String text) {
        if (!activity.isFinishing()) {
            activity.titleView.setVisibility(View.VISIBLE);
            activity.titleView.setText(text);
        }
    }
}
