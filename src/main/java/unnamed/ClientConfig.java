package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The settings a cast API client sends to the receiver service before its next call
 * (MultiTypeHolder, call 18). What they hold and how they are written is lost in this copy.
 */
public final class ClientConfig implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        throw new IllegalStateException("ClientConfig is lost in this copy");
    }
}
