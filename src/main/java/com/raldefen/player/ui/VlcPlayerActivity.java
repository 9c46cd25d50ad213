/*
 * Plays one channel's stream through LibVLC in a video layout, building a new LibVLC instance and
 * player for every channel and tearing both down on stop. playChannel is the hub: it updates the
 * shared ChannelStore URL, releases the old player, may hand the channel to PlayerActivity
 * instead, then sets caching, headers and decoding before a queued DelayedPlayerStart begins
 * playback. Remote keys and touch callbacks lead to channel stepping, category switching, VOD
 * seeking, pause and speed changes, and isVod decides which branch applies. fallbackToPlayer
 * passes the channel to PlayerActivity at most once per started channel, and shows an error
 * instead when this activity was itself opened as the Media3 fallback.
 */
package com.raldefen.player.ui;

import actions.ActionRunnable;

import media.DisplaySettings;
import media.ChannelUtils;

import channelinfo.ChannelActions;

import player.ControlsHider;
import player.TouchControls;
import player.ChannelStore;
import player.ActionCallback;
import player.KeyAction;
import player.AspectDialogListener;
import player.DelayedPlayerStart;
import player.MediaEventListener;
import player.VodSeekControl;
import player.BackPressHandler;
import player.DialogShowListener;
import player.ChannelLoader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import helpers.AppHelper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.raldefen.player.R;
import com.raldefen.player.model.Channel;
import com.raldefen.player.security.NetworkInterceptionGuard;

import playback.PlayerConfigProvider;

import http.StreamHeaders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import player.ActivityHelper;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.util.VLCVideoLayout;

/**
 * Activity pemutar berbasis LibVLC.
 */
public final class VlcPlayerActivity extends AppCompatActivity {
    /**
     * Main-looper handler for the status hide timer and pendingTask; onDestroy clears every
     * callback on it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so showStatus can remove the earlier post before scheduling it again.
     */
    public final ActionRunnable hideStatusTask = new ActionRunnable(11, this);
    public VLCVideoLayout videoLayout;
    /**
     * libVlc and mediaPlayer are created together in playChannel and nulled together by
     * releasePlayer; onStart treats a null mediaPlayer as the sign that it must rebuild.
     */
    public LibVLC libVlc;
    public MediaPlayer mediaPlayer;
    public Channel currentChannel;
    public TextView statusView;
    public TouchControls touchControls;
    public VodSeekControl vodSeekControl;
    /**
     * Reset to false for each new channel and flipped only by togglePlayback.
     */
    public boolean playing;
    public boolean ready;
    /**
     * Stops fallbackToPlayer from redirecting twice; playChannel clears it so each new channel can
     * fall back once.
     */
    public boolean fallbackStarted;
    /**
     * Current VOD speed, matched against the rate table in onKeyDown to pick the next step.
     */
    public float playbackRate = 1f;
    public DelayedPlayerStart pendingTask;

    
    /**
     * Stops, detaches and releases the player, then releases LibVLC, which the player was built
     * from. Each call has its own try, so a failure is logged and the later steps still run. The
     * method can be called repeatedly, because the fields are nulled and checked.
     */
    public final void releasePlayer() {
        cancelPendingTask();
        if (vodSeekControl != null) vodSeekControl.release();
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
            try {
                mediaPlayer.detachViews();
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
            try {
                mediaPlayer.release();
            } catch (Throwable t) {
                ResultKt.createFailure(t);
            }
        }
        // Nulled even if release threw, so the null checks elsewhere treat the player as gone.
        mediaPlayer = null;
        try {
            if (libVlc != null) libVlc.release();
        } catch (Throwable t) {
            ResultKt.createFailure(t);
        }
        libVlc = null;
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings back an existing instance of the target activity in the
     * task rather than stacking a new one, and this activity then finishes.
     */
    public final void returnToMainActivity() {
        releasePlayer();
        Intent intent = new Intent().setClassName(this, "net.obtefen.tv.MainActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public final void fallbackToPlayer(Channel channel, String reason) {
        if (fallbackStarted || isFinishing()) return;
        // A launch from the Media3 fallback must not bounce back to PlayerActivity, since the two
        // would open each other in a loop. It shows an error status instead and leaves
        // fallbackStarted false.
        if (getIntent().getBooleanExtra("raldefen_from_media3_fallback", false)) {
            cancelPendingTask();
            showStatus(channel, "Video gagal di VLC dan Media3. Cek stream, codec, atau sertifikat.");
            return;
        }
        // Set before anything else, so a second failure that arrives before finish takes effect
        // stops at the guard above.
        fallbackStarted = true;
        cancelPendingTask();
        releasePlayer();
        Intent intent = new Intent(this, PlayerActivity.class);
        ActivityHelper.putChannelExtra(intent, channel);
        // Marks the intent as a fallback and carries the reason along for the receiving side.
        intent.putExtra("raldefen_from_vlc_fallback", true);
        intent.putExtra("fallback_reason", reason);
        startActivity(intent);
        finish();
    }

    public final void playChannel(Channel channel, String statusText) {
        // Called before any state changes or network use for the new channel.
        NetworkInterceptionGuard.INSTANCE.requireSafeNetwork();
        currentChannel = channel;
        ChannelStore.currentUrl = channel != null ? channel.getUrl() : null;
        TextView logo = findViewById(R.id.channel_logo);
        // The logo is hidden and cleared first, so the previous channel's logo does not linger
        // while ChannelLoader works on ChannelActions.handler.
        logo.setVisibility(View.GONE);
        logo.setText("");
        ChannelLoader loader = new ChannelLoader(this, channel, logo, 1);
        ChannelActions.handler.post(new ActionRunnable(4, loader));
        // The old start task and player are dropped before a new one is built, so two LibVLC
        // instances never exist at once.
        cancelPendingTask();
        ready = false;
        fallbackStarted = false;
        releasePlayer();

        // When AppHelper.vlcUnsupportedReason returns non-null, the channel goes to PlayerActivity and no VLC player is
        // built; the old one was already released above.
        if (AppHelper.vlcUnsupportedReason(channel) != null) {
            Intent redirectIntent = new Intent(this, PlayerActivity.class);
            ActivityHelper.putChannelExtra(redirectIntent, channel);
            startActivity(redirectIntent);
            finish();
            return;
        }

        // Taken from elapsedRealtime, so the start time given to MediaEventListener is not
        // affected by wall-clock changes.
        final long start = SystemClock.elapsedRealtime();
        // The saved buffer size defaults to 750 when unset. It is turned into the network caching
        // option through the per-context player config.
        final int bufMs = getSharedPreferences("raldefen_ui_settings", MODE_PRIVATE).getInt("buffer_ms", 750);
        final ArrayList<String> vlcOptions = CollectionsKt.arrayListOf(new String[]{
                Intrinsics.stringPlus("--network-caching=", PlayerConfigProvider.INSTANCE.forContext(this).cachingFor(bufMs)),
                "--no-video-title-show"
        });
        if (PlayerConfigProvider.INSTANCE.forContext(this).multiThreaded) {
            vlcOptions.add("--avcodec-threads=2");
        }
        libVlc = new LibVLC(this, vlcOptions);

        mediaPlayer = new MediaPlayer(libVlc);
        mediaPlayer.setEventListener(new MediaEventListener(this, mediaPlayer, start, channel));

        Media media = new Media(libVlc, Uri.parse(channel.getUrl()));
        // Hardware decoding is enabled but not forced, so LibVLC may still decode in software.
        media.setHWDecoderEnabled(true, false);
        LinkedHashMap<String, String> headers = StreamHeaders.headersFor(channel);
        // The user agent is always set. Of the channel headers, only a key spelled exactly
        // "Referer" is applied, as the referrer option.
        media.addOption(":http-user-agent=" + StreamHeaders.userAgentFor(channel));
        String ref = headers.get("Referer");
        if (ref != null) media.addOption(":http-referrer=" + ref);
        mediaPlayer.setMedia(media);
        // The player keeps the media after setMedia, so the local reference is released here.
        media.release();
        playing = false;

        // Queued on the layout's message queue instead of run inline, so playback starts after
        // this method has returned.
        videoLayout.post(new DelayedPlayerStart(this, mediaPlayer, channel, 3));
        showStatus(channel, statusText);
        touchControls.show();
        vodSeekControl.refresh();
        // Before playback, getLength is usually 0, so a channel tagged neither VOD nor live hides
        // the seek control until isVod is checked again.
        vodSeekControl.setVisible(isVod());
        if (isVod()) vodSeekControl.refresh();
    }

    public final void playCategoryChannel(int delta) {
        // Category switching is ignored during VOD.
        if (isVod()) return;
        Channel channel = ChannelStore.categoryChannel(delta);
        if (channel != null) {
            playChannel(channel, "Kategori: " + ChannelStore.currentGroup);
        }
    }

    /**
     * Maps the saved mode to a LibVLC scale type, and unknown modes fall to SURFACE_FIT_SCREEN.
     * FIT_PLUS uses the same best-fit type as FIT and also enlarges the layout by 1.10 on both
     * axes. Every other mode resets the layout to 1.0, so leaving FIT_PLUS undoes the zoom.
     */
    public final void applyVideoScale() {
        if (mediaPlayer == null) return;
        String mode = DisplaySettings.getScaleMode(this);
        MediaPlayer.ScaleType scaleType;
        switch (mode) {
            case "STRETCH":
                scaleType = MediaPlayer.ScaleType.SURFACE_FILL;
                break;
            case "FIT":
            case "FIT_PLUS":
                scaleType = MediaPlayer.ScaleType.SURFACE_BEST_FIT;
                break;
            case "COVER":
            default:
                scaleType = MediaPlayer.ScaleType.SURFACE_FIT_SCREEN;
                break;
        }
        mediaPlayer.setVideoScale(scaleType);
        float scale = mode.equals("FIT_PLUS") ? 1.10f : 1.0f;
        videoLayout.setScaleX(scale);
        videoLayout.setScaleY(scale);
    }

    public final void showAspectDialog() {
        // values and labels are parallel arrays, and the same index links a mode to its label.
        final String[] values = new String[]{"FIT", "FIT_PLUS", "COVER", "STRETCH"};
        final String[] labels = new String[]{
                "Pas Layar (gambar utuh, mungkin ada bar hitam)",
                "Pas Layar+ (zoom 10%, tepi bisa terpotong)",
                "Isi Layar (penuh, tepi dapat terpotong)",
                "Stretch (penuh, gambar dapat melar)"
        };
        int checked = ArraysKt.indexOf(values, DisplaySettings.getScaleMode(this));
        // A negative index counts as no match and preselects the first option, FIT.
        if (checked < 0) checked = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("Ukuran video VLC");
        builder.setSingleChoiceItems(labels, checked, new AspectDialogListener(this, values, labels));
        builder.setNegativeButton("Batal", null);
        AlertDialog dialog = builder.create();
        dialog.setOnShowListener(new DialogShowListener(dialog, checked, 0));
        dialog.show();
    }

    private void stepChannel(int delta) {
        // A null result from ChannelStore means there is no channel to step to, so nothing
        // happens. The status label follows the sign of delta.
        if (isVod()) return;
        Channel ch = ChannelStore.stepChannel(delta);
        if (ch == null) return;
        String label = delta < 0 ? "Channel sebelumnya" : "Channel berikutnya";
        playChannel(ch, label);
    }

    public final void handleSelect() {
        // In VOD, OK opens the seek control; otherwise it runs KeyAction 1.
        if (isVod()) {
            vodSeekControl.setVisible(true);
            vodSeekControl.refresh();
        } else {
            ActivityHelper.dispatchAction(this, new KeyAction(this, 1));
        }
    }

    public final void togglePlayback() {
        if (mediaPlayer == null) return;
        // Pausing applies only to VOD, and live channels just get a notice.
        if (!isVod()) {
            if (currentChannel != null) showStatus(currentChannel, "Jeda hanya untuk VOD");
            return;
        }
        if (playing) mediaPlayer.play(); else mediaPlayer.pause();
        playing = !playing;
        if (currentChannel != null) {
            showStatus(currentChannel, playing ? "Jeda" : "Putar");
            touchControls.show();
            vodSeekControl.refresh();
        }
    }

    /**
     * Checked in order: a VOD tag wins, then a live tag, then a known duration. For example, an
     * untagged stream with length 0 gives false, and one with length 3600000 gives true, so the
     * result can change once LibVLC learns the length.
     */
    public final boolean isVod() {
        if (currentChannel == null) return false;
        if (ChannelUtils.isVodChannel(currentChannel)) return true;
        if (ChannelUtils.isLiveChannel(currentChannel)) return false;
        return mediaPlayer != null && mediaPlayer.getLength() > 0;
    }

    public final void showStatus(Channel channel, String reason) {
        // Cancels the pending hide and any fade, and restores full opacity, so each call restarts
        // the 2300 ms timer on a visible view.
        handler.removeCallbacks(hideStatusTask);
        statusView.animate().cancel();
        statusView.setAlpha(1f);
        String group = channel.getGroup();
        String groupNote = StringsKt.isBlank(group) ? "" : "  •  " + group;
        // The group goes after a bullet and the reason on a second line, each only when it is not
        // blank; a null reason is skipped before that check. The channel must not be null.
        statusView.setText(channel.getName() + groupNote + (reason == null || StringsKt.isBlank(reason) ? "" : "\n" + reason));
        handler.postDelayed(hideStatusTask, 2300);
    }

    public final void cancelPendingTask() {
        if (pendingTask != null) handler.removeCallbacks(pendingTask);
        pendingTask = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NetworkInterceptionGuard guard = NetworkInterceptionGuard.INSTANCE;
        // When preflight fails, the rest of setup, including the layout, is skipped.
        if (!guard.preflight(this)) return;
        ChannelUtils.initialize(this);
        ActivityHelper.setupWindow(this);
        AppHelper.useMediaVolume(this);
        setContentView(R.layout.activity_vlc_player);
        // Label aplikasi ditampilkan di layout pemutar
        ((TextView) findViewById(2131362183))
                .setText(getPackageManager().getApplicationLabel(getApplicationInfo()).toString());
        ActivityHelper.bindViews(this);

        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 1));

        videoLayout = findViewById(R.id.vlc_surface);
        statusView = findViewById(R.id.status);
        // Each ActionCallback pairs this activity with an action code that selects which activity
        // action the control triggers.
        touchControls = new TouchControls(
                this,
                new ActionCallback(this, 13),
                new ActionCallback(this, 4),
                new ActionCallback(this, 5),
                new ActionCallback(this, 6),
                new ActionCallback(this, 7),
                new ActionCallback(this, 8),
                new ActionCallback(this, 9),
                new ActionCallback(this, 10),
                new ActionCallback(this, 11),
                new ActionCallback(this, 12),
                new ActionCallback(this, 14),
                new ActionCallback(this, 15),
                new KeyAction(this, 2),
                new ActionCallback(this, 16)
        );
        vodSeekControl = new VodSeekControl(
                this,
                new ActionCallback(this, 0),
                new KeyAction(this, 0),
                new ActionCallback(this, 1),
                new ActionCallback(this, 2),
                new ActionCallback(this, 3)
        );

        // The channel comes from the intent extra, then from ChannelStore's restored channel; with
        // neither, the activity finishes.
        Channel channel = ActivityHelper.getChannelExtra(getIntent());
        if (channel == null) {
            channel = ChannelStore.restoreChannel();
            if (channel == null) {
                finish();
                return;
            }
        }
        // With an empty store, a playlist is built around this channel and named after its group,
        // or "All Channels" when the group is blank.
        if (ChannelStore.channels.isEmpty()) {
            List<Channel> fullList = ActivityHelper.buildChannelList(channel);
            String groupTitle = channel.getGroup();
            ChannelStore.setPlaylist(StringsKt.isBlank(groupTitle) ? "All Channels" : groupTitle, channel.getUrl(), fullList);
        }
        // TV devices get a hint for the remote keys, other devices a hint for touch.
        playChannel(channel, ActivityHelper.isTvDevice(this)
                ? "Full Codec VLC  •  OK kembali preview  •  ↑↓ channel  •  ←→ kategori"
                : "Full Codec VLC • Ketuk video untuk menampilkan kontrol");
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStop releases the player, so returning from the background rebuilds it; the first
        // start after onCreate already has a player and does not build twice.
        if (mediaPlayer == null && currentChannel != null) playChannel(currentChannel, null);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (videoLayout != null) {
            // Applied again on each resume, so a scale setting changed elsewhere takes effect.
            applyVideoScale();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Removes the overlay's pending hide tasks so they do not run while stopped, then releases
        // the player so nothing decodes in the background.
        if (touchControls != null) {
            ControlsHider hideTask = touchControls.hideTask;
            View overlay = touchControls.overlay;
            overlay.removeCallbacks(hideTask);
            overlay.removeCallbacks(touchControls.secondaryHideTask);
        }
        releasePlayer();
    }

    @Override
    public final void onDestroy() {
        // Drops the status hide and any other queued tasks before the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) ActivityHelper.enterImmersive(this);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // OK keys are handled here, before onKeyDown. When the VOD seek bar or button has focus,
        // the event goes through normal dispatch so the focused view gets it. Otherwise only the
        // first ACTION_DOWN runs handleSelect, while key-up and repeats are consumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER || event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            if (vodSeekControl != null && isVod()) {
                if (vodSeekControl.seekBar.isFocused() || vodSeekControl.seekButton.isFocused()) {
                    return super.dispatchKeyEvent(event);
                }
            }
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                handleSelect();
            }
            return true;
        }
        // In VOD, all other keys go to the seek control first.
        if (vodSeekControl != null && isVod() && vodSeekControl.handleKey(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean vodSeekKey = isVod() && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT);
        // Repeat otomatis diabaikan, kecuali kiri/kanan saat VOD agar bisa seek berulang.
        if (event.getRepeatCount() > 0 && !vodSeekKey) return super.onKeyDown(keyCode, event);
        // A first press seeks 10 s and held repeats seek 15 s, so holding right moves 10000 ms,
        // then 15000 ms per repeat.
        long seekStepMs = (event.getRepeatCount() == 0) ? 10_000 : 15_000;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                stepChannel(-1);
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                stepChannel(1);
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (isVod()) vodSeekControl.seekBy(-seekStepMs);
                else {
                    Channel channel = ChannelStore.stepCategory(-1);
                    if (channel != null) playChannel(channel, "Kategori: " + ChannelStore.currentGroup);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (isVod()) vodSeekControl.seekBy(seekStepMs);
                else {
                    Channel channel = ChannelStore.stepCategory(1);
                    if (channel != null) playChannel(channel, "Kategori: " + ChannelStore.currentGroup);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
            case KeyEvent.KEYCODE_ENTER:
                handleSelect();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                togglePlayback();
                return true;
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_NUMPAD_0:
            case KeyEvent.KEYCODE_PROG_RED:
            case KeyEvent.KEYCODE_PROG_YELLOW:
            case KeyEvent.KEYCODE_PROG_BLUE:
                // Ganti kecepatan VOD secara berputar: 1x -> 1.25x -> 1.5x -> 2x
                if (isVod()) {
                    float[] rates = new float[]{1.0f, 1.25f, 1.5f, 2.0f};
                    // The current rate is matched within 0.05, and an unmatched rate counts as
                    // index 0, so the next step is 1.25x. For example, 2.0 matches index 3, and (3
                    // + 1) % 4 = 0 gives 1.0.
                    int idx = 0;
                    for (int i = 0; i < rates.length; i++) {
                        if (Math.abs(rates[i] - playbackRate) < 0.05f) {
                            idx = i;
                            break;
                        }
                    }
                    playbackRate = rates[(idx + 1) % rates.length];
                    if (mediaPlayer != null) mediaPlayer.setRate(playbackRate);
                    // Exactly 1.0 reads "1x", while other rates use the float text, such as
                    // "1.25x".
                    String label = playbackRate == 1f ? "1x" : playbackRate + "x";
                    vodSeekControl.speedLabel.setText(label);
                    vodSeekControl.refresh();
                    if (currentChannel != null) showStatus(currentChannel, "Kecepatan " + label);
                } else if (currentChannel != null) {
                    showStatus(currentChannel, "Percepat hanya untuk VOD");
                }
                return true;
            case KeyEvent.KEYCODE_PROG_GREEN:
                togglePlayback();
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                togglePlayback();
                return true;
            case KeyEvent.KEYCODE_MENU:
                showAspectDialog();
                return true;
            case KeyEvent.KEYCODE_GUIDE:
                // The channel menu opens only when a channel is loaded.
                if (currentChannel != null) ChannelActions.showMenu(this, currentChannel);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
