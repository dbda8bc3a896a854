package unnamed;

public final class ClipPath extends GroupElement implements ReferenceNode
{
    public Boolean enabled;

    @Override
    public final String tagName()
    {
        return "clipPath";
    }
}
