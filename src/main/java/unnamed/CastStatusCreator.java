/*
 * Reads a SafeParcel-encoded object from a Parcel. The header gives the object's end offset;
 * tagged fields are read in a loop up to that offset, unknown field numbers are skipped, and the
 * reader must stop exactly at the end. The parcel is then rewound to where the object began and
 * zzy.CREATOR builds the instance from those bytes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.cast.zzar;

public final class CastStatusCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int begin = parcel.dataPosition();
      int end = SafeParcelReader.validateObjectHeader(parcel);
      double volume = 0.0;
      double gain = 0.0;
      ApplicationMetadata metadata = null;
      zzar settings = null;
      boolean muted = false;
      int mode = 0;
      int state = 0;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the header's low 16 bits, which hold the field number; the full
         // header is still passed on so each reader can find the field's size.
         switch ((char) header) {
            case 2:
               volume = SafeParcelReader.readDouble(parcel, header);
               break;
            case 3:
               muted = SafeParcelReader.readBoolean(parcel, header);
               break;
            case 4:
               mode = SafeParcelReader.readInt(parcel, header);
               break;
            case 5:
               metadata = SafeParcelReader.createParcelable(parcel, header, ApplicationMetadata.CREATOR);
               break;
            case 6:
               state = SafeParcelReader.readInt(parcel, header);
               break;
            case 7:
               settings = SafeParcelReader.createParcelable(parcel, header, zzar.CREATOR);
               break;
            case 8:
               gain = SafeParcelReader.readDouble(parcel, header);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      // Throws if the field loop stopped anywhere other than the header's end offset.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Rewinding lets zzy.CREATOR read the whole object again from its start.
      parcel.setDataPosition(begin);
      return zzy.CREATOR.createFromParcel(parcel);
   }

   @Override
   public final Object[] newArray(int n) {
      // Array of zzy, the type createFromParcel returns.
      return new zzy[n];
   }
}
