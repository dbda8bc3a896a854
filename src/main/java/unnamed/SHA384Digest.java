/*
 * SHA-384 digest built on LongDigestBase. The constructor checks the instance against
 * CryptoConstraints and loads the initial hash values. doFinal completes the hash with finish(),
 * writes six of the eight 64-bit state words as 48 big-endian bytes, then resets for reuse. copy()
 * and copyFrom() duplicate or overwrite the running state.
 */
package unnamed;

public final class SHA384Digest
    extends LongDigestBase
{
    public SHA384Digest()
    {
        this(DigestPurpose.ANY);
    }

    public SHA384Digest(DigestPurpose nativePreference)
    {
        super(nativePreference);

        // reset() runs only after the constraint check returns, so a rejected instance never has
        // its state loaded.
        CryptoConstraints.check(DigestProperties.of(this));

        reset();
    }

    public SHA384Digest(LongDigestBase t)
    {
        super(t);
    }

    @Override
    public final void copyFrom(CopyableState other)
    {
        // The cast requires other to be a SHA384Digest; any other digest type throws
        // ClassCastException.
        super.copyState((SHA384Digest)other);
    }

    @Override
    public final int getDigestSize()
    {
        return 48;
    }

    @Override
    public final CopyableState copy()
    {
        // The copy constructor skips reset() and keeps the in-progress state, but the copy is
        // still checked against the constraints.
        SHA384Digest copy = new SHA384Digest(this);
        CryptoConstraints.check(DigestProperties.of(copy));
        return copy;
    }

    @Override
    public final String getAlgorithmName()
    {
        return "SHA-384";
    }

    @Override
    public final int doFinal(byte[] out, int outOff)
    {
        finish();

        // Six 8-byte words fill offsets 0 to 47 past outOff, so out needs 48 bytes from outOff; h7
        // and h8 are never written out.
        BytePacker.longToBigEndian(h1, out, outOff);
        BytePacker.longToBigEndian(h2, out, outOff + 8);
        BytePacker.longToBigEndian(h3, out, outOff + 16);
        BytePacker.longToBigEndian(h4, out, outOff + 24);
        BytePacker.longToBigEndian(h5, out, outOff + 32);
        BytePacker.longToBigEndian(h6, out, outOff + 40);

        // After this reset, the next update starts a fresh hash.
        reset();

        return 48;
    }

    /**
     * reset the chaining variables to the IV values.
     */
    @Override
    public final void reset()
    {
        super.reset();

        /*
        SHA-384 initial hash value
        The first 64 bits of the fractional parts of the square roots
        of the 9th through 16th prime numbers
        */
        h1 = 0xcbbb9d5dc1059ed8L;
        h2 = 0x629a292a367cd507L;
        h3 = 0x9159015a3070dd17L;
        h4 = 0x152fecd8f70e5939L;
        h5 = 0x67332667ffc00b31L;
        h6 = 0x8eb44a8768581511L;
        h7 = 0xdb0c2e0d64f98fa7L;
        h8 = 0x47b5481dbefa4fa4L;
    }
}
