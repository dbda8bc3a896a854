package unnamed;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.ArrayList;

public final class CastOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String receiverApplicationId = null;
        ArrayList<String> supportedNamespaces = null;
        boolean enableResume = false;
        LaunchOptions launchOptions = null;
        boolean stopReceiverAppOnExit = false;
        CastMediaOptions mediaOptions = null;
        boolean enableReconnectionService = false;
        double resumeSavedSessionRecoveryConfig = 0.0d;
        boolean aPackage = false;
        boolean enableMediaNotification = false;
        boolean disableRedirectHandling = false;
        boolean useDeviceCapabilities = false;

        int begin = parcel.dataPosition();
        int start = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < start) {
            int field = parcel.readInt();
            switch ((char) field) {
                case '\u0002':
                    receiverApplicationId = SafeParcelReader.createString(parcel, field);
                    break;
                case '\u0003':
                    supportedNamespaces = SafeParcelReader.createStringList(parcel, field);
                    break;
                case '\u0004':
                    enableResume = SafeParcelReader.readBoolean(parcel, field);
                    break;
                case '\u0005':
                    launchOptions = SafeParcelReader.createParcelable(parcel, field, LaunchOptions.CREATOR);
                    break;
                case '\u0006':
                    stopReceiverAppOnExit = SafeParcelReader.readBoolean(parcel, field);
                    break;
                case '\u0007':
                    mediaOptions = SafeParcelReader.createParcelable(parcel, field, CastMediaOptions.CREATOR);
                    break;
                case '\b':
                    enableReconnectionService = SafeParcelReader.readBoolean(parcel, field);
                    break;
                case '\t':
                    resumeSavedSessionRecoveryConfig = SafeParcelReader.readDouble(parcel, field);
                    break;
                case '\n':
                    aPackage = SafeParcelReader.readBoolean(parcel, field);
                    break;
                case '\u000b':
                    enableMediaNotification = SafeParcelReader.readBoolean(parcel, field);
                    break;
                case '\f':
                    disableRedirectHandling = SafeParcelReader.readBoolean(parcel, field);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, start);
        parcel.setDataPosition(begin);
        return CastOptions.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CastOptions[size];
    }
}
