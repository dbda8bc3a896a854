/*
 * Recreates a CastDevice from a safe-parcel Parcel in two passes. The first pass walks every field
 * header up to the end position given by the object header, reading known field ids into locals
 * and skipping the rest, so a malformed or truncated record fails here. The parcel is then rewound
 * to where it started and handed whole to CastDevice.CREATOR, which does the real decoding; the
 * locals from the first pass are dropped. newArray supplies typed arrays for the Parcelable
 * contract.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

public final class CastDeviceCreator implements Parcelable.Creator {
    /**
     * Must be called with the parcel at the object header; it rewinds to that same position before
     * delegating, so the creator reads the object from its header.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int begin = parcel.dataPosition();
        // The returned value is the absolute position just past this object; the loop reads fields
        // only while below it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field2 = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        ArrayList field8 = null;
        String field11 = null;
        String field12 = null;
        String field14 = null;
        byte[] field15 = null;
        String field16 = null;
        int field7 = 0;
        int field9 = 0;
        // Unlike the other ints, field 10 starts at -1 when the parcel lacks it.
        int field10 = -1;
        int field13 = 0;
        boolean field17 = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of a header name the field id, and the char cast keeps just
            // those; the helpers use the whole header to find the field size.
            switch ((char) header) {
                case 2:
                    field2 = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    field3 = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    field7 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.createTypedList(parcel, header, WebImage.CREATOR);
                    break;
                case 9:
                    field9 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, header);
                    break;
                // '\r' is char value 13, so this branch handles field id 13.
                case '\r':
                    field13 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.createString(parcel, header);
                    break;
                case 15:
                    // Field 15 is read by hand: a declared size of zero leaves the array null;
                    // otherwise the bytes are read and the position is moved to the field start
                    // plus its size, so any padding after the array is skipped.
                    int size = SafeParcelReader.readSize(parcel, header);
                    int dataPosition = parcel.dataPosition();
                    if (size != 0) {
                        byte[] createByteArray = parcel.createByteArray();
                        parcel.setDataPosition(dataPosition + size);
                        field15 = createByteArray;
                        break;
                    } else {
                        field15 = null;
                        break;
                    }
                case 16:
                    field16 = SafeParcelReader.createString(parcel, header);
                    break;
                case 17:
                    field17 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped by their declared size, so records carrying
                    // extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading moved past the declared end, which catches a size that disagrees with
        // the content.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Rewinding is needed because CastDevice.CREATOR reads the header itself.
        parcel.setDataPosition(begin);
        return CastDevice.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new CastDevice[i];
    }
}
