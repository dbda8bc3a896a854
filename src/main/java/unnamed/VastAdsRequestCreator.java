/*
 * Rebuilds a VastAdsRequest from a SafeParcel Parcel. Field 2 supplies the ad tag URL and field 3
 * the ads response, both strings that default to null; every other field id is skipped.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.VastAdsRequest;

public final class VastAdsRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which hold the field id.
            char fieldId = (char) readInt;
            if (fieldId == 2) {
                first = SafeParcelReader.createString(parcel, readInt);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                second = SafeParcelReader.createString(parcel, readInt);
            }
        }
        // Checks that reading stopped exactly at end before building the request.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new VastAdsRequest.Builder().setAdTagUrl(first).setAdsResponse(second).build();
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new VastAdsRequest[size];
    }
}
