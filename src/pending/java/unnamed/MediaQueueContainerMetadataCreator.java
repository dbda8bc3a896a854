package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

public final class MediaQueueContainerMetadataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ProtoReader.validateHeader(parcel);
        String text = null;
        ArrayList metadataList = null;
        ArrayList images = null;
        double value = 0.0d;
        int type = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    type = ProtoReader.readInt(parcel, readInt);
                    break;
                case 3:
                    text = ProtoReader.readString(parcel, readInt);
                    break;
                case 4:
                    metadataList = ProtoReader.readTypedList(parcel, readInt, MediaMetadata.CREATOR);
                    break;
                case 5:
                    images = ProtoReader.readTypedList(parcel, readInt, WebImage.CREATOR);
                    break;
                case 6:
                    value = ProtoReader.readDouble(parcel, readInt);
                    break;
                default:
                    ProtoReader.skip(parcel, readInt);
                    break;
            }
        }
        ProtoReader.ensureAtEnd(parcel, end);
        MediaQueueContainerMetadata metadata = new MediaQueueContainerMetadata(0);
        metadata.b = type;
        metadata.c = text;
        metadata.d = metadataList;
        metadata.e = images;
        metadata.f = value;
        return metadata;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new MediaQueueContainerMetadata[size];
    }
}
