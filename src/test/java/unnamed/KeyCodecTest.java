/*
 * Feeds KeyCodec "kid:key" text and checks the ClearKey JSON licence it builds, the key ids it
 * accepts and the inputs that yield no licence.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** ClearKey keys a channel gives as "kid:key" pairs become the licence the player is answered with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyCodecTest {
    static final String KID = "00112233-4455-6677-8899-aabbccddeeff";
    static final String KEY = "0f0e0d0c0b0a09080706050403020100";

    @Test
    public void pairsBecomeClearKeyLicence() throws Exception {
        // The id is passed without dashes and in upper case. Comparing decoded bytes shows it
        // still matches the dashed lower-case form.
        byte[] license = KeyCodec.readLicense(null, KID.replace("-", "").toUpperCase() + ":" + KEY);
        JSONObject key = new JSONObject(new String(license, StandardCharsets.UTF_8)).getJSONArray("keys").getJSONObject(0);
        assertArrayEquals(KeyCodec.decodeKey(KID), KeyCodec.decodeKey(key.getString("kid")));
        assertArrayEquals(KeyCodec.decodeKey(KEY), KeyCodec.decodeKey(key.getString("k")));
        // parseKeyIds keeps the valid id and drops the "junk" pair.
        assertEquals(Arrays.asList(KID), KeyCodec.parseKeyIds(KID + ":" + KEY + ", junk:" + KEY));
    }

    @Test
    public void noKeysNoLicence() {
        // A licence address with no keys yields null, and the four-digit id "0011" does not
        // normalize.
        assertNull(KeyCodec.readLicense("https://license.example/", null));
        assertNull(KeyCodec.normalizeKeyId("0011"));
        // JSON text given as the first argument comes back as its bytes, with the leading space
        // gone.
        assertEquals("{\"keys\":[]}", new String(KeyCodec.readLicense(" {\"keys\":[]}", null), StandardCharsets.UTF_8));
    }
}
