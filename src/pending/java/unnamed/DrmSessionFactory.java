package unnamed;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import java.util.HashMap;

/**
 * Provides DRM session managers for media items.
 */
public final class DrmSessionFactory implements DrmSessionProvider {
    public final Object lock = new Object();

    public static DefaultDrmSessionManager createDrmSession(DrmConfig config) {
        new HttpSource.Factory();
        config.getClass();
        new HashMap<>();
        throw null;
    }

    @Override
    public final DrmSessionManager acquireSession(MediaItem mediaItem) {
        mediaItem.properties.getClass();
        mediaItem.properties.getClass();
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}
