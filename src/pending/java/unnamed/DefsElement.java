package unnamed;

public final class DefsElement extends GroupElement implements ReferenceNode
{
    @Override
    public final String tagName()
    {
        return "defs";
    }
}
