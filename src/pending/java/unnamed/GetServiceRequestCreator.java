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
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GetServiceRequest(field1, field2, field3, field4, binder, scopes, bundle, account, features, otherFeatures, field12, field13, field14, field15);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GetServiceRequest[size];
    }

    public static void writeGetServiceRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        int start = CodeValidator.beginObject(parcel, 20293);
        int field1 = getServiceRequest.b_3;
        CodeValidator.writeHeader(parcel, 1, 4);
        parcel.writeInt(field1);
        int field2 = getServiceRequest.c;
        CodeValidator.writeHeader(parcel, 2, 4);
        parcel.writeInt(field2);
        int field3 = getServiceRequest.d;
        CodeValidator.writeHeader(parcel, 3, 4);
        parcel.writeInt(field3);
        CodeValidator.writeString(parcel, 4, getServiceRequest.e);
        CodeValidator.writeBinder(parcel, 5, getServiceRequest.f);
        CodeValidator.writeTypedArray(parcel, 6, getServiceRequest.g, flags);
        CodeValidator.writeBundle(parcel, 7, getServiceRequest.h);
        CodeValidator.writeParcelable(parcel, 8, getServiceRequest.i, flags);
        CodeValidator.writeTypedArray(parcel, 10, getServiceRequest.j, flags);
        CodeValidator.writeTypedArray(parcel, 11, getServiceRequest.k, flags);
        boolean field12 = getServiceRequest.l;
        CodeValidator.writeHeader(parcel, 12, 4);
        parcel.writeInt(field12 ? 1 : 0);
        int field13 = getServiceRequest.m;
        CodeValidator.writeHeader(parcel, 13, 4);
        parcel.writeInt(field13);
        boolean field14 = getServiceRequest.n;
        CodeValidator.writeHeader(parcel, 14, 4);
        parcel.writeInt(field14 ? 1 : 0);
        CodeValidator.writeString(parcel, 15, getServiceRequest.o);
        CodeValidator.finishObject(parcel, start);
    }
}
