/*
 * Window set-up and intent hand-over shared by the TV player screens. The Media3 player and the VLC
 * player call each member by its own name. A channel travels between the player screens as the
 * player Channel's JSON under EXTRA_CHANNEL; readChannel also takes the TV program's channel that
 * MultiViewActivity sends as JSON under its own (hidden) key.
 */
package player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.raldefen.player.model.Channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import net.obtefen.tv.model.Category;
import net.obtefen.tv.model.DrmLicense;
import net.obtefen.tv.model.Playlist;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

public final class ActivityHelper {
    public static final String EXTRA_CHANNEL = "raldefen_channel";
    private static final Gson GSON = new Gson();

    private ActivityHelper() {
    }

    /** The orientation the previous player handed over (raldefen_orientation), else landscape. */
    public static void applyOrientation(Activity activity) {
        int orientation = activity.getIntent().getIntExtra("raldefen_orientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        activity.setRequestedOrientation(orientation != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED ? orientation : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public static void setupWindow(Activity activity) {
        applyOrientation(activity);
    }

    public static void applyWindowFlags(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideSystemBars(activity);
    }

    public static void bindViews(Activity activity) {
        applyWindowFlags(activity);
    }

    public static void hideSystemBars(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void enterImmersive(Activity activity) {
        hideSystemBars(activity);
    }

    public static boolean isTv(Context context) {
        UiModeManager ui = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return (ui != null && ui.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    public static boolean isTvDevice(Context context) {
        return isTv(context);
    }

    public static void putChannel(Intent intent, Channel channel) {
        intent.putExtra(EXTRA_CHANNEL, GSON.toJson(channel));
    }

    public static void putChannelExtra(Intent intent, Channel channel) {
        putChannel(intent, channel);
    }

    public static Channel readChannel(Intent intent) {
        if (intent == null) return null;
        String json = intent.getStringExtra(EXTRA_CHANNEL);
        if (json != null) return GSON.fromJson(json, Channel.class);
        // The key MultiViewActivity.openFullscreen writes the TV channel under.
        String tv = intent.getStringExtra(StringDecrypter.decrypt("ScKit-c29b71503f7bbe12ca4bd80fafe79a0703267dd2ce0cb0047737526ffaa40bb3", "ScKit-05dcc8ec426382a5"));
        return tv != null ? fromTvChannel(GSON.fromJson(tv, net.obtefen.tv.model.Channel.class)) : null;
    }

    public static Channel getChannelExtra(Intent intent) {
        return readChannel(intent);
    }

    /**
     * The TV program's channel as a player channel, in the loaded playlist's category that holds it
     * and with the licence its drmId names; null without a stream URL.
     */
    public static Channel fromTvChannel(net.obtefen.tv.model.Channel tv) {
        if (tv == null) return null;
        for (Category category : Playlist.Companion.getCached().getCategories()) {
            if (category.getChannels() == null) continue;
            for (net.obtefen.tv.model.Channel in : category.getChannels()) {
                if (Objects.equals(in.getName(), tv.getName()) && Objects.equals(in.getStreamUrl(), tv.getStreamUrl())
                        && Objects.equals(in.getDrmId(), tv.getDrmId())) return fromTvChannel(tv, category.getName());
            }
        }
        return fromTvChannel(tv, "");
    }

    private static Channel fromTvChannel(net.obtefen.tv.model.Channel tv, String group) {
        if (tv.getStreamUrl() == null || tv.getStreamUrl().trim().isEmpty()) return null;
        DrmLicense licence = null;
        for (DrmLicense candidate : Playlist.Companion.getCached().getDrmLicenses()) {
            if (tv.getDrmId() != null && tv.getDrmId().equals(candidate.getId())) {
                licence = candidate;
                break;
            }
        }
        String name = tv.getName() != null ? tv.getName() : tv.getTvgName() != null ? tv.getTvgName() : "";
        return new Channel(name, tv.getStreamUrl().trim(), group != null ? group : "", tv.getLogoUrl(), tv.getTvgId(),
                tv.getUserAgent(), tv.getReferer(), tv.getOrigin(), licence != null ? licence.getType() : null,
                licence != null ? licence.getKey() : null, orEmpty(tv.getRequestHeaders()), tv.getMimeType(),
                orEmpty(tv.getDrmHeaders()), tv.getDrmMultiSession(), null, null);
    }

    private static Map<String, String> orEmpty(Map<String, String> map) {
        return map != null ? map : Collections.emptyMap();
    }

    /**
     * The list a player starts with when the store is empty: the loaded playlist's channels, each in
     * its category; the start channel alone when the loaded playlist does not hold it.
     */
    public static List<Channel> channelListFor(Channel start) {
        List<Channel> list = new ArrayList<>();
        for (Category category : Playlist.Companion.getCached().getCategories()) {
            if (category.getChannels() == null) continue;
            for (net.obtefen.tv.model.Channel tv : category.getChannels()) {
                Channel channel = fromTvChannel(tv, category.getName());
                if (channel != null) list.add(channel);
            }
        }
        return list.contains(start) ? list : new ArrayList<>(Collections.singletonList(start));
    }

    public static List<Channel> buildChannelList(Channel start) {
        return channelListFor(start);
    }

    /** The current category's channels to pick from; the pick's index goes to onPick. */
    public static void showChannelList(Activity activity, Function1<Object, ?> onPick) {
        List<Channel> list = ChannelStore.groupChannels();
        if (list.isEmpty()) return;
        String[] names = new String[list.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getName();
            if (list.get(i).getUrl().equals(ChannelStore.currentUrl)) checked = i;
        }
        new AlertDialog.Builder(activity).setTitle(ChannelStore.currentGroup)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    onPick.invoke(which);
                }).show();
    }

    public static void dispatchAction(Activity activity, Function1<Object, ?> onPick) {
        showChannelList(activity, onPick);
    }
}
