/*
 * Plays one channel at a time with Media3 ExoPlayer and turns remote keys, touch controls and VOD
 * seeking into channel changes, category changes, seeks, pause and speed changes. onCreate picks a
 * start channel from the intent or ChannelStore, fills the store if it is empty, then calls
 * playChannel. playChannel releases any earlier player, builds a MediaItem and a player, attaches
 * a PlaybackMonitor and a listener, and arms a startup timeout. The fields player, channel,
 * playbackController and pendingStartupTimeout are shared state: releasePlayer clears them and
 * must run before a new player is assigned. When Media3 cannot start, launchVlcFallback passes the
 * channel to VlcPlayerActivity once, and intent extras stop it from bouncing back.
 */
package com.raldefen.player.ui;

import actions.ActionRunnable;

import actions.ExitClickListener;
import actions.StartupTimeout;

import media.ChannelUtils;
import media.DisplaySettings;

import channelinfo.ChannelActions;

import playback.PlaybackMonitor;
import playback.PlayerFactory;

import player.AspectRetry;

import player.ActivityAction;
import player.AspectHolder;
import player.AspectRatioRunnable;
import player.BackPressHandler;
import player.ChannelLoader;
import player.ChannelRetry;
import player.ChannelStore;
import player.IndexedAction;
import player.PlaybackListener;
import player.PlayerErrorListener;
import player.TouchControls;
import player.VodSeekControl;

import K2.ResultUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import helpers.AppHelper;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import com.raldefen.player.R;
import com.raldefen.player.model.Channel;
import com.raldefen.player.security.NetworkInterceptionGuard;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import player.ActivityHelper;

/**
 * Player utama Raldefen berbasis AndroidX Media3 ExoPlayer.
 *
 * <p>Fitur tetap: channel sebelumnya/berikutnya, pilih kategori ke kiri/kanan,
 * layar penuh/info/program, seek VOD, play/pause, kecepatan, mode aspek, info channel,
 * serta fallback VLC bawaan.</p>
 */
public final class PlayerActivity extends ComponentActivity {

    /**
     * Passed as the trailing int to BackPressHandler, ChannelLoader, PlayerErrorListener and
     * ActivityAction; its meaning lies in those classes.
     */
    public static final int DEFAULT_FLAG = 0;

    /** True while a player screen is started; the TV main screen reads it. */
    public static boolean active;

    public PlayerView playerView;
    public TextView channelInfo;
    public TextView errorText;
    public Button vlcButton;

    /**
     * Built in the constructor around IndexedAction 14. Its value is cast to AspectHolder
     * and cancelled before every aspect change, every player swap and in onDestroy.
     */
    public final Lazy<Object> aspectHolder;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted 2300 ms after each showChannelInfo call and removed at the start of the next one, so
     * every new message restarts the hide timer.
     */
    public final ActionRunnable hideInfoRunnable = new ActionRunnable(9, this);
    /**
     * At most one startup timeout is pending; null means none is armed.
     */
    public StartupTimeout pendingStartupTimeout;

    public Channel channel;
    public ExoPlayer player;
    public PlaybackMonitor playbackController;
    public float playbackSpeed = 1f;
    /**
     * True once the hand-off to VLC has begun. It stops onStart from rebuilding the player and
     * blocks a second fallback. playChannel resets it to false.
     */
    public boolean switchingToVlc;
    public TouchControls touchControls;
    public VodSeekControl vodSeek;

    public PlayerActivity() {
        IndexedAction action = new IndexedAction(this, 14);
        this.aspectHolder = LazyKt.lazy(action);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here leaves channel and the views null, so onStart's channel check keeps
        // playback from starting.
        if (!NetworkInterceptionGuard.INSTANCE.preflight(this)) return;
        ChannelUtils.initialize(this);
        ActivityHelper.applyOrientation(this);
        AppHelper.useMediaVolume(this);
        setContentView(R.layout.player_activity);
        ((TextView) findViewById(R.id.watermark)).setText(getPackageManager().getApplicationLabel(getApplicationInfo()).toString());
        getWindow().getDecorView().setSystemUiVisibility(0x00001706);
        ActivityHelper.applyWindowFlags(this);
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, DEFAULT_FLAG));

        playerView = (PlayerView) findViewById(R.id.player_view);
        errorText = (TextView) findViewById(R.id.error_text);
        vlcButton = (Button) findViewById(R.id.button_vlc);
        channelInfo = (TextView) findViewById(R.id.player_channel_info);

        // Runs before any player exists, so the resize mode is set for the first frame; the AUTO
        // branch is skipped because player is still null.
        applyAspectMode(playerView);

        touchControls = new TouchControls(
                this,
                new IndexedAction(this, 20),
                new IndexedAction(this, 5),
                new IndexedAction(this, 6),
                new IndexedAction(this, 7),
                new IndexedAction(this, 8),
                new IndexedAction(this, 9),
                new IndexedAction(this, 10),
                new IndexedAction(this, 11),
                new IndexedAction(this, 12),
                new IndexedAction(this, 13),
                new IndexedAction(this, 21),
                new IndexedAction(this, 22),
                new ActivityAction(this, 3),
                new IndexedAction(this, 0));

        vodSeek = new VodSeekControl(this,
                new IndexedAction(this, 1),
                new ActivityAction(this, 1),
                new IndexedAction(this, 2),
                new IndexedAction(this, 3),
                new IndexedAction(this, 4));

        // The start channel comes from the intent, then from ChannelStore.lastChannel(); if both
        // are null the activity finishes.
        Channel start = ActivityHelper.readChannel(getIntent());
        if (start == null) start = ChannelStore.lastChannel();
        if (start == null) {
            finish();
            return;
        }
        // Fills an empty ChannelStore with a list built from the start channel, under "All
        // Channels" when its group is blank, so up/down and category keys have something to move
        // through.
        if (((List) ChannelStore.channels).isEmpty()) {
            List<Channel> fallback = ActivityHelper.channelListFor(start);
            String group = start.getGroup();
            if (StringsKt.isBlank(group)) group = "All Channels";
            ChannelStore.setChannels(group, start.getUrl(), fallback);
        }

        vlcButton.setOnClickListener(new ExitClickListener(6, this));
        playChannel(start, ActivityHelper.isTv(this) ? "OK: daftar channel  •  ↑↓ channel  •  ←→ kategori" : "Ketuk video untuk menampilkan kontrol");
    }

    @Override
    public final void onStart() {
        super.onStart();
        active = true;
        // Rebuilds playback after onStop has released the player, unless a VLC hand-off is under
        // way. The null info means no hint is shown.
        if (player == null && !switchingToVlc && channel != null) playChannel(channel, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reapplies the aspect setting only when a player exists, which picks up settings changed
        // while the activity was away.
        if (playerView != null && player != null) applyAspectMode(playerView);
    }

    @Override
    public final void onStop() {
        super.onStop();
        active = false;
        // Cancels the touch controls' pending hide and fade before the player is released; channel
        // is kept so onStart can resume it.
        TouchControls controls = touchControls;
        if (controls != null) {
            View root = controls.root;
            root.removeCallbacks(controls.hideRunnable);
            root.removeCallbacks(controls.fadeRunnable);
        }
        releasePlayer();
    }

    @Override
    public final void onDestroy() {
        PlayerView view = playerView;
        // The aspect holder is cancelled only when the views were set up. Clearing the handler
        // also drops the info-hide runnable and any startup timeout.
        if (view != null) ((AspectHolder) aspectHolder.getValue()).cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) ActivityHelper.hideSystemBars(this);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Auto-repeat is ignored except for left/right during VOD. The first press seeks 10 s and
        // each held repeat seeks 15 s.
        final boolean horizontalVodSeek =
                isVod() && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT);
        if (event.getRepeatCount() > 0 && !horizontalVodSeek) return super.onKeyDown(keyCode, event);
        boolean repeated = event.getRepeatCount() > 0;
        long seekMs = repeated ? 15_000L : 10_000L;

        // dispatchKeyEvent usually takes these OK keys first; this branch covers events that reach
        // onKeyDown anyway.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            onOkPressed();
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                if (!isVod()) {
                    // A null result from moveChannel leaves playback as it is. During VOD, up and
                    // down do nothing but are still consumed.
                    Channel ch = ChannelStore.moveChannel(-1);
                    if (ch != null) playChannel(ch, "Channel sebelumnya");
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if (!isVod()) {
                    Channel ch = ChannelStore.moveChannel(1);
                    if (ch != null) playChannel(ch, "Channel berikutnya");
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (isVod()) vodSeek.seekBy(-seekMs);
                else switchCategory(-1);
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (isVod()) vodSeek.seekBy(seekMs);
                else switchCategory(1);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
            case KeyEvent.KEYCODE_PROG_GREEN:
                togglePlayPause();
                return true;
            case KeyEvent.KEYCODE_GUIDE:
                Channel current = channel;
                if (current != null) ChannelActions.showGuide(this, current);
                return true;
            // These keys leave the switch and fall through to the speed cycling below.
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_NUMPAD_0:
            case KeyEvent.KEYCODE_PROG_RED:
            case KeyEvent.KEYCODE_PROG_YELLOW:
            case KeyEvent.KEYCODE_PROG_BLUE:
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }

        // Live streams get only a notice that speed changes work for VOD alone.
        if (!isVod()) {
            Channel shown = channel;
            if (shown != null) showChannelInfo(shown, "Percepat hanya untuk VOD");
            return true;
        }
        // Cycle 1x -> 1.25x -> 1.5x -> 2x; a speed outside the list is treated as 1x.
        float[] speeds = {1.0f, 1.25f, 1.5f, 2.0f};
        // Example: at 1.5x the match is index 2, so the next speed is speeds[(2+1)%4] = 2.0; at
        // 2.0 it wraps to index 0 and 1.0.
        int index = -1;
        for (int i = 0; i < speeds.length; i++) {
            // The 0.05 tolerance absorbs float error when the stored speed is compared with the
            // table.
            if (Math.abs(speeds[i] - playbackSpeed) < 0.05f) {
                index = i;
                break;
            }
        }
        playbackSpeed = speeds[((index >= 0 ? index : 0) + 1) % speeds.length];
        ExoPlayer local = player;
        if (local != null) local.setPlaybackSpeed(playbackSpeed);
        // Only 1.0 gets the short form: 1.25f gives "1.25x" while 2.0f gives "2.0x".
        String label = playbackSpeed == 1.0f ? "1x" : playbackSpeed + "x";
        vodSeek.speedLabel.setText(label);
        vodSeek.refresh();
        Channel shown = channel;
        if (shown == null) return true;
        showChannelInfo(shown, "Kecepatan ".concat(label));
        return true;
    }

    /**
     * During VOD this activates the seek control and shows the controller; for live streams it
     * opens the channel list with an ActivityAction callback.
     */
    public final void onOkPressed() {
        if (isVod()) {
            vodSeek.setActive(true);
            vodSeek.refresh();
            playerView.showController();
        } else {
            ActivityHelper.showChannelList(this, new ActivityAction(this, DEFAULT_FLAG));
        }
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                || keyCode == KeyEvent.KEYCODE_ENTER
                || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            // When the seek bar or speed button has focus, OK goes to the focused view so it can
            // act on it.
            if (vodSeek != null && isVod() && (vodSeek.seekBar.isFocused() || vodSeek.speedButton.isFocused())) {
                return super.dispatchKeyEvent(event);
            }
            // Only the first key-down triggers the action. Key-ups and repeats are consumed
            // silently so onKeyDown cannot fire a second time.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                onOkPressed();
            }
            return true;
        }
        // During VOD, every other key is offered to the seek control first.
        if (vodSeek != null && isVod() && vodSeek.handleKey(event)) return true;
        return super.dispatchKeyEvent(event);
    }

    public final void playChannel(Channel next, String info) {
        // Called before any state changes, so a failure here leaves the previous channel
        // untouched.
        NetworkInterceptionGuard.INSTANCE.requireSafeNetwork();
        channel = next;
        ChannelStore.currentUrl = next != null ? next.getUrl() : null;
        TextView preview = (TextView) findViewById(R.id.player_preview_info);
        preview.setVisibility(View.GONE);
        preview.setText("");

        // The loader gets the preview view cleared just above and runs on ChannelActions.handler,
        // separately from player setup.
        ChannelLoader mainRunner = new ChannelLoader(this, next, preview, DEFAULT_FLAG);
        ChannelActions.handler.post(new ActionRunnable(4, mainRunner));

        // The old player is released before a new one is created, so only one ExoPlayer is alive
        // at a time.
        switchingToVlc = false;
        ((AspectHolder) aspectHolder.getValue()).cancel();
        releasePlayer();
        findViewById(R.id.error_layout).setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        vlcButton.setVisibility(View.GONE);
        showChannelInfo(next, info);

        // prepared holds either a MediaItem or a failure wrapper, and exceptionOrNull tells them
        // apart.
        Object prepared;
        try {
            prepared = DisplaySettings.buildMediaItem(next);
        } catch (Throwable failure) {
            prepared = ResultKt.createFailure(failure);
        }

        Throwable drmError = ResultUtils.exceptionOrNull(prepared);
        // On a media item failure the error layout shows the exception message, or a default text,
        // and no player is built.
        if (drmError != null) {
            findViewById(R.id.error_layout).setVisibility(View.VISIBLE);
            errorText.setVisibility(View.VISIBLE);
            String message = drmError.getMessage();
            errorText.setText(message != null ? message : "Konfigurasi DRM tidak valid");
            return;
        }
        MediaItem mediaItem = (MediaItem) prepared;

        Object created;
        try {
            created = PlayerFactory.create(this, next);
        } catch (Throwable failure) {
            created = ResultKt.createFailure(failure);
        }
        // A failure to create the player shows an error without trying VLC.
        if (ResultUtils.exceptionOrNull(created) != null) {
            findViewById(R.id.error_layout).setVisibility(View.VISIBLE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("Player tidak tersedia pada perangkat ini");
            return;
        }

        // The player is stored before listeners are attached so releasePlayer can clean it up if a
        // later step fails.
        ExoPlayer local = (ExoPlayer) created;
        player = local;
        playerView.setPlayer(local);
        applyAspectMode(playerView);
        playbackController = new PlaybackMonitor(
                local,
                new PlayerErrorListener(this, DEFAULT_FLAG, local),
                new ActivityAction(this, 2),
                new IndexedAction(this, 19),
                new ChannelRetry(this, next));
        // The listener receives the elapsedRealtime clock value taken when playback setup begins.
        PlaybackListener playbackListener =
                new PlaybackListener(this, local, next, SystemClock.elapsedRealtime());
        local.addListener(playbackListener);
        try {
            // The timeout is armed before prepare so a stalled preparation is still covered; both
            // catch blocks cancel it.
            scheduleStartupTimeout(next, local);
            local.setMediaItem(mediaItem);
            local.prepare();
            local.setPlayWhenReady(true);
        } catch (RuntimeException failure) {
            cancelStartupTimeout();
            // VLC is tried only when no hand-off is under way, VLC reports no reason it cannot
            // play, and this activity was not itself opened by a VLC fallback.
            if (!switchingToVlc && AppHelper.vlcUnsupportedReason(next) == null
                    && !getIntent().getBooleanExtra("raldefen_from_vlc_fallback", false)) {
                launchVlcFallback("Player gagal memulai; mencoba VLC");
                return;
            }
            findViewById(R.id.error_layout).setVisibility(View.VISIBLE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("Player tidak bisa memulai pada perangkat ini. Periksa Logcat.");
            return;
        } catch (LinkageError failure) {
            // Player components that fail to link fall back to VLC like a runtime failure.
            cancelStartupTimeout();
            if (!switchingToVlc && AppHelper.vlcUnsupportedReason(next) == null
                    && !getIntent().getBooleanExtra("raldefen_from_vlc_fallback", false)) {
                launchVlcFallback("Komponen pemutar tidak kompatibel; mencoba VLC");
                return;
            }
            findViewById(R.id.error_layout).setVisibility(View.VISIBLE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("Komponen pemutar tidak kompatibel dengan Android perangkat ini.");
            return;
        }

        // On success the controls are shown and the seek control is synced. isVod() may still be
        // false here for channels of unknown type, because the duration is not known yet.
        touchControls.show();
        vodSeek.refresh();
        vodSeek.setActive(isVod());
        if (isVod()) vodSeek.refresh();
    }

    /**
     * Worked values: a VOD channel gets 25 s. A live channel gets 8 s when VLC can still take
     * over, and 15 s when VLC is unavailable or this activity came from a VLC fallback.
     */
    public final void scheduleStartupTimeout(Channel next, ExoPlayer local) {
        cancelStartupTimeout();
        StartupTimeout timeout = new StartupTimeout(this, local, next, 2);
        pendingStartupTimeout = timeout;
        long timeoutMs;
        if (ChannelUtils.isVodChannel(next)) {
            // VOD gets the longest startup window.
            timeoutMs = 25_000L;
        } else {
            // With VLC still available as fallback, give up on Media3 sooner.
            boolean hasVlcFallback = AppHelper.vlcUnsupportedReason(next) == null
                    && !getIntent().getBooleanExtra("raldefen_from_vlc_fallback", false);
            timeoutMs = hasVlcFallback ? 8_000L : 15_000L;
        }
        handler.postDelayed(timeout, timeoutMs);
    }

    public final void cancelStartupTimeout() {
        if (pendingStartupTimeout != null) handler.removeCallbacks(pendingStartupTimeout);
        pendingStartupTimeout = null;
    }

    /**
     * The monitor is marked released, its handler cleared, its callback nulled and its listener
     * removed before the player is released, so late callbacks cannot act on a dead player. The
     * released flag and null checks make repeat calls harmless.
     */
    public final void releasePlayer() {
        cancelStartupTimeout();
        PlaybackMonitor controller = playbackController;
        if (controller != null && !controller.released) {
            controller.released = true;
            controller.handler.removeCallbacksAndMessages(null);
            controller.callback = null;
            controller.player.removeListener(controller);
        }
        playbackController = null;
        if (vodSeek != null) vodSeek.reset();
        if (player != null) player.release();
        player = null;
        if (playerView != null) playerView.setPlayer(null);
    }

    public final void launchVlcFallback(String reason) {
        NetworkInterceptionGuard.INSTANCE.requireSafeNetwork();
        // Guards against re-entry while a hand-off is already running or the activity is closing.
        if (switchingToVlc || isFinishing()) return;
        boolean vlcFailed = getIntent().getBooleanExtra("raldefen_from_vlc_fallback", false);
        Channel current = channel;
        // If VLC has already failed for this stream, only a notice is shown, so the two players
        // never loop.
        if (vlcFailed) {
            if (current != null) showChannelInfo(current, "VLC dan Media3 tidak dapat memutar stream ini");
            return;
        }
        if (current == null) return;
        // When VLC cannot play the channel, its reason is shown as the error and the VLC button is
        // hidden.
        if (AppHelper.vlcUnsupportedReason(current) != null) {
            findViewById(R.id.error_layout).setVisibility(View.VISIBLE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(AppHelper.vlcUnsupportedReason(current));
            vlcButton.setVisibility(View.GONE);
            return;
        }
        // The flag is set before the release and the activity start so onStart and repeat calls
        // cannot bring Media3 back.
        switchingToVlc = true;
        AppHelper.recordFallback(this, current, 1);
        releasePlayer();
        // The channel, the reason, the current orientation and a marker extra go to the VLC
        // activity, then this activity finishes.
        Intent vlc = new Intent(this, VlcPlayerActivity.class);
        vlc.putExtra("raldefen_from_media3_fallback", true);
        ActivityHelper.putChannel(vlc, current);
        vlc.putExtra("fallback_reason", reason);
        vlc.putExtra("raldefen_orientation", getRequestedOrientation());
        startActivity(vlc);
        finish();
    }

    /**
     * Example: name "News", group "Local" and info "Putar" give "News  •  Local\nPutar". A blank
     * group drops the suffix and a null or blank info drops the second line. The animation is
     * cancelled and alpha reset so a half-faded overlay reappears fully visible.
     */
    public final void showChannelInfo(Channel next, String info) {
        handler.removeCallbacks((Runnable) hideInfoRunnable);
        channelInfo.animate().cancel();
        channelInfo.setAlpha(1f);
        String group = next.getGroup();
        if (StringsKt.isBlank(group)) group = null;
        CharSequence groupSuffix = group != null ? "  •  ".concat(group) : null;
        String header = next.getName() + (groupSuffix != null ? groupSuffix : "");
        String subtitle = "";
        if (info != null && !StringsKt.isBlank(info)) subtitle = "\n" + info;
        channelInfo.setText(header + subtitle);
        channelInfo.setVisibility(View.VISIBLE);
        handler.postDelayed(hideInfoRunnable, 2300);
    }

    public final void applyAspectMode(PlayerView view) {
        ((AspectHolder) aspectHolder.getValue()).cancel();
        SharedPreferences prefs = getSharedPreferences("raldefen_ui_settings", MODE_PRIVATE);
        // Runs only once per install because the flag it checks is written with the reset. It
        // forces the stored mode to FIT.
        if (!prefs.getBoolean("fit_no_crop_v20261123", false)) {
            prefs.edit()
                    .putBoolean("mytv_smartfit_migrated_v173", true)
                    .putBoolean("fit_no_crop_v20261123", true)
                    .putString("aspect_mode", "FIT")
                    .apply();
        }
        String mode = prefs.getString("aspect_mode", "FIT");
        if (mode == null) mode = "FIT";

        int resize;
        // Only FILL and ZOOM get their own resize mode; every other value, including AUTO and
        // ZOOM_2X to ZOOM_4X, uses FIT.
        switch (mode) {
            case "FILL": resize = AspectRatioFrameLayout.RESIZE_MODE_FILL; break;
            case "ZOOM": resize = AspectRatioFrameLayout.RESIZE_MODE_ZOOM; break;
            default: resize = AspectRatioFrameLayout.RESIZE_MODE_FIT; break;
        }
        view.setResizeMode(resize);
        // ZOOM_2X, ZOOM_3X and ZOOM_4X give a scale of 2, 3 or 4, applied through a runnable
        // posted to a TextureView. Any other surface type gets no scaling.
        float scale = mode.equals("ZOOM_2X") ? 2f : mode.equals("ZOOM_3X") ? 3f : mode.equals("ZOOM_4X") ? 4f : 1f;
        View surface = view.getVideoSurfaceView();
        TextureView texture = surface instanceof TextureView ? (TextureView) surface : null;
        if (texture != null) texture.post(new AspectRatioRunnable(texture, scale));

        // In AUTO mode with a ready player, an AspectRetry tagged with the holder's generation is
        // posted 600 ms after the holder is cancelled.
        if (mode.equals("AUTO")) {
            ExoPlayer local = player;
            if (local != null && local.getPlaybackState() == Player.STATE_READY) {
                AspectHolder holder = (AspectHolder) aspectHolder.getValue();
                holder.cancel();
                holder.handler.postDelayed(new AspectRetry(holder.generation, 1, holder), 600);
            }
        }
    }

    public final void switchCategory(int direction) {
        Channel next = ChannelStore.moveCategory(direction);
        // A null result from moveCategory leaves playback as it is; otherwise the new group name
        // is shown with the channel.
        if (next != null) playChannel(next, Intrinsics.stringPlus("Kategori: ", ChannelStore.currentGroup));
    }

    public final void zapToChannelAt(int idx) {
        // Ignored during VOD, and a null channel at that index is ignored too.
        if (isVod()) return;
        Channel ch = ChannelStore.channelAt(idx);
        if (ch != null) {
            playChannel(ch, "Kategori: " + ChannelStore.currentGroup);
        }
    }

    public final void togglePlayPause() {
        // Does nothing without a player. Live streams get only a notice, because pausing is
        // allowed for VOD alone.
        if (player == null) return;
        if (!isVod()) {
            if (channel != null) showChannelInfo(channel, "Jeda hanya untuk VOD");
            return;
        }
        ExoPlayer local = player;
        // Flips playWhenReady; the label then reads the new value, so it shows "Putar" after
        // resuming and "Jeda" after pausing.
        local.setPlayWhenReady(!local.getPlayWhenReady());
        if (channel != null) showChannelInfo(channel, local.getPlayWhenReady() ? "Putar" : "Jeda");
        touchControls.show();
        vodSeek.refresh();
        vodSeek.setActive(isVod());
        if (isVod()) vodSeek.refresh();
    }

    /**
     * An explicit VOD or live type wins. Otherwise the player decides: a stream that is not live
     * with a positive, known duration counts as VOD. For example, 5,400,000 ms gives true, while
     * TIME_UNSET or no player gives false.
     */
    public final boolean isVod() {
        if (channel == null) return false;
        if (ChannelUtils.isVodChannel(channel)) return true;
        if (ChannelUtils.isLiveChannel(channel)) return false;
        ExoPlayer local = player;
        if (local == null || local.isCurrentMediaItemLive()) return false;
        return local.getDuration() > 0 && local.getDuration() != C.TIME_UNSET;
    }

    /**
     * Releases the player, then starts the main activity by class name with CLEAR_TOP and
     * SINGLE_TOP so an existing instance is reused. The open_search extra is added only when
     * requested, and this activity finishes.
     */
    public final void returnToMainActivity(boolean openSearch) {
        releasePlayer();
        Intent main = new Intent().setClassName(this, "net.obtefen.tv.MainActivity");
        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (openSearch) main.putExtra("open_search", true);
        startActivity(main);
        finish();
    }
}
