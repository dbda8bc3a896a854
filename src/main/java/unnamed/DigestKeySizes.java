/*
 * The static initializer fills a Hashtable mapping SHA digest names to integer sizes: SHA-1 to
 * 128, SHA-224 and SHA-512/224 to 192, and the rest to 256.
 */
package unnamed;

import java.util.Hashtable;

public final class DigestKeySizes {
    public static final int zero;

    static {
        zero = 0;
        Hashtable keySizes = new Hashtable();
        keySizes.put("SHA-1", Integer.valueOf(128));
        keySizes.put("SHA-224", Integer.valueOf(192));
        keySizes.put("SHA-256", Integer.valueOf(256));
        keySizes.put("SHA-384", Integer.valueOf(256));
        keySizes.put("SHA-512", Integer.valueOf(256));
        keySizes.put("SHA-512/224", Integer.valueOf(192));
        keySizes.put("SHA-512/256", Integer.valueOf(256));
    }
}
