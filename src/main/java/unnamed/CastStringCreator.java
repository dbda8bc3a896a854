/*
 * Rebuilds a cast internal object from a parcel in two passes: it walks the safe-parcel fields
 * once up to the object's end, then rewinds and lets zza.CREATOR read the same bytes from the
 * header.
 */
package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.internal.zza;

public final class CastStringCreator implements Parcelable.Creator {
	@Override // android.os.Parcelable.Creator
	public final Object createFromParcel(Parcel parcel) {
		String string = null;
		// Saved so the parcel can be rewound after the scan.
		int begin = parcel.dataPosition();
		int end = SafeParcelReader.validateObjectHeader(parcel);
		while (parcel.dataPosition() < end) {
			// The header int keeps the field id in its low 16 bits, which the char cast below
			// extracts.
			int i = parcel.readInt();
			// Only field 2 is read; every other field is skipped.
			if (((char) i) != 2) {
				SafeParcelReader.skipUnknownField(parcel, i);
			} else {
				string = SafeParcelReader.createString(parcel, i);
			}
		}
		// Throws if the scan did not stop exactly at the object's end.
		SafeParcelReader.ensureAtEnd(parcel, end);
		parcel.setDataPosition(begin);
		return zza.CREATOR.createFromParcel(parcel);
	}

	@Override // android.os.Parcelable.Creator
	public final Object[] newArray(int i) {
		return new zza[i];
	}
}
