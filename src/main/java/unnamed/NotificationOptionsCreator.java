/*
 * Rebuilds a cast NotificationOptions from a parcel in safe-parcel form. The object header gives
 * the position where this object ends. Fields are then read one by one, each introduced by a
 * header int. Known ids 2 to 33 fill local values and unknown ids are skipped. ensureAtEnd then
 * checks that reading stopped exactly at the end. Fields absent from the parcel keep null or zero,
 * and newArray supplies typed arrays for the Parcelable machinery.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.ArrayList;

public final class NotificationOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new NotificationOptions[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These defaults stay in place for any id the parcel does not contain: null for the
        // binder, list, array and string, and zero for the long and all ints.
        IBinder field33 = null;
        ArrayList<String> field2 = null;
        int[] field3 = null;
        String field5 = null;
        long field4 = 0L;
        int field6 = 0;
        int field7 = 0;
        int field8 = 0;
        int field9 = 0;
        int field10 = 0;
        int field11 = 0;
        int field12 = 0;
        int field13 = 0;
        int field14 = 0;
        int field15 = 0;
        int field16 = 0;
        int field17 = 0;
        int field18 = 0;
        int field19 = 0;
        int field20 = 0;
        int field21 = 0;
        int field22 = 0;
        int field23 = 0;
        int field24 = 0;
        int field25 = 0;
        int field26 = 0;
        int field27 = 0;
        int field28 = 0;
        int field29 = 0;
        int field30 = 0;
        int field31 = 0;
        int field32 = 0;
        // validateObjectHeader consumes this object's header and returns the absolute end
        // position; the loop must not read past it, or it would consume the data that follows this
        // object.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while(parcel.dataPosition() < end) {
            // Each header packs a field id and a size. The cast to char keeps only the low 16 bits
            // as the id, so a header whose low 16 bits equal 6 selects case 6 whatever its size
            // bits hold.
            int header = parcel.readInt();
            switch((char)header) {
                // Id 2 is a string list, id 3 an int array, id 4 a long and id 5 a string, each
                // read with the reader matching its type.
                case 2: {
                    field2 = SafeParcelReader.createStringList(parcel, header);
                    break;
                }
                case 3: {
                    field3 = SafeParcelReader.createIntArray(parcel, header);
                    break;
                }
                case 4: {
                    field4 = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 5: {
                    field5 = SafeParcelReader.createString(parcel, header);
                    break;
                }
                // Ids 6 to 32 are all plain ints read the same way; each value is taken from the
                // header-described slot, so the ids and not the order in the parcel decide which
                // local is set.
                case 6: {
                    field6 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 7: {
                    field7 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 8: {
                    field8 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 9: {
                    field9 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 10: {
                    field10 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 11: {
                    field11 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 12: {
                    field12 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 13: {
                    field13 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 14: {
                    field14 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 15: {
                    field15 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 16: {
                    field16 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 17: {
                    field17 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 18: {
                    field18 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 19: {
                    field19 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 20: {
                    field20 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 21: {
                    field21 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 22: {
                    field22 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 23: {
                    field23 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 24: {
                    field24 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 25: {
                    field25 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 26: {
                    field26 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 27: {
                    field27 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 28: {
                    field28 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 29: {
                    field29 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 30: {
                    field30 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 31: {
                    field31 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                case 32: {
                    field32 = SafeParcelReader.readInt(parcel, header);
                    break;
                }
                // Id 33 is a binder reference, passed on as an IBinder.
                case 33: {
                    field33 = SafeParcelReader.readIBinder(parcel, header);
                    break;
                }
                // Unknown ids are skipped using the size in their header, so a field this reader
                // does not know does not stop parsing or shift later fields.
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        }
        // ensureAtEnd throws if the position is not exactly at end, which signals that the
        // declared length and the fields read disagree.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order follows field ids 2 to 33; because most are ints, swapping two here
        // would compile and silently mix up options.
        return new NotificationOptions(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23, field24, field25, field26, field27, field28, field29, field30, field31, field32, field33);
    }
}
