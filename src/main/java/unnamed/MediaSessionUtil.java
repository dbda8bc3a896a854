/*
 * Builds a MediaSessionManager.RemoteUserInfo, reordering pid, uid and package into the framework
 * constructor's package-first order.
 */
package unnamed;

import android.media.session.MediaSessionManager;

public final class MediaSessionUtil {
    public static void createRemoteUserInfo(int pid, int uid, String packageName) {
        new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }
}
