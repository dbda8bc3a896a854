package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaQueueData;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public final class MediaLoadRequestDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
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
                    mediaInfo = ParcelReader.createParcelable(parcel, header, MediaInfo.CREATOR);
                    continue;
                case '\u0003':
                    queueData = ParcelReader.createParcelable(parcel, header, MediaQueueData.CREATOR);
                    continue;
                case '\u0004':
                    {
                        int size = ParcelReader.readSize(parcel, header);
                        if (size == 0) {
                            flag = null;
                            continue;
                        }
                        ParcelReader.checkSize(parcel, size);
                        flag = parcel.readInt() != 0;
                        continue;
                    }
                case '\u0005':
                    firstLong = ParcelReader.readLong(parcel, header);
                    continue;
                case '\u0006':
                    doubleValue = ParcelReader.readDouble(parcel, header);
                    continue;
                case '\u0007':
                    longArray = ParcelReader.createLongArray(parcel, header);
                    continue;
                case '\b':
                    jsonString = ParcelReader.createString(parcel, header);
                    continue;
                case '\t':
                    firstString = ParcelReader.createString(parcel, header);
                    continue;
                case '\n':
                    secondString = ParcelReader.createString(parcel, header);
                    continue;
                case '\u000b':
                    thirdString = ParcelReader.createString(parcel, header);
                    continue;
                case '\f':
                    fourthString = ParcelReader.createString(parcel, header);
                    continue;
                case '\r':
                    secondLong = ParcelReader.readLong(parcel, header);
                    continue;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        Object creator = MediaLoadRequestData.CREATOR;
        Pattern pattern = SecureRandomHolder.pattern;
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
        return new MediaLoadRequestData(mediaInfo, queueData, flag, firstLong, doubleValue, longArray, jsonObject, firstString, secondString, thirdString, fourthString, secondLong);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new MediaLoadRequestData[i];
    }
}
