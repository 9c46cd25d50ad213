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
import androidx.media3.common.C;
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
     * its arguments, in order, to Player.Listener's default. Adding behavior to one of
     * them means replacing that forwarding call.
     */
    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
        Player.Listener.super.onAudioAttributesChanged(audioAttributes);
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public final void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        Player.Listener.super.onPlaybackParametersChanged(playbackParameters);
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        // Shows the failure only if this listener's channel is still current. The URLs are
        // compared with null-safe equality, and a null currentChannel compares as null, so it
        // matches only a channel whose own URL is null. The status view is made visible,
        // and its text names the code from getErrorCodeName followed by advice to
        // use a full-codec version.
        MainActivity mainActivity = this.activity;
        Channel channel = mainActivity.currentChannel;
        if(Intrinsics.areEqual(channel != null ? channel.getUrl() : null, this.channel.getUrl())) {
            View view = mainActivity.titleView;
            view.setVisibility(View.VISIBLE);
            TextView textView = mainActivity.titleView;
            textView.setText("Stream gagal (" + playbackException.getErrorCodeName() + ") • coba TVORA Full Codec bila codec perangkat tidak mendukung");
        }
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackException) {
        Player.Listener.super.onPlayerErrorChanged(playbackException);
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        Player.Listener.super.onPositionDiscontinuity(reason);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public final void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public final void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public final void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters trackSelectionParameters) {
        Player.Listener.super.onTrackSelectionParametersChanged(trackSelectionParameters);
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
        // Uses the same current-channel check as onPlayerError, so a replaced player cannot post a
        // warning for a channel that is no longer on screen.
        MainActivity mainActivity = this.activity;
        Channel channel = mainActivity.currentChannel;
        if(Intrinsics.areEqual(channel != null ? channel.getUrl() : null, this.channel.getUrl())) {
            // Collects the groups whose type is C.TRACK_TYPE_AUDIO; video and other
            // groups take no part in the check.
            Iterable<Tracks.Group> groups = tracks.getGroups();
            ArrayList audio = new ArrayList();
            for(Object element : groups) {
                if(((Tracks.Group)element).getType() == C.TRACK_TYPE_AUDIO) {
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
                view.setVisibility(View.VISIBLE);
                TextView textView = mainActivity.titleView;
                textView.setText("Audio codec tidak didukung versi Lite • gunakan TVORA Full Codec");
            }
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }

    @Override
    public final void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    /**
     * The list overload of onCues is forwarded as well, so neither cue callback has logic here.
     */
    @Override
    public final void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }
}
