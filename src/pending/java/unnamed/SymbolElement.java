package unnamed;

public final class SymbolElement extends ByteStringValue implements ReferenceNode
{
    @Override
    public final String tagName()
    {
        return "symbol";
    }
}
