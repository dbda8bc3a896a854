/*
 * SHA-512 digest on top of LongDigestBase, which holds the eight 64-bit chaining values. The
 * public constructors pass CryptoConstraints before loading the initial hash values. copy() runs
 * the same check on its result. doFinal pads via finish(), writes the eight values big-endian as
 * 64 bytes and resets, so one instance can hash message after message.
 */
package unnamed;

public final class Sha512Digest extends LongDigestBase {

    public Sha512Digest() {
        // With no policy given, DigestPurpose.ANY is used.
        this(DigestPurpose.ANY);
    }

    public Sha512Digest(DigestPurpose policy) {
        super(policy);
        CryptoConstraints.check(DigestProperties.of(this));

        // Loads the initial chaining values only after the constraint check has passed.
        reset();
    }

    public Sha512Digest(LongDigestBase t) {
        // Copy constructor without the constraint check; copy() runs that check itself on the new
        // instance.
        super(t);
    }

    @Override
    public void copyFrom(CopyableState other) {
        // Accepts only another Sha512Digest; any other type throws ClassCastException.
        copyState((Sha512Digest) other);
    }

    @Override
    public int doFinal(byte[] out, int outOff) {
        finish();

        // The output needs 64 bytes from outOff: h1 fills outOff to outOff+7 and h8 ends at
        // outOff+63.
        BytePacker.longToBigEndian(this.h1, out, outOff);
        BytePacker.longToBigEndian(this.h2, out, outOff + 8);
        BytePacker.longToBigEndian(this.h3, out, outOff + 16);
        BytePacker.longToBigEndian(this.h4, out, outOff + 24);
        BytePacker.longToBigEndian(this.h5, out, outOff + 32);
        BytePacker.longToBigEndian(this.h6, out, outOff + 40);
        BytePacker.longToBigEndian(this.h7, out, outOff + 48);
        BytePacker.longToBigEndian(this.h8, out, outOff + 56);

        // Clears the state so the next update starts a fresh message.
        reset();

        return 64;
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-512";
    }

    /**
         * reset the chaining variables
         */
    @Override
    public void reset() {
        // The base state is cleared first, then the eight chaining values are loaded.
        super.reset();

        /* SHA-512 initial hash value
         */
        this.h1 = 7640891576956012808L; //0x6a09e667f3bcc908L;
        this.h2 = -4942790177534073029L; //0xbb67ae8584caa73bL;
        this.h3 = 4354685564936845355L; //0x3c6ef372fe94f82bL;
        this.h4 = -6534734903238641935L; //0xa54ff53a5f1d36f1L;
        this.h5 = 5840696475078001361L; //0x510e527fade682d1L;
        this.h6 = -7276294671716946913L; //0x9b05688c2b3e6c1fL;
        this.h7 = 2270897969802886507L; //0x1f83d9abfb41bd6bL;
        this.h8 = 6620516959819538809L; //0x5be0cd19137e2179L;
    }

    @Override
    public int getDigestSize() {
        return 64;
    }

    @Override
    public CopyableState copy() {
        Sha512Digest d = new Sha512Digest(this);
        CryptoConstraints.check(DigestProperties.of(d));

        return d;
    }
}
