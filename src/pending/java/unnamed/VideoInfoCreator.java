package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.VideoInfo;

public final class VideoInfoCreator implements Parcelable.Creator<VideoInfo> {
    @Override
    public final VideoInfo createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int hdrType = 0;
        int height = 0;
        int width = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        ParcelReader.skipUnknown(parcel, header);
                    } else {
                        hdrType = ParcelReader.readInt(parcel, header);
                    }
                } else {
                    height = ParcelReader.readInt(parcel, header);
                }
            } else {
                width = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.finishHeader(parcel, end);
        return new VideoInfo(width, height, hdrType);
    }

    @Override
    public final VideoInfo[] newArray(int size) {
        return new VideoInfo[size];
    }
}
