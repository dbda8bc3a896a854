package unnamed;

public final class TextPathElement extends Digest2 implements Asn1WrappedOctets
{
    public String href;
    public Length startOffset;
    public DerWriter reference;

    @Override
    public final DerWriter getReference()
    {
        return reference;
    }

    @Override
    public final String tagName()
    {
        return "textPath";
    }
}
