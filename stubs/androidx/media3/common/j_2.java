/* The desugared default methods of androidx.media3.common.Player.Listener (its "-CC" companion):
   j_2.x(listener, ...) is Player.Listener.super.onX(...), and every one of those defaults is empty
   in media3 1.4.1, so each forward does nothing, as the library's does. */
package androidx.media3.common;

import androidx.media3.common.text.CueGroup;

import java.util.List;

@SuppressWarnings("unused")
public final class j_2 {
    private j_2() {
    }
    public static void A(Player.Listener listener, int n) { } // onRepeatModeChanged
    public static void B(Player.Listener listener, long l) { } // onSeekBackIncrementChanged
    public static void C(Player.Listener listener, long l) { } // onSeekForwardIncrementChanged
    public static void D(Player.Listener listener, boolean bl) { } // onShuffleModeEnabledChanged
    public static void E(Player.Listener listener, boolean bl) { } // onSkipSilenceEnabledChanged
    public static void F(Player.Listener listener, int n, int n2) { } // onSurfaceSizeChanged
    public static void G(Player.Listener listener, Timeline timeline, int n) { } // onTimelineChanged
    public static void H(Player.Listener listener, TrackSelectionParameters trackSelectionParameters) { } // onTrackSelectionParametersChanged
    public static void I(Player.Listener listener, Tracks tracks) { } // onTracksChanged
    public static void J(Player.Listener listener, VideoSize videoSize) { } // onVideoSizeChanged
    public static void K(Player.Listener listener, float f) { } // onVolumeChanged
    public static void a(Player.Listener listener, AudioAttributes audioAttributes) { } // onAudioAttributesChanged
    public static void b(Player.Listener listener, int n) { } // onAudioSessionIdChanged
    public static void c(Player.Listener listener, Player.Commands commands) { } // onAvailableCommandsChanged
    public static void d(Player.Listener listener, CueGroup cueGroup) { } // onCues
    public static void e(Player.Listener listener, List list) { } // onCues
    public static void f(Player.Listener listener, DeviceInfo deviceInfo) { } // onDeviceInfoChanged
    public static void g(Player.Listener listener, int n, boolean bl) { } // onDeviceVolumeChanged
    public static void h(Player.Listener listener, Player player, Player.Events events) { } // onEvents
    public static void i(Player.Listener listener, boolean bl) { } // onIsLoadingChanged
    public static void j(Player.Listener listener, boolean bl) { } // onIsPlayingChanged
    public static void k(Player.Listener listener, boolean bl) { } // onLoadingChanged
    public static void l(Player.Listener listener, long l) { } // onMaxSeekToPreviousPositionChanged
    public static void m(Player.Listener listener, MediaItem mediaItem, int n) { } // onMediaItemTransition
    public static void n(Player.Listener listener, MediaMetadata mediaMetadata) { } // onMediaMetadataChanged
    public static void o(Player.Listener listener, Metadata metadata) { } // onMetadata
    public static void p(Player.Listener listener, boolean bl, int n) { } // onPlayWhenReadyChanged
    public static void q(Player.Listener listener, PlaybackParameters playbackParameters) { } // onPlaybackParametersChanged
    public static void r(Player.Listener listener, int n) { } // onPlaybackStateChanged
    public static void s(Player.Listener listener, int n) { } // onPlaybackSuppressionReasonChanged
    public static void u(Player.Listener listener, PlaybackException playbackException) { } // onPlayerErrorChanged
    public static void v(Player.Listener listener, boolean bl, int n) { } // onPlayerStateChanged
    public static void w(Player.Listener listener, MediaMetadata mediaMetadata) { } // onPlaylistMetadataChanged
    public static void x(Player.Listener listener, int n) { } // onPositionDiscontinuity
    public static void y(Player.Listener listener, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, int n) { } // onPositionDiscontinuity
    public static void z(Player.Listener listener) { } // onRenderedFirstFrame
}
