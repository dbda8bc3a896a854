/*
 * Text child that names its source through href and returns the stored text root, which is null
 * until assigned.
 */
package unnamed;

public final class TRefElement extends TextContainerNode implements TextChildNode
{
    public String href;
    public TextRootNode reference;

    @Override
    public final TextRootNode getReference()
    {
        return reference;
    }

    @Override
    public final String tagName()
    {
        return "tref";
    }
}
