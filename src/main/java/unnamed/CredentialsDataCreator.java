/*
 * Rebuilds a CredentialsData from a safe-parcel stream. It reads the object header to learn where
 * the object ends, then walks the field headers up to that offset. It keeps field 1 and field 2 as
 * strings and skips any other field id, so unknown fields from a newer writer do not break
 * reading.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CredentialsData;

public final class CredentialsDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // The cast to char keeps the low 16 bits, which hold the field id; the whole header
            // still goes to the reader so it can find the field's length.
            char readChar = (char) readInt;
            if (readChar == 1) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (readChar != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                str2 = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // Throws if the loop stopped anywhere other than exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new CredentialsData(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CredentialsData[i];
    }
}
