package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Shader;

import androidx.core.content.res.ComplexColorCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * A colour read from an XML attribute (XmlAttributeUtils.loadComplexColor): a gradient shader, a
 * colour state list, or a plain colour.
 */
public final class ComplexColor {
    public final Shader shader;
    public final ColorStateList colorStateList;
    public int color;

    public ComplexColor(Shader shader, ColorStateList colorStateList, int color) {
        this.shader = shader;
        this.colorStateList = colorStateList;
        this.color = color;
    }

    /** Reads a gradient or colour state list resource (androidx.core's ComplexColorCompat reads it). */
    public static ComplexColor inflate(Resources resources, int resId, Resources.Theme theme) throws Exception {
        ComplexColorCompat complex = ComplexColorCompat.inflate(resources, resId, theme);
        if (complex.isGradient()) {
            return new ComplexColor(complex.getShader(), null, 0);
        }
        return new ComplexColor(null, ResourcesCompat.getColorStateList(resources, resId, theme), complex.getColor());
    }
}
