/*
 * Solid-color node that reports no children and ignores any child it is given.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class SolidColorStop extends ElementNode implements SvgContainer
{
    @Override
    public final List<TextNode> getChildren()
    {
        // The shared immutable empty list is returned, so callers must not add to it.
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void addChild(TextNode child)
    {
    }

    @Override
    public final String tagName()
    {
        return "solidColor";
    }
}
