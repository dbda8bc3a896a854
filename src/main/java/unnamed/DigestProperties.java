package unnamed;

/** What a digest offers: its name, the bits of security it gives and the use it is made for. */
public final class DigestProperties {
    public final String algorithmName;
    public final int bitsOfSecurity;
    public final DigestPurpose purpose;

    public DigestProperties(String algorithmName, int bitsOfSecurity, DigestPurpose purpose) {
        this.algorithmName = algorithmName;
        this.bitsOfSecurity = bitsOfSecurity;
        this.purpose = purpose;
    }

    public static DigestProperties of(LongDigestBase digest) {
        return new DigestProperties(digest.getAlgorithmName(), digest.getDigestSize() * 4, digest.purpose);
    }

    public static DigestProperties of(BlockDigest digest) {
        return new DigestProperties(digest.getAlgorithmName(), digest.getDigestSize() * 4, digest.purpose);
    }
}
