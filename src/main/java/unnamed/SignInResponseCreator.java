/*
 * Reads the safe-parcel object header and its fields: the version int as field 1, the nested
 * parcelable as field 2, and skips any others, then checks that reading ended at the object's end.
 * It then rewinds to the starting position and has zai.CREATOR build the result from the same
 * bytes.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.zat;
import com.google.android.gms.signin.internal.zai;

public final class SignInResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int begin = parcel.dataPosition();
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        zat response = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header.
            char c = (char) header;
            if (c == 1) {
                versionCode = SafeParcelReader.readInt(parcel, header);
            } else if (c != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                response = (zat) SafeParcelReader.createParcelable(parcel, header, zat.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        parcel.setDataPosition(begin);
        return zai.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zai[i];
    }
}
