/*
 * Supplies the Cast framework's options: the builder gets the receiver application id and is told
 * to stop the receiver when a session ends. On API 31 and above, media options with a media
 * session and the library's intent receiver are attached before building.
 */
package studio.daldefen.ottnavigator;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        CastOptions.Builder b = new CastOptions.Builder();
        b.setReceiverApplicationId("CAST_APP_ID");
        // Ending a session from this sender also stops the app running on the receiver device.
        b.setStopReceiverApplicationWhenEndingSession(true);

        // Below API 31 the builder's media options are never set, so build uses its defaults.
        if (Build.VERSION.SDK_INT >= 31) {
            // The library's builder fills every icon and label with its own resource ids.
            NotificationOptions n = new NotificationOptions.Builder().build();
            CastMediaOptions m = new CastMediaOptions.Builder()
                    .setMediaIntentReceiverClassName("com.google.android.gms.cast.framework.media.MediaIntentReceiver")
                    .setNotificationOptions(null)
                    .setMediaSessionEnabled(true)
                    .build();
            b.setCastMediaOptions(m);
        }
        return b.build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null here means no additional session providers are offered beyond the framework's own
        // Cast session.
        return null;
    }
}
