/*
 * Reacts to playback events for one channel on the main screen and reports problems in the
 * activity's status text. Each listener keeps the channel it was created for. The two handlers
 * that do work first compare that channel's URL with the activity's currentChannel, so events from
 * a player set up for an earlier channel change nothing on screen. Errors are shown with their
 * error code name, and track changes show a codec warning when audio groups exist but none of
 * their tracks is supported. Every other callback only forwards its arguments, together with this
 * listener, to a static helper.
 */
package app.channels;

import android.view.View;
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

import com.raldefen.id.model.Channel;
import com.raldefen.id.ui.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class PlayerListener implements Player.Listener {
    /**
     * Activity whose currentChannel and status view the handlers read and write; it is held for
     * the listener's whole life.
     */
    public final MainActivity activity;
    /**
     * Channel this listener belongs to. Only its URL is used, as the key that decides whether an
     * event is still about what the activity shows.
     */
    public final Channel channel;

    public PlayerListener(MainActivity activity, Channel channel) {
        this.activity = activity;
        this.channel = channel;
    }

    /**
     * Every callback except onPlayerError and onTracksChanged does no work of its own and passes
     * its arguments, in order, to the helper with this listener first. Adding behavior to one of
     * them means replacing that forwarding call.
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
        // Shows the failure only if this listener's channel is still current. The URLs are
        // compared with null-safe equality, and a null currentChannel compares as null, so it
        // matches only a channel whose own URL is null. The status view is made visible (0 is
        // View.VISIBLE), and its text names the code from getErrorCodeName followed by advice to
        // use a full-codec version.
        MainActivity mainActivity = this.activity;
        Channel channel = mainActivity.currentChannel;
        if(Intrinsics.areEqual(channel != null ? channel.getUrl() : null, this.channel.getUrl())) {
            View view = mainActivity.titleView;
            view.setVisibility(0);
            TextView textView = mainActivity.titleView;
            textView.setText("Stream gagal (" + playbackException.getErrorCodeName() + ") • coba TVORA Full Codec bila codec perangkat tidak mendukung");
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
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

    @Override
    public final void onTracksChanged(Tracks tracks) {
        // Uses the same current-channel check as onPlayerError, so a replaced player cannot post a
        // warning for a channel that is no longer on screen.
        MainActivity mainActivity = this.activity;
        Channel channel = mainActivity.currentChannel;
        if(Intrinsics.areEqual(channel != null ? channel.getUrl() : null, this.channel.getUrl())) {
            // Collects the groups whose type is 1, the ones treated as audio; video and other
            // groups take no part in the check.
            Iterable<Tracks.Group> groups = tracks.getGroups();
            ArrayList audio = new ArrayList();
            for(Object element : groups) {
                if(((Tracks.Group)element).getType() == 1) {
                    audio.add(element);
                }
            }
            // Warn only when no audio group has any supported track.
            if(!audio.isEmpty()) {
                // A stream with no audio group at all gets no message, because the outer test
                // needs at least one such group. supported becomes true at the first track that
                // any group reports as supported, and that ends both loops through the return
                // below.
                boolean supported = false;
                if(!audio.isEmpty()) {
                    Iterator groupIterator = audio.iterator();
                    while(groupIterator.hasNext()) {
                        Tracks.Group group = (Tracks.Group)groupIterator.next();
                        // Walks track indices 0 to length - 1, so a group of length 0 yields no
                        // indices and never sets supported. Example: take groups of length 2 and 1
                        // where only the second group's track 0 is supported. The first group
                        // checks indices 0 and 1 and both fail. The second group sets supported at
                        // index 0, and the method returns with no message.
                        Iterable<Integer> range = RangesKt.until(0, group.length);
                        if(!(range instanceof Collection) || !((Collection)range).isEmpty()) {
                            Iterator<Integer> indexIterator = range.iterator();
                            while(true) {
                                if(!((IntIterator)indexIterator).hasNext()) {
                                    break;
                                }
                                if(group.isTrackSupported(((IntIterator)indexIterator).nextInt())) {
                                    supported = true;
                                    break;
                                }
                            }
                        }
                        // Returning here leaves the status view untouched. Control reaches the
                        // warning only when every index of every audio group fails.
                        if(supported) {
                            return;
                        }
                    }
                }
                // Shows the status view with a message that the audio codec is unsupported. Like
                // the error message, it replaces any earlier text, and this listener never hides
                // it again.
                View view = mainActivity.titleView;
                view.setVisibility(0);
                TextView textView = mainActivity.titleView;
                textView.setText("Audio codec tidak didukung versi Lite • gunakan TVORA Full Codec");
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        androidx.media3.common.j_2.J(this, videoSize);
    }

    @Override
    public final void onVolumeChanged(float f) {
        androidx.media3.common.j_2.K(this, f);
    }

    /**
     * The list overload of onCues is forwarded as well, so neither cue callback has logic here.
     */
    @Override
    public final void onCues(List list) {
        androidx.media3.common.j_2.e(this, list);
    }
}
