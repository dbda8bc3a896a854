package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CredentialsData;

public final class CredentialsDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.readHeader(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            char readChar = (char) readInt;
            if (readChar == 1) {
                str = ParcelReader.readStringField(parcel, readInt);
            } else if (readChar != 2) {
                ParcelReader.skipUnknown(parcel, readInt);
            } else {
                str2 = ParcelReader.readStringField(parcel, readInt);
            }
        }
        ParcelReader.finishReading(parcel, validateObjectHeader);
        return new CredentialsData(str, str2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CredentialsData[i];
    }
}
