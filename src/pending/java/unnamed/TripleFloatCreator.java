package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.zzap;

public final class TripleFloatCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.beginHeader(parcel);
      float first = 0.0F;
      float second = 0.0F;
      float third = 0.0F;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char)header;
         if (fieldId != 2) {
            if (fieldId != 3) {
               if (fieldId != 4) {
                  ParcelReader.skipField(parcel, header);
               } else {
                  ParcelReader.validateField(parcel, header, 4);
                  third = parcel.readFloat();
               }
            } else {
               ParcelReader.validateField(parcel, header, 4);
               second = parcel.readFloat();
            }
         } else {
            ParcelReader.validateField(parcel, header, 4);
            first = parcel.readFloat();
         }
      }

      ParcelReader.endHeader(parcel, end);
      return new zzap(first, second, third);
   }

   @Override
   public final Object[] newArray(int size) {
      return new zzap[size];
   }
}
