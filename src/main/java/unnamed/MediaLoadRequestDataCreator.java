package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;


import org.json.JSONException;
import org.json.JSONObject;

public final class MediaLoadRequestDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int begin = parcel.dataPosition();
        int end = SafeParcelReader.validateObjectHeader(parcel);
        MediaInfo mediaInfo = null;
        MediaQueueData queueData = null;
        Boolean flag = null;
        long[] longArray = null;
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        String fourthString = null;
        long firstLong = 0L;
        long secondLong = 0L;
        double doubleValue = 0.0;
        String jsonString = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header are the field id
            switch ((char) header) {
                case '\u0002':
                    mediaInfo = SafeParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                    continue;
                case '\u0003':
                    queueData = SafeParcelReader.createParcelable(parcel, header, MediaQueueData.CREATOR);
                    continue;
                case '\u0004':
                    flag = SafeParcelReader.readBooleanObject(parcel, header);
                    continue;
                case '\u0005':
                    firstLong = SafeParcelReader.readLong(parcel, header);
                    continue;
                case '\u0006':
                    doubleValue = SafeParcelReader.readDouble(parcel, header);
                    continue;
                case '\u0007':
                    longArray = SafeParcelReader.createLongArray(parcel, header);
                    continue;
                case '\b':
                    jsonString = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\t':
                    firstString = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\n':
                    secondString = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\u000b':
                    thirdString = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\f':
                    fourthString = SafeParcelReader.createString(parcel, header);
                    continue;
                case '\r':
                    secondLong = SafeParcelReader.readLong(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        Object creator = MediaLoadRequestData.CREATOR;
        JSONObject jsonObject;
        if (jsonString != null) {
            try {
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                jsonObject = null;
            }
        } else {
            jsonObject = null;
        }
        parcel.setDataPosition(begin);
        return MediaLoadRequestData.CREATOR.createFromParcel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MediaLoadRequestData[i];
    }
}
