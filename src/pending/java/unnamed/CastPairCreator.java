package unnamed;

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
        int end = ParcelReader.readHeader(parcel);
        zzap first = null;
        zzap second = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    first = ParcelReader.readParcelable(parcel, header, zzap.CREATOR);
                    break;
                case 3:
                    second = ParcelReader.readParcelable(parcel, header, zzap.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.checkEnd(parcel, end);
        return new zzar(first, second);
    }
}
