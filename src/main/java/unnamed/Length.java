/*
 * Immutable number-plus-unit value that converts itself to pixels for rendering. Absolute units
 * are scaled by fixed factors built on 96, and font-relative units read the fill paint's text
 * size. Percentages resolve against the stroke server bounds, or the fill server bounds when there
 * is no stroke server, both taken from the render state's paint state. When neither is set, a
 * percentage comes back unconverted. Each percent-aware method handles percent itself and hands
 * every other unit to toPixelsWithFont.
 */
package unnamed;

public final class Length implements Cloneable
{
    public final float value;
    public final LengthUnit unit;

    /**
     * A bare number is taken as LengthUnit.px.
     */
    public Length(float value)
    {
        this.value = value;
        this.unit = LengthUnit.px;
    }

    public Length(float value, LengthUnit unit)
    {
        this.value = value;
        this.unit = unit;
    }

    public final float toHorizontalPixels(RenderState renderState)
    {
        if (this.unit == LengthUnit.percent)
        {
            PaintState rendererState = renderState.paintState;
            Bounds unitBounds = rendererState.strokeServer;
            if (unitBounds == null)
                unitBounds = rendererState.fillServer;
            float percent = this.value;
            // With no bounds to resolve against, 50 percent comes back as 50.
            if (unitBounds == null)
                return percent;
            float w = unitBounds.width;
            float h = unitBounds.height;
            // Square bounds skip the square root, because the diagonal over the square root of two
            // equals the width. For 300 by 400 the diagonal is 500, the scale about 353.55, and 50
            // percent gives about 176.78.
            if (w == h) {
                percent *= w;
            } else {
                // Percentages relative to the normalized diagonal of the bounds
                percent *= (float) (Math.sqrt((double) (w * w + h * h)) / 1.414213562373095D);
            }
            return percent / 100.0F;
        }
        return this.toPixelsWithFont(renderState);
    }

    public final float toPercentOf(RenderState renderState, float whole)
    {
        if (this.unit != LengthUnit.percent)
        {
            return toPixelsWithFont(renderState);
        }
        // For example, 25 percent of a whole of 200 gives 50.
        return this.value * whole / 100.0F;
    }

    public final float toPixels()
    {
        // This method has no render state, so units that need fonts or bounds reach the final
        // return unscaled. Ordinal 3 multiplies by 96, and ordinals 4 to 7 scale by 96 over 2.54,
        // 25.4, 72 and 6; for example, 2.54 at ordinal 4 gives 96.
        final int ordinal = this.unit.ordinal();
        float value = this.value;
        if (ordinal != 0)
        {
            if (ordinal != 3)
            {
                if (ordinal == 4) return value * 96.0F / 2.54F;
                if (ordinal == 5) return value * 96.0F / 25.4F;
                if (ordinal == 6) return value * 96.0F / 72.0F;
                if (ordinal == 7) return value * 96.0F / 6.0F;
                return value;
            }
            // Ordinal 3 only scales here and then reaches the shared return.
            value *= 96.0F;
        }
        return value;
    }

    /**
     * Ordinal 1 multiplies by the fill paint's text size and ordinal 2 by half of it, so 2 at
     * ordinal 2 with text size 16 gives 16.
     */
    public final float toPixelsWithFont(RenderState renderState)
    {
        final int ordinal = this.unit.ordinal();
        float value = this.value;
        if (ordinal != 0)
        {
            if (ordinal != 1)
            {
                if (ordinal != 2)
                {
                    if (ordinal == 3)
                    {
                        // Calling getClass makes a null renderState fail with
                        // NullPointerException, even though this factor does not read it.
                        renderState.getClass();
                        return value * 96.0F;
                    }
                    else if (ordinal == 4)
                    {
                        renderState.getClass();
                        return value * 96.0F / 2.54F;
                    }
                    else if (ordinal == 5)
                    {
                        renderState.getClass();
                        return value * 96.0F / 25.4F;
                    }
                    else if (ordinal == 6)
                    {
                        renderState.getClass();
                        return value * 96.0F / 72.0F;
                    }
                    else if (ordinal == 7)
                    {
                        renderState.getClass();
                        return value * 96.0F / 6.0F;
                    }
                    else if (ordinal == 8)
                    {
                        // Ordinal 8 uses the width of the stroke or fill server bounds, so 50 with
                        // width 120 gives 60; with no bounds the value is returned as it is.
                        PaintState rendererState = renderState.paintState;
                        Bounds unitBounds = rendererState.strokeServer;
                        if (unitBounds == null)
                            unitBounds = rendererState.fillServer;
                        if (unitBounds == null)
                            return value;
                        return value * unitBounds.width / 100.0F;
                    }
                    // Any ordinal not handled above is returned unscaled.
                    return value;
                }
                else
                {
                    return value * (renderState.paintState.fillPaint.getTextSize() / 2.0F);
                }
            }
            else
            {
                return value * renderState.paintState.fillPaint.getTextSize();
            }
        }
        else
        {
            return value;
        }
    }

    public final float toVerticalPixels(RenderState renderState)
    {
        if (this.unit != LengthUnit.percent)
        {
            return toPixelsWithFont(renderState);
        }
        // Vertical percentages use only the bounds height: 50 percent of height 80 gives 40.
        PaintState rendererState = renderState.paintState;
        Bounds unitBounds = rendererState.strokeServer;
        if (unitBounds == null)
            unitBounds = rendererState.fillServer;
        float percent = this.value;
        if (unitBounds == null)
            return percent;
        return percent * unitBounds.height / 100.0F;
    }

    public final boolean isNegative()
    {
        return this.value < 0.0F;
    }

    /**
     * This is an exact float comparison, so 0.0001 counts as nonzero while negative zero counts as
     * zero.
     */
    public final boolean isZero()
    {
        return this.value == 0.0F;
    }

    @Override
    public final String toString()
    {
        // Prints the raw number followed directly by the unit's string form.
        return String.valueOf(this.value) + this.unit;
    }
}
