/*
 * Constants for six Kyber parameter sets: three sizes, each in a plain form and an -aes form, each
 * holding only its set name. byName matches these six by exact, case-sensitive equality and
 * returns the shared instance, so a caller can compare its results by identity. The public
 * constructor can still create other instances, and byName never returns those.
 */
package unnamed;

public final class KyberVariant implements ByteSource3 {

    public static final KyberVariant KYBER1024;
    public static final KyberVariant KYBER1024_AES;
    public static final KyberVariant KYBER512;
    public static final KyberVariant KYBER512_AES;
    public static final KyberVariant KYBER768;
    public static final KyberVariant KYBER768_AES;
    public final String name;

    static {
        KYBER512 = new KyberVariant("kyber512");
        KYBER768 = new KyberVariant("kyber768");
        KYBER1024 = new KyberVariant("kyber1024");
        KYBER512_AES = new KyberVariant("kyber512-aes");
        KYBER768_AES = new KyberVariant("kyber768-aes");
        KYBER1024_AES = new KyberVariant("kyber1024-aes");
    }

    public KyberVariant(String name) {
        this.name = name;
    }

    /** The shared constant of the given set name (as Bouncy Castle's KyberParameters name it), else null. */
    public static KyberVariant byName(String name) {
        // The lookup array is rebuilt on every call. Because the six names are distinct, the
        // search order does not change the result.
        KyberVariant[] variants = {KYBER512, KYBER768, KYBER1024, KYBER512_AES, KYBER768_AES, KYBER1024_AES};
        for (KyberVariant variant : variants) {
            if (variant.name.equals(name)) {
                return variant;
            }
        }
        return null;
    }
}
