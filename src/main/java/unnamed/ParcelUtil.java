package unnamed;

import android.os.Bundle;
import android.os.Parcel;

/** Writes a remote call's Bundle callback into a parcel as the cast library's IBundleCallback binder. */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    /** The binder hands each Bundle the remote side sends (call 1) on to the callback. */
    public static void writeBinder(Parcel parcel, final BundleCallback callback) {
        parcel.writeStrongBinder(new BundleCallbackBase() {
            @Override
            public void onResult(Bundle bundle) {
                callback.onResult(bundle);
            }
        });
    }
}
