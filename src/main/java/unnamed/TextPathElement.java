/*
 * Text child that refers to other content by href, carries a startOffset length and returns its
 * stored text root.
 */
package unnamed;

public final class TextPathElement extends TextContainerNode implements TextChildNode
{
    public String href;
    public Length startOffset;
    public TextRootNode reference;

    @Override
    public final TextRootNode getReference()
    {
        return reference;
    }

    @Override
    public final String tagName()
    {
        return "textPath";
    }
}
