/*
 * Rebuilds a MediaQueueContainerMetadata from a SafeParcel-formatted Parcel. It reads fields up to
 * the end offset given by the object header, keeps the ones it knows, and hands them to the
 * builder. Fields that never appear keep their defaults: type 0, duration 0.0, and null title,
 * sections and images.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

public final class MediaQueueContainerMetadataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        ArrayList metadataList = null;
        ArrayList images = null;
        double value = 0.0d;
        int type = 0;
        while (parcel.dataPosition() < end) {
            // Each field starts with a header int whose low 16 bits, kept by the char cast, are
            // the field id. The SafeParcelReader calls read the value's size from the same header.
            int readInt = parcel.readInt();
            // Ids 2 to 6 map to container type, title, section metadata, container images and
            // duration. Any other id is skipped, so a parcel with extra fields still parses.
            switch ((char) readInt) {
                case 2:
                    type = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    text = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    metadataList = SafeParcelReader.createTypedList(parcel, readInt, MediaMetadata.CREATOR);
                    break;
                case 5:
                    images = SafeParcelReader.createTypedList(parcel, readInt, WebImage.CREATOR);
                    break;
                case 6:
                    value = SafeParcelReader.readDouble(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at end before the builder runs.
        SafeParcelReader.ensureAtEnd(parcel, end);
        MediaQueueContainerMetadata metadata = new MediaQueueContainerMetadata.Builder()
                .setContainerType(type).setTitle(text).setSections(metadataList)
                .setContainerImages(images).setContainerDuration(value).build();
        return metadata;
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new MediaQueueContainerMetadata[size];
    }
}
