/*
 * Gradient element for linear gradients, holding x1, y1, x2 and y2 as lengths.
 */
package unnamed;

public final class LinearGradient2 extends GradientElement
{
    public Length x1;
    public Length y1;
    public Length x2;
    public Length y2;

    @Override
    public final String tagName()
    {
        return "linearGradient";
    }
}
