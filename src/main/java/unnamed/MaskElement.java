/*
 * Container node for masks, not rendered directly, with two optional unit flags and x and y
 * lengths.
 */
package unnamed;

public final class MaskElement extends ContainerNode implements NotRenderedNode
{
    public Boolean userSpaceFlag;
    public Boolean contentUnitsFlag;
    public Length x;
    public Length y;

    @Override
    public final String tagName()
    {
        return "mask";
    }
}
