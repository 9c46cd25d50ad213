/* The DRM of one multi-view player: a session manager for the scheme, with its licence callback. */
package listeners;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.MediaDrmCallback;

import java.util.UUID;

public final class DrmRegistration implements DrmSessionManagerProvider {
    private final UUID uuid;
    private final MediaDrmCallback callback;

    /** The last argument only picked the merged role (0). */
    public DrmRegistration(UUID uuid, MediaDrmCallback callback, int role) {
        this.uuid = uuid;
        this.callback = callback;
    }

    @Override
    public DrmSessionManager get(MediaItem mediaItem) {
        return new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(uuid, FrameworkMediaDrm.DEFAULT_PROVIDER).build(callback);
    }
}
