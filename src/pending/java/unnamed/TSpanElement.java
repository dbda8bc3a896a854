package unnamed;

public final class TSpanElement extends StreamSource3 implements Asn1WrappedOctets
{
    public DerWriter reference;

    @Override
    public final DerWriter getReference()
    {
        return reference;
    }

    @Override
    public final String tagName()
    {
        return "tspan";
    }
}
