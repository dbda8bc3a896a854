package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.VastAdsRequest;

public final class VastAdsRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ProtoReader.validateHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char fieldId = (char) readInt;
            if (fieldId == 2) {
                first = ProtoReader.readString(parcel, readInt);
            } else if (fieldId != 3) {
                ProtoReader.skip(parcel, readInt);
            } else {
                second = ProtoReader.readString(parcel, readInt);
            }
        }
        ProtoReader.ensureAtEnd(parcel, end);
        return new VastAdsRequest(first, second);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new VastAdsRequest[size];
    }
}
