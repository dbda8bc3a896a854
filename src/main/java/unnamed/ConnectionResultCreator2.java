/*
 * Rebuilds a ConnectionResult from a Parcel in SafeParcelable layout. It validates the object
 * header to learn where the object ends, then reads tagged fields until it reaches that position.
 * The status code, PendingIntent and message it collected are passed to the ConnectionResult
 * constructor. newArray supplies correctly typed arrays when Parcel reads arrays of these objects.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultCreator2 implements
        Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        String message = null;
        PendingIntent pendingIntent = null;
        int statusCode = 0;
        // Each field begins with an int header, and the char cast keeps its low 16 bits as the
        // field id. Ids other than 1 to 4 are skipped instead of causing a failure. Fields that
        // are absent keep their defaults of 0 or null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    continue;
                case 2:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    continue;
                case 4:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        // Throws if reading did not stop exactly at the object's end, so a malformed parcel is
        // rejected instead of silently accepted.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConnectionResult(statusCode, pendingIntent, message);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
