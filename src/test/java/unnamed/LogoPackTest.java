/*
 * Builds a small zip in the app cache, passes its file URI to LogoLoader.loadLogos and checks the
 * map it returns, keyed by lowercased logo name. Each entry must point at an unpacked file with no
 * url, and the pack flag must be on afterwards. A second call with a null URL must list the same
 * keys from what the first call left in the cache.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The logo pack: a zip of logos is unpacked into the cache and listed by lowercased channel name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogoPackTest {

    @Test
    public void packIsUnpackedFlatAndListedByName() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File zip = new File(context.getCacheDir(), "pack.zip");
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        // The directory entry and the dot-file are expected to drop out, leaving only "BBC
        // One.png" and "Arte.svg", which is why the size asserted below is 2.
        for (String name : new String[]{"logos/", "logos/BBC One.png", "logos/.hidden", "Arte.svg"}) {
            out.putNextEntry(new ZipEntry(name));
            // Directory entries carry no data, while each file gets three bytes so that it is
            // non-empty.
            if (!name.endsWith("/")) {
                out.write(new byte[]{1, 2, 3});
            }
            out.closeEntry();
        }
        out.close();

        LinkedHashMap<String, SourceEntry> logos = LogoLoader.loadLogos(zip.toURI().toString(), context);

        assertEquals(2, logos.size());
        // "logos/BBC One.png" is keyed as "bbc one": the folder and extension are gone and the
        // name is lowercased, while the name field keeps its case.
        SourceEntry bbc = logos.get("bbc one");
        assertEquals("BBC One", bbc.name);
        assertNull(bbc.url);
        assertTrue(new File(bbc.uri.getPath()).isFile());
        assertTrue(logos.containsKey("arte"));
        assertTrue(LogoPackState.enabled);

        // Without a URL the unpacked pack is listed again from the cache.
        assertEquals(logos.keySet(), LogoLoader.loadLogos(null, context).keySet());
    }
}
