/*
 * Reports playback failures for one tile on the multiview screen, with one listener per player.
 * Each listener holds the tile's TextView, the tile description and the activity. On an error it
 * writes a warning with the tile name and error code into that tile's own view, and a fixed advice
 * line into the activity's shared hint. It does not check which tile is current, so every failing
 * tile updates its own label and the last error rewrites the hint. All other callbacks, including
 * track changes, forward their arguments to a static helper and do nothing themselves.
 */
package app.channels;

import android.widget.TextView;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import com.raldefen.id.ui.MultiviewActivity;

import java.util.List;

public final class MultiviewPlayerListener implements Player.Listener {
    /**
     * Label belonging to this tile alone; onPlayerError overwrites its text but never changes its
     * visibility.
     */
    public final TextView statusView;
    /**
     * Supplies the name shown in the warning; no other field of the tile is read here.
     */
    public final Tile tile;
    /**
     * Activity whose hint view is shared by all tiles, so its text comes from whichever listener
     * reported an error last.
     */
    public final MultiviewActivity activity;

    public MultiviewPlayerListener(TextView statusView, Tile tile, MultiviewActivity activity) {
        this.statusView = statusView;
        this.tile = tile;
        this.activity = activity;
    }

    /**
     * From here on, every callback except onPlayerError hands its own arguments, in order, to the
     * helper with this listener first, and returns without further work.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        androidx.media3.common.j_2.a(this, audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int n) {
        androidx.media3.common.j_2.b(this, n);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        androidx.media3.common.j_2.c(this, commands);
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        androidx.media3.common.j_2.d(this, cueGroup);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        androidx.media3.common.j_2.f(this, deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(int n, boolean bl) {
        androidx.media3.common.j_2.g(this, n, bl);
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        androidx.media3.common.j_2.h(this, player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean bl) {
        androidx.media3.common.j_2.i(this, bl);
    }

    @Override
    public final void onIsPlayingChanged(boolean bl) {
        androidx.media3.common.j_2.j(this, bl);
    }

    @Override
    public final void onLoadingChanged(boolean bl) {
        androidx.media3.common.j_2.k(this, bl);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long l) {
        androidx.media3.common.j_2.l(this, l);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int n) {
        androidx.media3.common.j_2.m(this, mediaItem, n);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        androidx.media3.common.j_2.n(this, mediaMetadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        androidx.media3.common.j_2.o(this, metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean bl, int n) {
        androidx.media3.common.j_2.p(this, bl, n);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        androidx.media3.common.j_2.q(this, playbackParameters);
    }

    @Override
    public final void onPlaybackStateChanged(int n) {
        androidx.media3.common.j_2.r(this, n);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int n) {
        androidx.media3.common.j_2.s(this, n);
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        // Builds the message from a warning sign, the tile name, a bullet and the name from
        // getErrorCodeName. Example: a tile named News whose code name is
        // ERROR_CODE_IO_NETWORK_CONNECTION_FAILED gets the warning sign followed by " News •
        // ERROR_CODE_IO_NETWORK_CONNECTION_FAILED".
        String message = "\u26a0 " + this.tile.name + " \u2022 " + playbackException.getErrorCodeName();
        this.statusView.setText(message);
        // The hint text is fixed and advises reducing the number of multiview channels. It is
        // written again on every error, even when it already holds this text.
        TextView hintView = this.activity.titleView;
        hintView.setText("Ada stream/decoder gagal. Jika box berat, kurangi jumlah channel Multiview.");
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        // This method itself never touches the tile label, so error changes reported here leave
        // the warning text as onPlayerError set it.
        androidx.media3.common.j_2.u(this, playbackException);
    }

    @Override
    public final void onPlayerStateChanged(boolean bl, int n) {
        androidx.media3.common.j_2.v(this, bl, n);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        androidx.media3.common.j_2.w(this, mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(int n) {
        androidx.media3.common.j_2.x(this, n);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int n) {
        androidx.media3.common.j_2.y(this, positionInfo, positionInfo2, n);
    }

    @Override
    public final void onRenderedFirstFrame() {
        androidx.media3.common.j_2.z(this);
    }

    @Override
    public final void onRepeatModeChanged(int n) {
        androidx.media3.common.j_2.A(this, n);
    }

    @Override
    public final void onSeekBackIncrementChanged(long l) {
        androidx.media3.common.j_2.B(this, l);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long l) {
        androidx.media3.common.j_2.C(this, l);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean bl) {
        androidx.media3.common.j_2.D(this, bl);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean bl) {
        androidx.media3.common.j_2.E(this, bl);
    }

    @Override
    public final void onSurfaceSizeChanged(int n, int n2) {
        androidx.media3.common.j_2.F(this, n, n2);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int n) {
        androidx.media3.common.j_2.G(this, timeline, n);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        androidx.media3.common.j_2.H(this, trackSelectionParameters);
    }

    /**
     * Unlike the main-screen listener, this one only forwards track changes, so it shows no codec
     * warning for a tile whose audio is unsupported.
     */
    @Override
    public final void onTracksChanged(Tracks tracks) {
        androidx.media3.common.j_2.I(this, tracks);
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        androidx.media3.common.j_2.J(this, videoSize);
    }

    @Override
    public final void onVolumeChanged(float f) {
        androidx.media3.common.j_2.K(this, f);
    }

    @Override
    public final void onCues(List list) {
        // The list overload of onCues is forwarded in the same way as the CueGroup one.
        androidx.media3.common.j_2.e(this, list);
    }
}
