/*
 * Immutable value holding the pixel layout of a video box and an optional panel below it. bounds
 * turns the box fields into a full-width Rect, hasPanel and isFocusable both read panelHeight, and
 * panelTop takes part only in equality, hashing and toString. Two instances are equal exactly when
 * all five fields match.
 */
package unnamed;

import android.graphics.Rect;

public final class Geometry {
    public final int boxTop;
    public final int boxWidth;
    public final int boxHeight;
    public final int panelTop;
    public final int panelHeight;

    public Geometry(int boxTop, int boxWidth, int boxHeight, int panelTop, int panelHeight) {
        this.boxTop = boxTop;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.panelTop = panelTop;
        this.panelHeight = panelHeight;
    }

    /** The video box: full width from boxTop down boxHeight. */
    public final Rect bounds() {
        return new Rect(0, this.boxTop, this.boxWidth, this.boxTop + this.boxHeight);
    }

    /** With a panel under the video, the panel's views take focus (portrait layout). */
    public final boolean isFocusable() {
        return hasPanel();
    }

    public final boolean hasPanel() {
        // Zero or negative height means there is no panel.
        return this.panelHeight > 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Geometry) {
            Geometry otherGeometry = (Geometry) other;
            if (this.boxTop == otherGeometry.boxTop) {
                if (this.boxWidth == otherGeometry.boxWidth) {
                    if (this.boxHeight == otherGeometry.boxHeight) {
                        if (this.panelTop == otherGeometry.panelTop) {
                            if (this.panelHeight == otherGeometry.panelHeight) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the usual multiplier 31; all fields 1 give 954305, and equal
        // instances always hash the same.
        return (((((((this.boxTop * 31) + this.boxWidth) * 31) + this.boxHeight) * 31) + this.panelTop) * 31) + this.panelHeight;
    }

    @Override
    public final String toString() {
        // Prints every field by name in declaration order, for example Geometry(boxTop=0,
        // boxWidth=1920, ...).
        StringBuilder builder = new StringBuilder();
        builder.append("Geometry(");
        builder.append("boxTop=").append(this.boxTop).append(", ");
        builder.append("boxWidth=").append(this.boxWidth).append(", ");
        builder.append("boxHeight=").append(this.boxHeight).append(", ");
        builder.append("panelTop=").append(this.panelTop).append(", ");
        builder.append("panelHeight=").append(this.panelHeight);
        builder.append(")");
        return builder.toString();

    }
}
