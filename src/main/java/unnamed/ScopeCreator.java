/*
 * Parcelable.Creator for Scope that walks the safe-parcel fields first: field 1 is read as an int
 * version, field 2 as the scope string, other ids are skipped. It checks that reading ended
 * exactly at the object's end, then rewinds to the starting position and lets Scope.CREATOR build
 * the returned object.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int begin = parcel.dataPosition();
        // Returns the end position of this object's data, bounding the field loop.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            char c = (char) header;
            if (c == 1) {
                version = SafeParcelReader.readInt(parcel, header);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                scopeUri = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if the field walk stopped anywhere other than end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        parcel.setDataPosition(begin);
        return Scope.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
