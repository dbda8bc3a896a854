/*
 * Plain text leaf of a text tree that has no text root of its own.
 */
package unnamed;

public final class TextChild extends TextNode implements TextChildNode
{
    public String text;

    @Override
    public final TextRootNode getReference()
    {
        return null;
    }

    @Override
    public final String toString()
    {
        // A null text prints as null inside the quotes, as in TextChild: 'null'.
        StringBuilder sj = new StringBuilder("TextChild: '");
        sj.append(text);
        sj.append("'");
        return sj.toString();
    }
}
