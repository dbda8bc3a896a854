package unnamed;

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

        int start = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < start) {
            int field = parcel.readInt();
            switch ((char) field) {
                case '\u0002':
                    receiverApplicationId = ParcelReader.readString(parcel, field);
                    break;
                case '\u0003':
                    supportedNamespaces = ParcelReader.readStringList(parcel, field);
                    break;
                case '\u0004':
                    enableResume = ParcelReader.readBoolean(parcel, field);
                    break;
                case '\u0005':
                    launchOptions = ParcelReader.readParcelable(parcel, field, LaunchOptions.CREATOR);
                    break;
                case '\u0006':
                    stopReceiverAppOnExit = ParcelReader.readBoolean(parcel, field);
                    break;
                case '\u0007':
                    mediaOptions = ParcelReader.readParcelable(parcel, field, CastMediaOptions.CREATOR);
                    break;
                case '\b':
                    enableReconnectionService = ParcelReader.readBoolean(parcel, field);
                    break;
                case '\t':
                    resumeSavedSessionRecoveryConfig = ParcelReader.readDouble(parcel, field);
                    break;
                case '\n':
                    aPackage = ParcelReader.readBoolean(parcel, field);
                    break;
                case '\u000b':
                    enableMediaNotification = ParcelReader.readBoolean(parcel, field);
                    break;
                case '\f':
                    disableRedirectHandling = ParcelReader.readBoolean(parcel, field);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }

        ParcelReader.finishHeader(parcel, start);
        return new CastOptions(receiverApplicationId, supportedNamespaces, enableResume, launchOptions, stopReceiverAppOnExit, mediaOptions, enableReconnectionService, resumeSavedSessionRecoveryConfig, aPackage, enableMediaNotification, disableRedirectHandling);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CastOptions[size];
    }
}
