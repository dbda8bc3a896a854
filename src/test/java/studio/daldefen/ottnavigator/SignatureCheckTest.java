package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.TimeZoneConfig;

/** J1: the start's signature check refuses an unsigned or foreign-signed package. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureCheckTest {
    private static final int[] CODES = {6907, 5957, 7229};

    @Test
    public void unsignedOrForeignSignedPackageFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // as built and run here: no signing certificate
        assertFalse(TimeZoneConfig.isSupported(app, CODES));

        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        Signature foreign = new Signature(new byte[] {1, 2, 3});
        info.signatures = new Signature[] {foreign};
        shadowOf(app.getPackageManager()).installPackage(info);
        assertFalse(TimeZoneConfig.isSupported(app, CODES));
    }
}
