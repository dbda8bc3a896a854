package androidx.core.content.res;

import java.lang.reflect.Method;

/**
 * Door to the served CamColor/CamUtils (package-private members), for the copy of the colour
 * state list inflater (unnamed.ColorStateListParser through unnamed.Cam and unnamed.CamMath) that
 * finds a colour of a requested L* keeping hue and chroma.
 */
public final class CamColorBridge {
    private CamColorBridge() {
    }

    public static CamColor fromColor(int argb) {
        return CamColor.fromColor(argb);
    }

    /** CamColor.fromJch(float, float, float) is private: called by reflection. */
    public static CamColor fromJch(float j, float chroma, float hue) {
        try {
            Method method = CamColor.class.getDeclaredMethod("fromJch", float.class, float.class, float.class);
            method.setAccessible(true);
            return (CamColor) method.invoke(null, j, chroma, hue);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CamColor.fromJch", e);
        }
    }

    /** hue, chroma, J, J*, a*, b* of the colour. */
    public static float[] values(CamColor color) {
        return new float[]{color.getHue(), color.getChroma(), color.getJ(), color.getJStar(), color.getAStar(), color.getBStar()};
    }

    /** The colour as ARGB in the default viewing conditions. */
    public static int viewedInDefault(CamColor color) {
        return color.viewed(ViewingConditions.DEFAULT);
    }

    public static int intFromLStar(float lStar) {
        return CamUtils.intFromLStar(lStar);
    }

    public static float linearized(int component) {
        return CamUtils.linearized(component);
    }

    public static float[][] srgbToXyz() {
        return CamUtils.SRGB_TO_XYZ;
    }
}
