/*
 * Supplies DRM session managers for media items. acquireSession checks that the item has playback
 * properties and then returns ExoPlayer's DRM_UNSUPPORTED manager, which the shown code returns
 * for every such item.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.HashMap;

public final class DrmSessionFactory implements DrmSessionProvider {
    public final Object lock = new Object();

    public static DefaultDrmSessionManager createDrmSession(MediaItem.DrmConfiguration config) {
        new DefaultHttpDataSource.Factory();
        config.getClass();
        new HashMap<>();
        throw null;
    }

    @Override
    public final DrmSessionManager acquireSession(MediaItem mediaItem) {
        // getClass is used as a null check, so an item with no playback properties throws
        // NullPointerException here.
        mediaItem.playbackProperties.getClass();
        mediaItem.playbackProperties.getClass();
        return DrmSessionManager.DRM_UNSUPPORTED;
    }
}
