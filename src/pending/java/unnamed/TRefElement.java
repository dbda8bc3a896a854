package unnamed;

public final class TRefElement extends Digest2 implements Asn1WrappedOctets
{
    public String href;
    public DerWriter reference;

    @Override
    public final DerWriter getReference()
    {
        return reference;
    }

    @Override
    public final String tagName()
    {
        return "tref";
    }
}
