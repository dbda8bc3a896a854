/*
 * Reads a SafeParcelable object whose fields 1 to 4 are three ints and a Scope array, then rewinds
 * the parcel and lets zax.CREATOR build the result from the same bytes.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zax;

public final class ScopesCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int begin = parcel.dataPosition();
        int header = SafeParcelReader.validateObjectHeader(parcel);
        int quaternary = 0;
        int tertiary = 0;
        int secondary = 0;
        Scope[] scopes = null;
        while (parcel.dataPosition() < header) {
            int fieldHeader = parcel.readInt();
            // The lower 16 bits of each field header hold the field id; any unknown id is skipped
            // by its encoded length.
            switch (65535 & fieldHeader) {
                case 1:
                    quaternary = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 2:
                    tertiary = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 3:
                    secondary = SafeParcelReader.readInt(parcel, fieldHeader);
                    break;
                case 4:
                    scopes = SafeParcelReader.createTypedArray(parcel, fieldHeader, Scope.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, header);
        // Resets to the start of the object header so zax.CREATOR reads the whole object again
        // from the beginning.
        parcel.setDataPosition(begin);
        return zax.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zax[i];
    }
}
