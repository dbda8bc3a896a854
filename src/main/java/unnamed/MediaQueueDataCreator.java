/*
 * Reads a MediaQueueData from a SafeParcelable parcel. Fields 2 to 10 are matched by the id in
 * each header's low 16 bits, and unknown ids are skipped. The collected values are then passed
 * through MediaQueueData.Builder. Fields absent from the parcel reach the builder with their
 * starting values: null for objects and zero for numbers.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaQueueContainerMetadata;
import com.google.android.gms.cast.MediaQueueData;
import com.google.android.gms.cast.MediaQueueItem;

import java.util.ArrayList;

public final class MediaQueueDataCreator implements Parcelable.Creator<MediaQueueData> {
    @Override
    public final MediaQueueData createFromParcel(Parcel parcel) {
        long startTime = 0;
        MediaQueueContainerMetadata containerMetadata = null;
        ArrayList items = null;
        String entity = null;
        String queueId = null;
        int startIndex = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int queueType = 0;
        int repeatMode = 0;
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    queueId = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    entity = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    queueType = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    // A nested parcelable is read by its own CREATOR within the field's length.
                    containerMetadata = (MediaQueueContainerMetadata) SafeParcelReader.createParcelable(parcel, header, MediaQueueContainerMetadata.CREATOR);
                    break;
                case 7:
                    repeatMode = SafeParcelReader.readInt(parcel, header);
                    break;
                // Because the switch is on the header cast to char, the char cases for backspace,
                // tab and newline are ids 8, 9 and 10.
                case '\b':
                    // Each queue item is read by MediaQueueItem.CREATOR; items stays null when the
                    // field is absent.
                    items = SafeParcelReader.createTypedList(parcel, header, MediaQueueItem.CREATOR);
                    break;
                case '\t':
                    startIndex = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\n':
                    startTime = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws unless the loop stopped exactly at the end the header gave.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Every value goes through the builder, nulls included, so build() gets what the parcel
        // held or the defaults above.
        MediaQueueData mediaQueueData = new MediaQueueData.Builder()
                .setQueueId(queueId).setEntity(entity).setQueueType(queueType).setName(name)
                .setContainerMetadata(containerMetadata).setRepeatMode(repeatMode).setItems(items)
                .setStartIndex(startIndex).setStartTime(startTime).build();
        return mediaQueueData;
    }

    @Override
    public final MediaQueueData[] newArray(int size) {
        return new MediaQueueData[size];
    }
}
