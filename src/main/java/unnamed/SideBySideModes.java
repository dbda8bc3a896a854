/*
 * Returns true only for the four side-by-side mode strings "sbs", "sbs_h", "sbs_l" and "sbs_s";
 * any other string gives false.
 */
package unnamed;

public final class SideBySideModes {

    public static boolean isSideBySide(String layoutMode) {
        switch (layoutMode) {
            case "sbs":
                return true;
            case "sbs_h":
                return true;
            case "sbs_l":
                return true;
            case "sbs_s":
                return true;
            default:
                break;
        }
        return false;
    }
}
