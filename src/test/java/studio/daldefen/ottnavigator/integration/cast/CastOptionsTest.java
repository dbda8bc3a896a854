package studio.daldefen.ottnavigator.integration.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cast framework finds the options provider by the manifest meta-data and builds its options. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CastOptionsTest {

    static OptionsProvider loadProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationInfo info = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        String name = info.metaData.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
        return (OptionsProvider) Class.forName(name).getDeclaredConstructor().newInstance();
    }

    @Test
    @Config(sdk = 33)
    public void frameworkLoadsOptionsWithMediaSession() throws Exception {
        OptionsProvider provider = loadProvider();
        Context context = RuntimeEnvironment.getApplication();
        CastOptions options = provider.getCastOptions(context);
        assertEquals("CAST_APP_ID", options.getReceiverApplicationId());
        assertTrue(options.getStopReceiverApplicationWhenEndingSession());
        CastMediaOptions media = options.getCastMediaOptions();
        assertNotNull(media);
        assertEquals("com.google.android.gms.cast.framework.media.MediaIntentReceiver", media.getMediaIntentReceiverClassName());
        assertNull(media.getNotificationOptions());
        assertNull(provider.getAdditionalSessionProviders(context));
    }

    @Test
    @Config(sdk = 30)
    public void olderPlatformKeepsDefaultMediaOptions() throws Exception {
        CastMediaOptions media = loadProvider().getCastOptions(RuntimeEnvironment.getApplication()).getCastMediaOptions();
        // the builder's default media options carry the library's own notification
        assertNotNull(media.getNotificationOptions());
    }
}
