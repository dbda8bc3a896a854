/*
 * Rebuilds TelemetryData from a SafeParcelable parcel: it reads the object header to find the end
 * position, then loops over field headers until that end. It keeps an int version from field 1 and
 * a typed MethodInvocation list from field 2, and skips any other field.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

public final class TelemetryDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int set = SafeParcelReader.validateObjectHeader(parcel);
        // Absent fields leave version 0 and a null list.
        ArrayList methodInvocations = null;
        int version = 0;
        while (parcel.dataPosition() < set) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits, which hold the field id.
            switch ((char) header) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    methodInvocations = SafeParcelReader.createTypedList(parcel, header, MethodInvocation.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, set);
        return new TelemetryData(version, methodInvocations);
    }

    @Override
    public final Object[] newArray(int i) {
        return new TelemetryData[i];
    }
}
