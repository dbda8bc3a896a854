package unnamed;

public final class KeyInfoBuilder
        extends EncodableKey
        implements KnownIdentifiers
{
    public Curve2 keyParams;
    public byte[] publicKeyBytes;
    public Digest2 attributes;

    @Override
    public final MsgValue create()
    {
        Curve2 keyParams = this.keyParams;
        // Capacity 3 fits the two curve parameters plus the optional public key.
        ElementList v = new ElementList(3);

        // PRIMARY_TYPE and SECONDARY_TYPE both emit both parameters. Any other type yields only
        // the public key, if one is set.
        if (!attributes.matches(PRIMARY_TYPE))
        {
            if (attributes.matches(SECONDARY_TYPE))
            {
                 v.add(new FixedWidthIntegerEncoder(keyParams.first).create());
                 v.add(new FixedWidthIntegerEncoder(keyParams.second).create());
            }
        }
        else
        {
            v.add(new FixedWidthIntegerEncoder(keyParams.first).create());
            v.add(new FixedWidthIntegerEncoder(keyParams.second).create());
        }

        if (publicKeyBytes != null)
        {
            v.add(new RawBytesElement(publicKeyBytes, 0, 0));
        }

        return new MessageArray(v);
    }
}
