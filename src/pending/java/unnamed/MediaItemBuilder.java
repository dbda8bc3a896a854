/*
 * Holds the settings of one media item, and build() turns them into a MediaItem. A local
 * configuration is made only when a uri is set. An unset id becomes the empty string, and unset
 * metadata becomes VideoComponent.CREATOR. The clipping start, live offsets and speed bounds pass
 * through as they stand.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MediaItemBuilder {
    public String mediaId;
    public Uri uri;
    public String customCacheKey;
    public List<StreamKey> streamKeys;
    public Object tag;
    public VideoComponent metadata;
    public long clippingStartMs;
    public long liveMinOffsetMs;
    public long liveMaxOffsetMs;
    public long liveTargetOffsetMs;
    public float minPlaybackSpeed;
    public float maxPlaybackSpeed;
    public List<Object> attachments;
    public List<Integer> supportedTypes;
    public Map<String, String> requestHeaders;

    /**
     * A non-empty list is copied and wrapped read-only, so later changes to the caller's list do
     * not reach the builder. An empty one becomes Collections.EMPTY_LIST, and a null list throws
     * here.
     */
    public final void setStreamKeys(List list) {
        this.streamKeys = !list.isEmpty() ? DesugarCollections.unmodifiableList(new ArrayList(list)) : Collections.EMPTY_LIST;
    }

    public final MediaItem build() {
        LocalConfiguration localConfiguration;
        Uri uri = this.uri;
        // With no uri, customCacheKey, streamKeys, attachments and tag have nowhere to go and are
        // left out of the item.
        if (uri != null) {
            localConfiguration = new LocalConfiguration(uri, this.customCacheKey, null, null, this.streamKeys, this.attachments, this.tag);
        } else {
            localConfiguration = null;
        }
        String str = this.mediaId;
        if (str == null) {
            str = "";
        }
        VideoComponent metadata = this.metadata;
        if (metadata == null) {
            metadata = VideoComponent.CREATOR;
        }
        return new MediaItem(str, new StartPosition(this.clippingStartMs), localConfiguration, new LiveConfiguration(this.liveMinOffsetMs, this.liveMaxOffsetMs, this.liveTargetOffsetMs, this.minPlaybackSpeed, this.maxPlaybackSpeed), metadata);
    }
}
