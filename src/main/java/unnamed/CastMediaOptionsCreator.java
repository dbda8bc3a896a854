package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

public final class CastMediaOptionsCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int begin = parcel.dataPosition();
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstValue = null;
        String secondValue = null;
        NotificationOptions notificationOptions = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        IBinder binder = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0002': {
                    firstValue = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case '\u0003': {
                    secondValue = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case '\u0004': {
                    binder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                }
                case '\u0005': {
                    notificationOptions = SafeParcelReader.createParcelable(parcel, header, NotificationOptions.CREATOR);
                    break;
                }
                case '\u0006': {
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                case '\u0007': {
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        parcel.setDataPosition(begin);
        return CastMediaOptions.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CastMediaOptions[size];
    }
}
