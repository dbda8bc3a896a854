package unnamed;

public final class TextChild extends TextNode implements Asn1WrappedOctets
{
    public String text;

    @Override
    public final DerWriter getReference()
    {
        return null;
    }

    @Override
    public final String toString()
    {
        StringBuilder sj = new StringBuilder("TextChild: '");
        sj.append(text);
        sj.append("'");
        return sj.toString();
    }
}
