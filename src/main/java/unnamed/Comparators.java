package unnamed;

/**
 * Channel ordering options, copied here from the settings when they are applied (AppSettings,
 * the settings menus) and read by the channel lists and menus.
 */
public final class Comparators {
    public static boolean enabled;
    public static int sortMode;
    public static boolean sortByName;
    public static boolean sortDescending;
    public static boolean groupFavorites;
    public static boolean preferNumbers;
    public static boolean preferNames;
    public static boolean trackGroupPositions;
    public static boolean trackFilterPositions;

    private Comparators() {
    }
}
