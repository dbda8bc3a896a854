/*
 * Binder interface that returns a Bitmap for a Uri; each call may fail with RemoteException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.IInterface;
import android.os.RemoteException;

public interface ThumbnailService extends IInterface {
    Bitmap getBitmap(Uri uri) throws RemoteException;
}
