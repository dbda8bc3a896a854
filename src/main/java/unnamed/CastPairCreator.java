/*
 * Rebuilds a zzar from a safe-parcelable Parcel by reading fields up to the object's end position
 * and passing the two zzap values to its constructor.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.zzap;
import com.google.android.gms.cast.zzar;

public final class CastPairCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new zzar[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zzap first = null;
        zzap second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id. Ids 2 and 3 fill first and second,
            // any other field is skipped, and an absent field stays null.
            switch ((char) header) {
                case 2:
                    first = SafeParcelReader.createParcelable(parcel, header, zzap.CREATOR);
                    break;
                case 3:
                    second = SafeParcelReader.createParcelable(parcel, header, zzap.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzar(first, second);
    }
}
