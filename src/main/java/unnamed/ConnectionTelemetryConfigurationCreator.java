/*
 * Rebuilds a ConnectionTelemetryConfiguration from a Parcel in the SafeParcelable layout.
 * createFromParcel reads the header to find where the object ends, loops over tagged fields by id,
 * then checks that reading stopped exactly at that end. Fields absent from the parcel keep their
 * defaults of null, false or 0.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

public final class ConnectionTelemetryConfigurationCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int[] intArrayField6 = null;
        boolean booleanField3 = false;
        int[] intArrayField4 = null;
        boolean booleanField2 = false;
        RootTelemetryConfiguration rootTelemetryConfiguration = null;

        // The returned position marks the end of this object's payload, and the loop below must
        // not read past it.
        int postInitPosition = SafeParcelReader.validateObjectHeader(parcel);
        int intField5 = 0;

        while (parcel.dataPosition() < postInitPosition) {
            int startPosition = parcel.readInt();
            // Casting to char keeps the low 16 bits, which hold the field id; each reader still
            // gets the full header int so it can find the field's size.
            switch ((char) startPosition) {
                case 1:
                    rootTelemetryConfiguration = SafeParcelReader.createParcelable(parcel, startPosition, RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    booleanField2 = SafeParcelReader.readBoolean(parcel, startPosition);
                    break;
                case 3:
                    booleanField3 = SafeParcelReader.readBoolean(parcel, startPosition);
                    break;
                case 4:
                    intArrayField4 = SafeParcelReader.createIntArray(parcel, startPosition);
                    break;
                case 5:
                    intField5 = SafeParcelReader.readInt(parcel, startPosition);
                    break;
                case 6:
                    intArrayField6 = SafeParcelReader.createIntArray(parcel, startPosition);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so a parcel carrying extra
                    // fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, startPosition);
                    break;
            }
        }
        // Fails if the position is not exactly at the object's end, which catches a size mismatch.
        SafeParcelReader.ensureAtEnd(parcel, postInitPosition);
        return new ConnectionTelemetryConfiguration(rootTelemetryConfiguration, booleanField2, booleanField3, intArrayField4, intField5, intArrayField6);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ConnectionTelemetryConfiguration[i];
    }
}
