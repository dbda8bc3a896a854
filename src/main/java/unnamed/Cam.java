package unnamed;

import androidx.core.content.res.CamColor;
import androidx.core.content.res.CamColorBridge;

/**
 * A CAM16 colour (the served CamColor) with the values the colour state list inflater reads:
 * hue, chroma, lightness J and the CAM16-UCS coordinates J*, a*, b*.
 */
public final class Cam {
    public final CamColor color;
    public final float hue;
    public final float chroma;
    public final float j;
    public final float jStar;
    public final float aStar;
    public final float bStar;

    private Cam(CamColor color) {
        this.color = color;
        float[] values = CamColorBridge.values(color);
        this.hue = values[0];
        this.chroma = values[1];
        this.j = values[2];
        this.jStar = values[3];
        this.aStar = values[4];
        this.bStar = values[5];
    }

    public static Cam fromInt(int argb) {
        return new Cam(CamColorBridge.fromColor(argb));
    }

    public static Cam fromJch(float j, float chroma, float hue) {
        return new Cam(CamColorBridge.fromJch(j, chroma, hue));
    }

    /** The colour as ARGB seen in the given conditions (only the default ones exist here). */
    public int viewed(ViewingEnvironment environment) {
        return CamColorBridge.viewedInDefault(color);
    }
}
