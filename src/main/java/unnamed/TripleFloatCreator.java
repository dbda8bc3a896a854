/*
 * Rebuilds a zzap from a SafeParcelable-formatted parcel: it reads three float fields with ids 2,
 * 3 and 4 and skips any other field.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.zzap;

public final class TripleFloatCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      float first = 0.0F;
      float second = 0.0F;
      float third = 0.0F;

      // Fields may come in any order; a field that never appears keeps 0.0.
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The char cast keeps the header's low 16 bits, which hold the field id.
         char fieldId = (char)header;
         if (fieldId != 2) {
            if (fieldId != 3) {
               if (fieldId != 4) {
                  SafeParcelReader.skipUnknownField(parcel, header);
               } else {
                  third = SafeParcelReader.readFloat(parcel, header);
               }
            } else {
               second = SafeParcelReader.readFloat(parcel, header);
            }
         } else {
            first = SafeParcelReader.readFloat(parcel, header);
         }
      }

      // Throws if the read position does not stop exactly at the end offset given by the object
      // header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new zzap(first, second, third);
   }

   @Override
   public final Object[] newArray(int size) {
      // Typed array used when a Parcel reads an array of these objects.
      return new zzap[size];
   }
}
