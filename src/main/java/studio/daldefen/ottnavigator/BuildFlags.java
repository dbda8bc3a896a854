package studio.daldefen.ottnavigator;

/**
 * Build-variant switch read by the provider registry: whether this build plays through libVLC
 * (it ships org.videolan libvlc, so it does).
 */
public final class BuildFlags {
    public static boolean useVlc = true;
    /** The build-variant switch a settings page's visibility reads; its meaning is not in this copy, so it stays off. */
    public static boolean value;
}
