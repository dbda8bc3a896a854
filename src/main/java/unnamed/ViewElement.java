/*
 * View-box node for view content, marked as not rendered directly.
 */
package unnamed;

public final class ViewElement extends ViewBoxNode implements NotRenderedNode
{
    @Override
    public final String tagName()
    {
        return "view";
    }
}
