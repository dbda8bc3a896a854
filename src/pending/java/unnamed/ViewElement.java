package unnamed;

public final class ViewElement extends ByteStringValue implements ReferenceNode
{
    @Override
    public final String tagName()
    {
        return "view";
    }
}
