/*
 * Plays a live channel full screen and lets the remote switch channels, switch categories, open
 * programme info or go back to the main screen. onCreate picks the channel from ChannelState or
 * from intent extras, seeds the shared channel list if it is empty, and starts playback through
 * SafeInvoker.startPlayback. playChannel tears down any previous ExoPlayer and shows a status
 * overlay. It then starts an optional EPG load and builds a new player whose HTTP requests carry
 * the channel's headers. onStop releases the player and onStart rebuilds it for the saved channel.
 * ChannelState.currentUrl and category are static state shared with the navigation methods,
 * which use them to find the playing channel.
 */
package com.raldefen.id.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.channels.ViewRunnable;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.raldefen.id.R;
import com.raldefen.id.StringDecoder;
import com.raldefen.id.model.ApiBridge;
import com.raldefen.id.model.Channel;
import com.raldefen.id.model.ConditionalCalls;
import com.raldefen.id.security.SafeInvoker;

import app.window.g;
import androidx.appcompat.app.AppCompatActivity;

import app.channels.ChannelState;
import app.channels.NavigationAction;
import app.channels.NowPlayingCallback;
import channels.PlayerEventListener;

import app.epg.EpgDialogAction;
import app.epg.EpgManager;

import i0.c_2;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import util.AppUtils;

public final class PlayerActivity extends AppCompatActivity {
    public static final int NONE;
    /**
     * Packed text for every view name, preference key, intent extra key, header name and message
     * used here. Each decode call reads a slice by offset and length with its own key, and the
     * slices lie end to end, so changing one entry shifts every later offset.
     */
    private static final short[] ENCODED;
    public ExoPlayer player;
    public Channel channel;
    public PlayerView playerView;
    public TextView titleView;
    public TextView statusView;
    /**
     * Owns the delayed hideTask for the status overlay; onDestroy clears it.
     */
    public final Handler handler = new Handler(UiHelper.mainLooper());
    public final ViewRunnable hideTask = new ViewRunnable(14, this);

    static {
        NONE = 0;
        ENCODED = new short[]{3166, 3138, 3151, 3159, 3147, 3164, 3192, 3143, 3147, 3161, 963, 968, 961, 974, 974, 965,
                972, 1001, 974, 966, 975, 1585, 1585, 9779, 1585, 1585, 379, 3122, 3092, 3074, 3093, 3146, 3110, 3072,
                3074, 3081, 3091, 1138, 1093, 1094, 1093, 1106, 1093, 1106, 2183, 2234, 2209, 2223, 2209, 2214, 1003,
                1008, 1001, 1001, 933, 998, 996, 1003, 1003, 1002, 1009, 933, 999, 992, 933, 998, 996, 1014, 1009, 933,
                1009, 1002, 933, 1003, 1002, 1003, 936, 1003, 1008, 1001, 1001, 933, 1009, 1020, 1013, 992, 933, 1006,
                1002, 1009, 1001, 1004, 1003, 939, 998, 1002, 1001, 1001, 992, 998, 1009, 1004, 1002, 1003, 1014, 939,
                968, 996, 1013, 953, 974, 933, 1002, 995, 933, 1006, 1002, 1009, 1001, 1004, 1003, 939, 998, 1002, 1001,
                1001, 992, 998, 1009, 1004, 1002, 1003, 1014, 939, 999, 1008, 1004, 1001, 993, 992, 1015, 1014, 939,
                968, 996, 1013, 967, 1008, 1004, 1001, 993, 992, 1015, 937, 933, 979, 933, 1002, 995, 933, 1006, 1002,
                1009, 1001, 1004, 1003, 939, 998, 1002, 1001, 1001, 992, 998, 1009, 1004, 1002, 1003, 1014, 939, 999,
                1008, 1004, 1001, 993, 992, 1015, 1014, 939, 968, 996, 1013, 967, 1008, 1004, 1001, 993, 992, 1015, 955,
                3298, 3316, 3301, 3285, 3316, 3319, 3312, 3300, 3325, 3301, 3267, 3316, 3296, 3300, 3316, 3298, 3301,
                3265, 3299, 3326, 3297, 3316, 3299, 3301, 3320, 3316, 3298, 3257, 3263, 3263, 3263, 3256, 2891, 2909,
                2892, 2940, 2905, 2892, 2905, 2923, 2903, 2893, 2890, 2907, 2909, 2942, 2905, 2907, 2892, 2903, 2890,
                2881, 2832, 2838, 2838, 2838, 2833, 1026, 1029, 1048, 1053, 1026, 1028, 1076, 1054, 1026, 1076, 1048,
                1038, 1055, 1055, 1026, 1029, 1036, 1048, 2523, 2508, 2527, 2527, 2524, 2507, 2534, 2516, 2506, 1035,
                1052, 1024, 1029, 1037, 1089, 1095, 1095, 1095, 1088, 1030, 1041, 1041, 1036, 1041, 1079, 1030, 1051,
                1047, 791, 792, 799, 789, 807, 792, 788, 774, 819, 776, 824, 789, 857, 863, 863, 863, 856, 3060, 3059,
                3054, 3051, 3060, 3058, 3010, 3048, 3060, 3010, 3054, 3064, 3049, 3049, 3060, 3059, 3066, 3054, 682,
                696, 699, 686, 680, 703, 660, 678, 676, 687, 686, 2766, 2753, 2780, 2437, 2442, 2447, 2447, 1794, 1815,
                1815, 1813, 702, 697, 679, 1250, 1261, 1249, 1257, 733, 758, 767, 752, 752, 763, 754, 2461, 2440, 2453,
                2447, 2442, 1150, 1130, 2070, 2049, 2050, 2815, 2786, 2809, 2807, 2809, 2814, 2220, 2177, 2177, 2253,
                2222, 2181, 2188, 2179, 2179, 2184, 2177, 2206, 3148, 3144, 3129, 3107, 3175, 3170, 3173, 3191, 3170,
                3185, 3107, 3168, 3179, 3170, 3181, 3181, 3174, 3183, 3107, 3107, 11297, 3107, 3107, 11666, 11664, 3107,
                3168, 3179, 3170, 3181, 3181, 3174, 3183, 3107, 3107, 11297, 3107, 3107, 11667, 11665, 3107, 3176, 3170,
                3191, 3174, 3172, 3180, 3185, 3178, 2982, 3002, 2999, 2991, 2995, 2980, 2944, 3007, 2995, 2977, 1531,
                1512, 1531, 1520, 1514, 485, 462, 459, 472, 462, 451, 399, 507, 505, 399, 8589, 399, 465, 502, 511, 486,
                510, 435, 498, 503, 498, 435, 454, 449, 479, 435, 470, 451, 468, 435, 486, 509, 487, 486, 504, 435, 483,
                511, 498, 490, 511, 506, 480, 487, 435, 506, 509, 506, 445, 435, 455, 498, 510, 497, 498, 507, 504, 498,
                509, 435, 454, 449, 479, 435, 459, 478, 479, 455, 453, 435, 503, 506, 435, 483, 498, 509, 502, 511, 435,
                498, 487, 498, 486, 435, 503, 506, 435, 507, 502, 498, 503, 502, 481, 435, 478, 416, 454, 445, 1637,
                1604, 1605, 1604, 1601, 977, 973, 960, 984, 964, 979, 1015, 968, 964, 982, 1181, 1208, 1186, 1189, 1265,
                1208, 1186, 1265, 1204, 1212, 1185, 1189, 1192, 1279, 3026, 3064, 3053, 3068, 3070, 3062, 3051, 3056,
                2979, 3001, 661, 702, 695, 696, 696, 691, 698, 758, 692, 691, 676, 703, 701, 675, 674, 696, 687, 695,
                2426, 2385, 2392, 2391, 2391, 2396, 2389, 2329, 2378, 2396, 2395, 2396, 2389, 2380, 2388, 2391, 2368,
                2392};
    }

    /**
     * Replaces whatever is playing with channel, shows its name plus the optional detail in the
     * status overlay, and builds a fresh player. Any player that already exists is released first,
     * so two decoders never run at once. A null or blank detail adds nothing after the now-playing
     * label.
     */
    public final void playChannel(Channel channel, String detail) {
        // The token check runs before any field or shared state changes, so a failed check leaves
        // the previous channel in place.
        ConditionalCalls.requireToken(SafeInvoker.token());
        this.channel = channel;
        // stepChannel and stepCategory locate the playing channel by this URL, so it must be set
        // before anything else can fail.
        ChannelState.currentUrl = channel != null ? UiHelper.urlOf(channel) : null;
        ExoPlayer oldPlayer = SafeInvoker.playerOf(this);
        if (oldPlayer != null) {
            oldPlayer.release();
        }
        // Clearing the field right after release means that if a later step throws, no released
        // player is left referenced.
        player = null;
        PlayerView view = UiHelper.playerViewOf(this);
        String playerViewName = ApiBridge.decode(ENCODED, 0, 10, 3118);
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException(playerViewName);
            // Throwing null raises a NullPointerException if throwUninitializedPropertyAccessException
            // returns, so a missing view always aborts the switch.
            throw null;
        }
        // Detaches the view from the released player before the new one is attached below.
        view.setPlayer(null);
        TextView titleRef = ApiBridge.titleViewOf(this);
        if (titleRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ApiBridge.decode(ENCODED, 293, 9, 1123));
            throw null;
        }
        // The title stays hidden while the status line shows the channel.
        ApiBridge.setVisibility(titleRef, View.GONE);
        Handler handlerRef = UiHelper.handlerOf(this);
        ViewRunnable hideTaskRef = UiHelper.hideTaskOf(this);
        // Cancels the hide still pending from an earlier switch, so quick zapping does not hide
        // the new status early.
        ApiBridge.removeCallbacks(handlerRef, hideTaskRef);
        TextView statusRef = ConditionalCalls.statusView(this);
        String statusViewName = StringDecoder.decode(ENCODED, 10, 11, 928);
        if (statusRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException(statusViewName);
            throw null;
        }
        ConditionalCalls.applyValue(SafeInvoker.textOf(statusRef));
        TextView statusRef2 = ConditionalCalls.statusView(this);
        if (statusRef2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(statusViewName);
            throw null;
        }
        // Restores full opacity before the overlay is shown again.
        ApiBridge.setViewAlpha(statusRef2, 1.0F);
        String epgId = SafeInvoker.epgId(channel);
        // A blank EPG id counts as none, so the default label is used instead of a formatted one.
        if (StringsKt.isBlank(epgId)) {
            epgId = null;
        }
        String name;
        if (epgId != null) {
            name = UiHelper.format(StringDecoder.decode(ENCODED, 21, 5, 1553), epgId);
        } else {
            name = null;
        }
        String nowPlayingText = name == null ? SafeInvoker.defaultLabel() : name;
        StringBuilder builder = new StringBuilder();
        ConditionalCalls.appendTo(builder, ConditionalCalls.channelName(channel));
        ConditionalCalls.appendTo(builder, nowPlayingText);
        // The separator is only added when there is a non-blank detail, e.g. a channel change with
        // a category label, but not the plain restart from onStart.
        if (detail != null && !StringsKt.isBlank(detail)) {
            ConditionalCalls.appendTo(builder, ApiBridge.decode(ENCODED, 26, 1, 369));
            ConditionalCalls.appendTo(builder, detail);
        }
        String statusText = SafeInvoker.buildString(builder);
        TextView statusRef3 = ConditionalCalls.statusView(this);
        if (statusRef3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(statusViewName);
            throw null;
        }
        UiHelper.setTextValue(statusRef3, statusText);
        TextView statusRef4 = ConditionalCalls.statusView(this);
        if (statusRef4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(statusViewName);
            throw null;
        }
        ApiBridge.setVisibility(statusRef4, View.VISIBLE);
        // The overlay shows, and hideTask runs 3.5 seconds later unless another
        // switch cancels it first.
        ApiBridge.postDelayed(handlerRef, hideTaskRef, 3500L);
        EpgManager epgMgr = EpgManager.INSTANCE;
        Integer epgSource = ConditionalCalls.epgSourceOf(channel);
        String sourceUrl;
        // The channel's EPG source id indexes EpgManager.sources, and a missing or blank URL there
        // means no guide load is started.
        if (epgSource != null) {
            int sourceId = ConditionalCalls.unboxInt(epgSource);
            sourceUrl = (String) UiHelper.getValue(EpgManager.sources, UiHelper.boxInt(sourceId));
            if (sourceUrl == null || StringsKt.isBlank(sourceUrl)) {
                sourceUrl = null;
            }
        } else {
            sourceUrl = null;
        }
        if (sourceUrl != null) {
            // The callback gets the channel and the composed status text, so guide data that
            // arrives later can be shown with the same prefix.
            epgMgr.load(channel, new NowPlayingCallback(this, channel, statusText, 1));
        }
        // Cross-protocol redirects let a stream served over HTTP redirect to HTTPS, and back,
        // without failing.
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true);
        c_2 headers = new c_2(8);
        String userAgent = ApiBridge.userAgent(channel);
        // Each optional header is only added when the channel supplies a value and isBlank rejects
        // it; otherwise no header of that name is sent at all.
        if (userAgent != null) {
            if (StringsKt.isBlank(userAgent)) {
                userAgent = null;
            }
            if (userAgent != null) {
                headers.put(ApiBridge.decode(ENCODED, 27, 10, 3175), userAgent);
            }
        }
        String cookie = ApiBridge.cookie(channel);
        if (cookie != null) {
            if (StringsKt.isBlank(cookie)) {
                cookie = null;
            }
            if (cookie != null) {
                headers.put(StringDecoder.decode(ENCODED, 37, 7, 1056), cookie);
            }
        }
        String referer = SafeInvoker.referer(channel);
        if (referer != null) {
            if (StringsKt.isBlank(referer)) {
                referer = null;
            }
            if (referer != null) {
                headers.put(ApiBridge.decode(ENCODED, 44, 6, 2248), referer);
            }
        }
        headers.b();
        headers.m = true;
        if (headers.i <= 0) {
            headers = c_2.n;
            Intrinsics.checkNotNull(headers, ApiBridge.decode(ENCODED, 50, 149, 901));
        }
        // Default request properties go on every request from this factory, including playlist and
        // segment fetches.
        DefaultHttpDataSource.Factory httpFactory = dataSourceFactory.setDefaultRequestProperties(headers);
        Intrinsics.checkNotNullExpressionValue(httpFactory, SafeInvoker.decode(ENCODED, 199, 32, 3217));
        // Routing media sources through httpFactory is what makes the custom headers reach the
        // stream server.
        DefaultMediaSourceFactory mediaFactory = new DefaultMediaSourceFactory(this).setDataSourceFactory(httpFactory);
        Intrinsics.checkNotNullExpressionValue(mediaFactory, SafeInvoker.decode(ENCODED, 231, 25, 2872));
        // Buffer length in milliseconds comes from an int preference with default 2500 and is
        // clamped to 500 to 10000.
        int bufferMs = RangesKt.coerceIn(ApiBridge.prefInt(ConditionalCalls.sharedPrefs(this,
                SettingsActivity.prefsName(), Context.MODE_PRIVATE),
                SettingsActivity.bufferKey(), 2500), 500, 10000);
        // If maxOf returns the larger argument, 2500 gives min 5000, max 15000, start 2500 and
        // rebuffer 2500, while 500 gives 5000, 15000, 500 and 1000. The rules DefaultLoadControl
        // checks always hold: playback buffers never exceed min, because min is at least twice
        // bufferMs and at least 5000. Min never exceeds max either.
        int minBufferMs = ApiBridge.maxOf(5000, bufferMs * 2);
        int maxBufferMs = ApiBridge.maxOf(15000, ApiBridge.maxOf(bufferMs * 6, minBufferMs));
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferMs, ApiBridge.maxOf(bufferMs, 1000))
                .build();
        Intrinsics.checkNotNullExpressionValue(loadControl, ConditionalCalls.decode(ENCODED, 283, 10, 1129));
        // The player is built with both the custom load control and the header-carrying media
        // factory; building without them would drop the headers and buffer settings.
        ExoPlayer exo = new ExoPlayer.Builder(this).setLoadControl(loadControl).setMediaSourceFactory(mediaFactory)
                .build();
        PlayerView view2 = UiHelper.playerViewOf(this);
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(playerViewName);
            throw null;
        }
        view2.setPlayer(exo);
        // The listener receives the channel so playback events can be tied to what is playing.
        exo.addListener(new PlayerEventListener(this, channel));
        exo.setMediaItem(MediaItem.fromUri(UiHelper.parseUri(UiHelper.urlOf(channel))));
        exo.prepare();
        // Playback starts as soon as enough is buffered, and the field is assigned only after
        // setup succeeded.
        exo.setPlayWhenReady(true);
        player = exo;
    }

    @Override
    public final void onBackPressed() {
        // The exit menu gets four actions, variants 0 to 3 of NavigationAction, each bound to this
        // activity.
        AppUtils.showExitMenu(this, new NavigationAction(this, 0), new NavigationAction(this, 1),
                new NavigationAction(this, 2), new NavigationAction(this, 3));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When verification fails, the method returns before any view or channel is set up.
        if (!SafeInvoker.verify(SafeInvoker.token(), this)) {
            return;
        }
        AppUtils.configureWindow(this);
        // Immersive sticky mode hides the status and navigation bars and keeps them hidden after
        // swipes.
        ApiBridge.setSystemUi(ConditionalCalls.decorViewOf(UiHelper.windowOf(this)),
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        setContentView(R.layout.activity_player);
        View foundPlayer = findViewById(R.id.playerView);
        String checkMessage = ApiBridge.decode(ENCODED, 302, 17, 881);
        Intrinsics.checkNotNullExpressionValue(foundPlayer, checkMessage);
        playerView = (PlayerView) foundPlayer;
        View foundTitle = findViewById(R.id.tvPlayerTitle);
        Intrinsics.checkNotNullExpressionValue(foundTitle, checkMessage);
        titleView = (TextView) foundTitle;
        View foundStatus = findViewById(R.id.tvPlayerStatus);
        Intrinsics.checkNotNullExpressionValue(foundStatus, checkMessage);
        statusView = (TextView) foundStatus;
        PlayerView ref = UiHelper.playerViewOf(this);
        Channel ch = null;
        if (ref == null) {
            Intrinsics.throwUninitializedPropertyAccessException(SafeInvoker.decode(ENCODED, 450, 10, 3030));
            throw null;
        }
        // Resize mode comes from a string preference and defaults to PlayerView's fit mode, unless
        // one of the two matching values is stored.
        String prefsName = SettingsActivity.prefsName();
        int mode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
        SharedPreferences pref = ConditionalCalls.sharedPrefs(this, prefsName, Context.MODE_PRIVATE);
        String modeKey = SettingsActivity.aspectKey();
        String modeStr = SafeInvoker.decode(ENCODED, 348, 3, 2696);
        String stored = ApiBridge.prefString(pref, modeKey, modeStr);
        if (stored != null) {
            modeStr = stored;
        }
        if (SafeInvoker.sameString(modeStr, StringDecoder.decode(ENCODED, 351, 4, 2499))) {
            mode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
        } else if (SafeInvoker.sameString(modeStr, SafeInvoker.decode(ENCODED, 355, 4, 1880))) {
            mode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
        }
        ref.setResizeMode(mode);
        Channel selected = ChannelState.getSelectedChannel();
        // With no channel selected in ChannelState, the activity can still be started with extras:
        // the stream URL is required, while name and label fall back to defaults.
        if (selected == null) {
            String url = UiHelper.extraString(ConditionalCalls.intentOf(this),
                    StringDecoder.decode(ENCODED, 359, 3, 715));
            if (url != null) {
                String extraName = UiHelper.extraString(ConditionalCalls.intentOf(this),
                        SafeInvoker.decode(ENCODED, 362, 4, 1164));
                String chName = extraName == null ? StringDecoder.decode(ENCODED, 366, 7, 670) : extraName;
                String extraLabel = UiHelper.extraString(ConditionalCalls.intentOf(this),
                        SafeInvoker.decode(ENCODED, 373, 5, 2554));
                String label = extraLabel == null ? SafeInvoker.defaultLabel() : extraLabel;
                ch = new Channel(chName, url, label, null, null,
                        UiHelper.extraString(ConditionalCalls.intentOf(this),
                                ConditionalCalls.decode(ENCODED, 378, 2, 1035)),
                        UiHelper.extraString(ConditionalCalls.intentOf(this),
                                SafeInvoker.decode(ENCODED, 380, 3, 2148)),
                        UiHelper.extraString(ConditionalCalls.intentOf(this),
                                SafeInvoker.decode(ENCODED, 383, 6, 2704)), null);
            }
            // Without a selected channel or a URL extra there is nothing to play, so the activity
            // closes.
            if (ch == null) {
                ConditionalCalls.finishActivity(this);
                return;
            }
            selected = ch;
        }
        // When the shared list is empty, it is seeded from channels related to this one, so
        // up/down navigation has something to step through. A blank EPG id is replaced by a
        // decoded fallback.
        if (ConditionalCalls.isEmpty(ChannelState.channels)) {
            List related = AppUtils.relatedChannels(selected);
            String rawId = SafeInvoker.epgId(selected);
            ChannelState.selectChannels(StringsKt.isBlank(rawId) ? StringDecoder.decode(ENCODED, 389, 12, 2285) : rawId,
                    UiHelper.urlOf(selected), related);
        }
        SafeInvoker.startPlayback(this, selected, ConditionalCalls.decode(ENCODED, 401, 49, 3075));
    }

    @Override
    public final void onDestroy() {
        UiHelper.removeCallbacks(UiHelper.handlerOf(this), null);
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, ApiBridge.decode(ENCODED, 460, 5, 1438));
        // Auto-repeat events go to the default handling, so holding a key never moves through many
        // channels.
        if (UiHelper.repeatCount(keyEvent) > 0) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        // ENTER and NUMPAD_ENTER, with DPAD_CENTER, fall through to reopen MainActivity.
        if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) {
            // GUIDE shows programme information for the saved channel. The event is consumed even
            // when no channel is saved.
            if (keyCode == KeyEvent.KEYCODE_GUIDE) {
                Channel ch = SafeInvoker.savedChannel(this);
                if (ch != null) {
                    EpgManager epgMgr = EpgManager.INSTANCE;
                    Integer epgSource = ConditionalCalls.epgSourceOf(ch);
                    String sourceUrl;
                    if (epgSource != null) {
                        int sourceId = ConditionalCalls.unboxInt(epgSource);
                        sourceUrl = (String) UiHelper.getValue(EpgManager.sources, UiHelper.boxInt(sourceId));
                        if (sourceUrl == null || StringsKt.isBlank(sourceUrl)) {
                            sourceUrl = null;
                        }
                    } else {
                        sourceUrl = null;
                    }
                    // A usable EPG source loads the guide and lets EpgDialogAction show it;
                    // otherwise a plain dialog titled with the channel name is shown.
                    if (sourceUrl != null) {
                        epgMgr.load(ch, new EpgDialogAction(this, ch));
                        return true;
                    }
                    g dialogBuilder = new g(this);
                    String name = ConditionalCalls.channelName(ch);
                    StringBuilder titleBuilder = new StringBuilder(StringDecoder.decode(ENCODED, 465, 12, 431));
                    ConditionalCalls.appendTo(titleBuilder, name);
                    g withTitle = dialogBuilder.setTitle(SafeInvoker.buildString(titleBuilder));
                    f.c_2 params = withTitle.a;
                    params.f = StringDecoder.decode(ENCODED, 477, 86, 403);
                    params.g = SafeInvoker.decode(ENCODED, 563, 5, 1585);
                    params.h = null;
                    UiHelper.showDialog(withTitle.create());
                }
                return true;
            }
            switch (keyCode) {
                // DPAD up and down go through ConditionalCalls.shiftBy, and left and right through
                // SafeInvoker.seekChannel, each with a step of minus or plus one.
                case KeyEvent.KEYCODE_DPAD_UP:
                    ConditionalCalls.shiftBy(this, -1);
                    return true;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    ConditionalCalls.shiftBy(this, 1);
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    SafeInvoker.seekChannel(this, -1);
                    return true;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    SafeInvoker.seekChannel(this, 1);
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    break;
                default:
                    return super.onKeyDown(keyCode, keyEvent);
            }
        }
        // Returning brings the existing MainActivity to the front and then closes the player.
        Intent intent = new Intent(this, MainActivity.class);
        ApiBridge.setFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        SafeInvoker.launchIntent(this, intent);
        ConditionalCalls.finishActivity(this);
        return true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Playback is rebuilt only when onStop released the player. The null detail means the
        // status shows just the name and now-playing label.
        if (SafeInvoker.playerOf(this) == null) {
            Channel ch = SafeInvoker.savedChannel(this);
            if (ch != null) {
                SafeInvoker.startPlayback(this, ch, null);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Releasing in onStop frees the decoder and network while the screen is hidden, and
        // onStart creates a new player for the same channel.
        ExoPlayer oldPlayer = SafeInvoker.playerOf(this);
        if (oldPlayer != null) {
            oldPlayer.release();
        }
        player = null;
        PlayerView ref = UiHelper.playerViewOf(this);
        if (ref == null) {
            Intrinsics.throwUninitializedPropertyAccessException(ApiBridge.decode(ENCODED, 568, 10, 929));
            throw null;
        }
        // Detaching keeps the view from holding the released player.
        ref.setPlayer(null);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Focus can come back after a dialog or another window, and the system bars are hidden
            // again each time.
            ApiBridge.setSystemUi(ConditionalCalls.decorViewOf(UiHelper.windowOf(this)), View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    // Moves to the neighbouring category and keeps the current channel there if it is listed.
    public final void stepCategory(int step) {
        List categories = ChannelState.getCategories();
        boolean empty = ConditionalCalls.isEmpty(categories);
        Channel target = null;
        if (!empty) {
            Iterator iterator = UiHelper.iteratorOf(categories);
            // Linear search for the current category's position; index becomes -1 when it is not
            // listed.
            int index = 0;
            while (true) {
                if (!SafeInvoker.hasNext(iterator)) {
                    index = -1;
                    break;
                }
                if (StringsKt.equals((String) ConditionalCalls.next(iterator), ChannelState.category, true)) {
                    break;
                }
                index++;
            }
            // An unknown current category is treated as position 0 before the step is added.
            int next = (index < 0 ? 0 : index) + step;
            int size = ConditionalCalls.sizeOf(categories);
            // Wraps in both directions, e.g. with 5 categories, index 0 and step -1 give next -1
            // and (-1 % 5 + 5) % 5 = 4, the last one. The earlier empty check keeps size above
            // zero.
            ChannelState.category = (String) ApiBridge.getAt(categories, (next % size + size) % size);
            List list = ChannelState.filterByCategory(ChannelState.category);
            if (!ConditionalCalls.isEmpty(list)) {
                Iterator channelIterator = ConditionalCalls.iteratorOf(list);
                while (SafeInvoker.hasNext(channelIterator)) {
                    Channel candidate = (Channel) ConditionalCalls.next(channelIterator);
                    // The channel playing now is kept if the new category also lists its URL;
                    // otherwise its first channel is taken.
                    if (Intrinsics.areEqual(UiHelper.urlOf(candidate), ChannelState.currentUrl)) {
                        target = candidate;
                        break;
                    }
                }
                if (target == null) {
                    if (ConditionalCalls.isEmpty(list)) {
                        throw new NoSuchElementException(ConditionalCalls.decode(ENCODED, 578, 14, 1233));
                    }
                    target = (Channel) ApiBridge.getAt(list, 0);
                }
                ChannelState.currentUrl = UiHelper.urlOf(target);
            }
        }
        // If the new category has no channels, category has still moved but nothing new
        // plays.
        if (target != null) {
            // The status detail is the decoded prefix followed by the new category name, the same
            // for both directions.
            String prefix = ConditionalCalls.decode(ENCODED, 592, 10, 2969);
            String category;
            StringBuilder builder;
            if (step > 0) {
                category = ChannelState.category;
                builder = new StringBuilder(prefix);
            } else {
                category = ChannelState.category;
                builder = new StringBuilder(prefix);
            }
            ConditionalCalls.appendTo(builder, category);
            SafeInvoker.startPlayback(this, target, SafeInvoker.buildString(builder));
        }
    }

    // Moves to the neighbouring channel of the current category, wrapping around at both ends.
    public final void stepChannel(int step) {
        List list = ChannelState.filterByCategory(ChannelState.category);
        Channel channel;
        if (!ConditionalCalls.isEmpty(list)) {
            Iterator iterator = UiHelper.iteratorOf(list);
            int fallbackIndex = 0;
            int index = 0;
            while (true) {
                if (!SafeInvoker.hasNext(iterator)) {
                    index = -1;
                    break;
                }
                // Finds the playing channel in the current category by comparing URLs with
                // ChannelState.currentUrl.
                if (Intrinsics.areEqual(UiHelper.urlOf(ConditionalCalls.next(iterator)), ChannelState.currentUrl)) {
                    break;
                }
                index++;
            }
            // If the playing URL is not in this category, stepping starts from position 0, so a
            // step of 1 lands on the second channel.
            int next = (index >= 0 ? index : fallbackIndex) + step;
            int size = ConditionalCalls.sizeOf(list);
            // Same wrap as stepCategory, e.g. with 3 channels, index 2 and step 1 give next 3 and
            // (3 % 3 + 3) % 3 = 0, the first channel.
            channel = (Channel) ApiBridge.getAt(list, (next % size + size) % size);
            ChannelState.currentUrl = UiHelper.urlOf(channel);
        } else {
            channel = null;
        }
        if (channel != null) {
            // The status detail differs by direction, with one text for forward steps and another
            // for backward ones.
            SafeInvoker.startPlayback(this, channel,
                    step > 0 ? ApiBridge.decode(ENCODED, 602, 18, 726)
                    : SafeInvoker.decode(ENCODED, 620, 18, 2361));
        }
    }
}
