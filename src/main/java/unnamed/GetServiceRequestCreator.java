/*
 * Builds GetServiceRequest objects from a Parcel in the SafeParcel layout. createFromParcel first
 * walks every field between the object header and its end position: it reads known ids into locals
 * and skips unknown ones. It then checks that the walk stopped exactly at the end. After that it
 * rewinds to the saved start and hands the parcel to GetServiceRequest.CREATOR, which reads the
 * object from that point. newArray and writeGetServiceRequest delegate to the array constructor
 * and to writeToParcel.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;

public final class GetServiceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The start is saved so the parcel can be rewound after the walk.
        int begin = parcel.dataPosition();
        // Reads the object header and returns the position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String field4 = null;
        IBinder binder = null;
        Scope[] scopes = null;
        Bundle bundle = null;
        Account account = null;
        Feature[] features = null;
        Feature[] otherFeatures = null;
        String field15 = null;
        int field1 = 0;
        int field2 = 0;
        int field3 = 0;
        boolean field12 = false;
        int field13 = 0;
        boolean field14 = false;
        // Each entry starts with a header whose low bits hold the field id
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits; for example, header 0x00040003 selects id 3,
            // and its upper half holds the field size.
            switch ((char) readInt) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    field2 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 3:
                    field3 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    binder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 6:
                    scopes = SafeParcelReader.createTypedArray(parcel, readInt, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                // The char labels are plain ids: '\b' is 8, '\n' 10, '\f' 12 and '\r' 13. Id 9 has
                // no case and is skipped.
                case '\b':
                    account = SafeParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
                    break;
                case '\n':
                    features = SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
                    break;
                case 11:
                    otherFeatures = SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
                    break;
                case '\f':
                    field12 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case '\r':
                    field13 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 14:
                    field14 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 15:
                    field15 = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Uses the size in the header to step over the field, so unknown ids do not
                    // break the walk.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Fails if the walk ended anywhere other than end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        parcel.setDataPosition(begin);
        // The rewind to begin lets the delegate read the header again.
        return GetServiceRequest.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Gives a typed array of the requested size with every slot null.
        return new GetServiceRequest[size];
    }

    public static void writeGetServiceRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        getServiceRequest.writeToParcel(parcel, flags);
    }
}
