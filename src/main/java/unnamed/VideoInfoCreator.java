/*
 * Reads a VideoInfo from a SafeParcelable parcel in two passes. The loop walks fields 2, 3 and 4,
 * skips unknown ids, and checks that the fields end where the header said. The position is then
 * reset, and VideoInfo.CREATOR reads the same bytes to build the result.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.VideoInfo;

public final class VideoInfoCreator implements Parcelable.Creator<VideoInfo> {
    @Override
    public final VideoInfo createFromParcel(Parcel parcel) {
        int begin = parcel.dataPosition();
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int hdrType = 0;
        int height = 0;
        int width = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the header's low 16 bits.
            char c = (char) header;
            if (c != 2) {
                if (c != 3) {
                    if (c != 4) {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    } else {
                        hdrType = SafeParcelReader.readInt(parcel, header);
                    }
                } else {
                    height = SafeParcelReader.readInt(parcel, header);
                }
            } else {
                width = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Rewinds to before the header; without this the delegate would start reading at end.
        parcel.setDataPosition(begin);
        return VideoInfo.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final VideoInfo[] newArray(int size) {
        return new VideoInfo[size];
    }
}
