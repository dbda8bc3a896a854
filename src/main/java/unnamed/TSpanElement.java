/*
 * Positioned text child that returns the text root stored in reference, which is null until set.
 */
package unnamed;

public final class TSpanElement extends TextPositionedNode implements TextChildNode
{
    public TextRootNode reference;

    @Override
    public final TextRootNode getReference()
    {
        return reference;
    }

    @Override
    public final String tagName()
    {
        return "tspan";
    }
}
