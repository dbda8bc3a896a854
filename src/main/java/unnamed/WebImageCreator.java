/*
 * Reads a WebImage from a parcel in two passes. First it walks the SafeParcel object header field
 * by field (1 version, 2 url, 3 width, 4 height), skips unknown ids and checks the object ends
 * where the header says. Then it rewinds to where it began and lets WebImage.CREATOR read the same
 * bytes.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.images.WebImage;

public final class WebImageCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int begin = parcel.dataPosition();
        // end is the position just past this object, taken from its header.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        Uri url = null;
        int width = 0;
        int height = 0;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int, which select the field.
            switch ((char) field) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    url = SafeParcelReader.createParcelable(parcel, field, Uri.CREATOR);
                    break;
                case 3:
                    width = SafeParcelReader.readInt(parcel, field);
                    break;
                case 4:
                    height = SafeParcelReader.readInt(parcel, field);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        // Fails if reading stopped anywhere other than end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Rewinds to the object's start so WebImage.CREATOR parses it from its own header.
        parcel.setDataPosition(begin);
        return WebImage.CREATOR.createFromParcel(parcel);
    }

    /**
     * Array factory required by Parcelable.Creator, sized as requested.
     */
    public final Object[] newArray(int size) {
        return new WebImage[size];
    }
}
