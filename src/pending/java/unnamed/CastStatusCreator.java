package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.cast.zzar;

public final class CastStatusCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Fields are read by id until the end position, so their order in the parcel does not
      // matter. Any field that is absent keeps its default of 0, false or null.
      int end = yp3.q(parcel);
      double volume = 0.0;
      double gain = 0.0;
      ApplicationMetadata metadata = null;
      zzar settings = null;
      boolean muted = false;
      int mode = 0;
      int state = 0;
      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The cast keeps the low 16 bits of the header as the field id.
         switch ((char) header) {
            case 2:
               volume = yp3.k(parcel, header);
               break;
            case 3:
               muted = yp3.j(parcel, header);
               break;
            case 4:
               mode = yp3.m(parcel, header);
               break;
            case 5:
               metadata = yp3.d(parcel, header, ApplicationMetadata.CREATOR);
               break;
            case 6:
               state = yp3.m(parcel, header);
               break;
            case 7:
               settings = yp3.d(parcel, header, zzar.CREATOR);
               break;
            case 8:
               gain = yp3.k(parcel, header);
               break;
            default:
               // Unknown field ids are skipped so that newer fields do not break reading.
               yp3.p(parcel, header);
         }
      }

      // Checks after the loop that reading ended exactly at the end position.
      yp3.i(parcel, end);
      return new zzy(volume, muted, mode, metadata, state, settings, gain);
   }

   @Override
   public final Object[] newArray(int n) {
      return new zzy[n];
   }
}
