package studio.daldefen.ottnavigator.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Launcher art is served read-only from files/atv_art, by its 32-hex name only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LauncherArtProviderTest {

    @Test
    public void servesArtByHexNameReadOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(LauncherArtProvider.class, "studio.daldefen.ottnavigator.art");
        File dir = new File(app.getFilesDir(), "atv_art");
        dir.mkdirs();
        String name = "0123456789abcdef0123456789abcdef.png";
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        }
        ContentResolver resolver = app.getContentResolver();
        Uri base = Uri.parse("content://studio.daldefen.ottnavigator.art/");
        assertEquals("image/png", resolver.getType(base.buildUpon().appendPath(name).build()));
        try (ParcelFileDescriptor fd = resolver.openFileDescriptor(base.buildUpon().appendPath(name).build(), "r");
                FileInputStream in = new FileInputStream(fd.getFileDescriptor())) {
            assertEquals(0x89, in.read());
        }
        for (String[] bad : new String[][] {{name, "w"}, {"0123456789ABCDEF0123456789ABCDEF.png", "r"},
                {"ffffffffffffffffffffffffffffffff.png", "r"}}) {
            try {
                resolver.openFileDescriptor(base.buildUpon().appendPath(bad[0]).build(), bad[1]).close();
                fail(bad[0] + " " + bad[1]);
            } catch (FileNotFoundException expected) {
            }
        }
    }
}
