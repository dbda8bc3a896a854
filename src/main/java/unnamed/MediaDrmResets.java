/*
 * Tells whether a throwable is the platform's MediaDrmResetException.
 */
package unnamed;

import android.media.MediaDrmResetException;

public final class MediaDrmResets {
    public static boolean isMediaDrmReset(Throwable th) {
        return th instanceof MediaDrmResetException;
    }
}
