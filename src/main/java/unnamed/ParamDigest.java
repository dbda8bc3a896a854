/*
 * Extends the base address encoding with three int words. toByteArray() takes the superclass bytes
 * and writes the words at offsets 16, 20 and 24.
 */
package unnamed;

public final class ParamDigest extends XmssAddress {
    public final int firstWord;
    public final int secondWord;
    public final int thirdWord;

    public ParamDigest(ParamDigestBuilder builder) {
        super(builder);
        firstWord = builder.firstWord;
        secondWord = builder.secondWord;
        thirdWord = builder.thirdWord;
    }

    @Override
    public final byte[] toByteArray() {
        byte[] out = super.toByteArray();
        BigIntegers.intToBigEndian(firstWord, out, 16);
        BigIntegers.intToBigEndian(secondWord, out, 20);
        BigIntegers.intToBigEndian(thirdWord, out, 24);
        return out;
    }
}
