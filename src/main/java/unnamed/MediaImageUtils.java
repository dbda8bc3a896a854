/*
 * Helpers for Cast media metadata; getFirstImage returns the first WebImage in the metadata's
 * image list, or null when the metadata or list is null or the list is empty.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.List;

public final class MediaImageUtils {
    public MediaImageUtils() {
        // Creates an ImagePickerStub bound to this instance and keeps no reference to it.
        new ImagePickerStub(this);
    }

    @Deprecated
    @RecentlyNullable
    public static WebImage getFirstImage(@RecentlyNonNull MediaMetadata mediaMetadata) {
        if (mediaMetadata != null) {
            List<WebImage> list = mediaMetadata.getImages();
            if (list != null && !list.isEmpty()) {
                return list.get(0);
            }
            return null;
        }
        return null;
    }
}
