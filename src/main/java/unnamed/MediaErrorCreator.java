/*
 * Rebuilds a Cast MediaError from a SafeParcelable parcel. It reads the object header to find the
 * end, then reads field headers until that end, dispatching on the field id in each header's low
 * 16 bits. Fields not present keep their defaults (null, and requestId 0), and unknown ids are
 * skipped. The custom-data string is parsed into a JSONObject only after the loop.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaError;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaErrorCreator implements Parcelable.Creator<MediaError> {
    @Override // android.os.Parcelable.Creator
    public final MediaError createFromParcel(Parcel parcel) {
        Integer detailedErrorCode = null;
        String reason = null;
        String customDataJson = null;
        JSONObject customData = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long requestId = 0;
        String type = null;
        // Each case consumes one field and its payload, moving dataPosition toward end.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    type = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    requestId = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    detailedErrorCode = SafeParcelReader.readIntegerObject(parcel, header);
                    break;
                case 5:
                    reason = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    customDataJson = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reads did not stop exactly where the header said the object ends.
        SafeParcelReader.ensureAtEnd(parcel, end);
        if (customDataJson != null) {
            try {
                customData = new JSONObject(customDataJson);
            } catch (JSONException e) {
                // malformed custom data is dropped
            }
        }
        return new MediaError(type, requestId, detailedErrorCode, reason, customData);
    }

    @Override // android.os.Parcelable.Creator
    public final MediaError[] newArray(int size) {
        return new MediaError[size];
    }
}
