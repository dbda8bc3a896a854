package unnamed;

/**
 * The viewing conditions a CAM16 colour (Cam) is seen in. Only the default conditions (the served
 * ViewingConditions.DEFAULT: sRGB, 200 lux, 50 % grey background) are used in this copy.
 */
public final class ViewingEnvironment {
    public static final ViewingEnvironment DEFAULT = new ViewingEnvironment();

    private ViewingEnvironment() {
    }
}
