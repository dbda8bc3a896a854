package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public final class LocalConfiguration {
    public final Uri uri;
    public final String customCacheKey;
    public final List<StreamKey> streamKeys;
    public final List<Object> attachments;
    public final Object tag;

    public LocalConfiguration(Uri uri, String customCacheKey, MediaItem.DrmConfiguration view, MediaItem.AdsConfiguration adsLoader, List streamKeys, List attachments, Object tag) {
        this.uri = uri;
        this.customCacheKey = customCacheKey;
        this.streamKeys = streamKeys;
        this.attachments = attachments;
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocalConfiguration) {
                LocalConfiguration localConfiguration = (LocalConfiguration) obj;
                if (this.uri.equals(localConfiguration.uri) && Defaults.areEqual(this.customCacheKey, localConfiguration.customCacheKey) && Defaults.areEqual(null, null) && Defaults.areEqual(null, null) && this.streamKeys.equals(localConfiguration.streamKeys) && this.attachments.equals(localConfiguration.attachments) && Defaults.areEqual(this.tag, localConfiguration.tag)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int uriHash = this.uri.hashCode();
        String cacheKey = this.customCacheKey;
        int cacheKeyHash = cacheKey == null ? 0 : cacheKey.hashCode();
        int result = (this.attachments.hashCode() + ((this.streamKeys.hashCode() + (((uriHash * 31) + cacheKeyHash) * 29791)) * 961)) * 31;
        Object tagValue = this.tag;
        return result + (tagValue != null ? tagValue.hashCode() : 0);
    }
}
