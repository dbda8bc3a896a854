package unnamed;

/** Colour helpers of the subtitle styles. */
public final class ColorUtil {

    /** An RGB colour with an alpha from an opacity percentage: 100 is opaque, 0 is clear. */
    public static int withOpacity(int rgb, int percent) {
        int opacity = percent < 0 ? 0 : Math.min(percent, 100);
        return ((opacity * 255 + 50) / 100 << 24) | (rgb & 0xFFFFFF);
    }
}
