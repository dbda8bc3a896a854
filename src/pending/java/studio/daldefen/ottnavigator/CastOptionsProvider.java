package studio.daldefen.ottnavigator;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

import unnamed.CastContextBase;
import unnamed.CastOptionsFactory;
import unnamed.OptionalMediaOptions;

/**
 * Builds the Cast options, with notification and media settings attached only on newer platforms.
 */
public class CastOptionsProvider implements CastOptionsFactory {

    @Override
    public CastOptions getCastOptions(Context context) {
        CastOptions.Builder b = new CastOptions.Builder();
        b.a = "CAST_APP_ID";
        b.c = true;

        // Below API 31 the builder's field f is never set, so build uses its defaults.
        if (Build.VERSION.SDK_INT >= 31) {
            // Every int argument is positional. Swapping two resource ids still compiles but wires
            // the wrong icon or label. Each id is looked up by its name.
            NotificationOptions n = new NotificationOptions(
                    NotificationOptions.I,
                    NotificationOptions.J,
                    10000,
                    null,
                    BaseCurve.resourceId("smallIconDrawableResId"),
                    BaseCurve.resourceId("stopLiveStreamDrawableResId"),                          //  stopLiveStreamDrawableResId
                    BaseCurve.resourceId("pauseDrawableResId"),
                    BaseCurve.resourceId("playDrawableResId"),
                    BaseCurve.resourceId("skipNextDrawableResId"),
                    BaseCurve.resourceId("skipPrevDrawableResId"),
                    BaseCurve.resourceId("forwardDrawableResId"),
                    BaseCurve.resourceId("forward10DrawableResId"),
                    BaseCurve.resourceId("forward30DrawableResId"),
                    BaseCurve.resourceId("rewindDrawableResId"),
                    BaseCurve.resourceId("rewind10DrawableResId"),
                    BaseCurve.resourceId("rewind30DrawableResId"),
                    BaseCurve.resourceId("disconnectDrawableResId"),
                    BaseCurve.resourceId("notificationImageSizeDimenResId"),
                    BaseCurve.resourceId("castingToDeviceStringResId"),
                    BaseCurve.resourceId("stopLiveStreamStringResId"),                          //  stopLiveStreamStringResId
                    BaseCurve.resourceId("pauseStringResId"),
                    BaseCurve.resourceId("playStringResId"),
                    BaseCurve.resourceId("skipNextStringResId"),
                    BaseCurve.resourceId("skipPrevStringResId"),
                    BaseCurve.resourceId("forwardStringResId"),
                    BaseCurve.resourceId("forward10StringResId"),
                    BaseCurve.resourceId("forward30StringResId"),
                    BaseCurve.resourceId("rewindStringResId"),
                    BaseCurve.resourceId("rewind10StringResId"),
                    BaseCurve.resourceId("rewind30StringResId"),
                    BaseCurve.resourceId("disconnectStringResId"),
                    null
            );
            // The receiver is named by a string, so it must match the class name in the Cast
            // library exactly.
            CastMediaOptions m = new CastMediaOptions(
                    "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
                    null,
                    null,
                    null,
                    false,
                    true
            );
            b.f = new OptionalMediaOptions(m);
        }
        return b.build();
    }

    @Override
    public List<CastContextBase> getAdditionalSessionProviders(Context context) {
        // Returns null, not an empty list, so no extra session providers are added.
        return null;
    }
}
