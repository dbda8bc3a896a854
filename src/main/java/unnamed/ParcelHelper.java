package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the optional values of binder calls: a Parcelable is preceded by 1 when present
 * and 0 when null, an interface goes as its strong binder.
 */
public final class ParcelHelper {

    private ParcelHelper() {
    }

    /**
     * Read (and left unused) before a flag is written (BoundCallback); what it held is lost in this
     * copy and it stays 0.
     */
    public static int flags;

    public static <T extends Parcelable> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return in.readInt() == 0 ? null : creator.createFromParcel(in);
    }

    public static void writeParcelable(Parcel out, Parcelable value) {
        if (value == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        value.writeToParcel(out, 0);
    }

    public static void writeStrongInterface(Parcel out, IInterface value) {
        out.writeStrongBinder(value == null ? null : value.asBinder());
    }

}
