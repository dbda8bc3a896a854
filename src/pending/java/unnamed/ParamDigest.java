package unnamed;

public final class ParamDigest extends HashAddress {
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
        WordMath.intToBigEndian(firstWord, out, 16);
        WordMath.intToBigEndian(secondWord, out, 20);
        WordMath.intToBigEndian(thirdWord, out, 24);
        return out;
    }
}
