/*
 * Stand-in for media3-exoplayer-rtsp's RtspMediaSource, which no registry here serves: the factory
 * keeps its settings, and the source fails its preparation with an IOException, which the player
 * reports as a playback error, as a real source does for a stream it cannot reach.
 */
package androidx.media3.exoplayer.rtsp;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.TransferListener;
import androidx.media3.exoplayer.source.BaseMediaSource;
import androidx.media3.exoplayer.source.MediaPeriod;
import androidx.media3.exoplayer.upstream.Allocator;

import java.io.IOException;

public final class RtspMediaSource extends BaseMediaSource {
    public static final class Factory {
        private long timeoutMs = 8000;
        private boolean forceUseRtpTcp;
        private boolean debugLoggingEnabled;

        public Factory setTimeoutMs(long timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public Factory setForceUseRtpTcp(boolean forceUseRtpTcp) {
            this.forceUseRtpTcp = forceUseRtpTcp;
            return this;
        }

        public Factory setDebugLoggingEnabled(boolean debugLoggingEnabled) {
            this.debugLoggingEnabled = debugLoggingEnabled;
            return this;
        }

        public RtspMediaSource createMediaSource(MediaItem mediaItem) {
            return new RtspMediaSource(mediaItem, this);
        }
    }

    private final MediaItem mediaItem;
    private final Factory settings;

    private RtspMediaSource(MediaItem mediaItem, Factory settings) {
        this.mediaItem = mediaItem;
        this.settings = settings;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    protected void prepareSourceInternal(TransferListener mediaTransferListener) {
    }

    /**
     * Unlike media3's RtspMediaSource, which connects to the stream, this source never loads
     * anything: preparation is empty, every refresh-error check throws, and createPeriod throws
     * too.
     */
    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        throw new IOException("RTSP is not available in this build (" + (settings.forceUseRtpTcp ? "TCP" : "UDP")
                + ", timeout " + settings.timeoutMs + " ms): " + mediaItem.localConfiguration.uri);
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        throw new UnsupportedOperationException("RTSP is not available in this build");
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
    }

    @Override
    protected void releaseSourceInternal() {
    }
}
