package unnamed;

/** The UI variant: in the premium-player variant every provider kind is titled with the settings' provider string. Off in this build. */
public final class UiMode {
    public static boolean isPremiumPlayid;
}
