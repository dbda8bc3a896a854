/*
 * Builds a Cast NotificationAction from a SafeParcelable parcel. The object header is validated
 * and its fields are walked to the end. The parcel is then rewound, and NotificationAction.CREATOR
 * reads the object again from the same start.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.framework.media.NotificationAction;

public final class NotificationActionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int begin = parcel.dataPosition();
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        String action = null;
        String contentDescription = null;
        int iconResId = 0;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id. 2 is
            // the action string, 3 the icon resource int and 4 the content description; any other
            // id is skipped.
            switch ((char) header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 4: {
                    contentDescription = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 3: {
                    iconResId = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 2: {
                    action = SafeParcelReader.createString(parcel, header);
                    continue;
                }
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        parcel.setDataPosition(begin);
        return NotificationAction.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new NotificationAction[n];
    }
}
