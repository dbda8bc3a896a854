/*
 * Holds public static int arrays of fixed values. Each array lists its values in ascending order,
 * so changing the order or inserting a value shifts the position of every later value. The arrays
 * are mutable, so any code can change their elements.
 */
package unnamed;

public final class StyleableAttrs2 {

    public static final int[] attrsA = {16843247, 16843248, 16843249, 2130969064, 2130970004, 2130970005};

    public static final int[] attrsB = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130969057, 2130969058, 2130969059, 2130969063, 2130969739, 2130969798};

    public static final int[] attrsC = {2130970234};

    public static final int[] attrsD = {16842930, 16843256, 2130969143, 2130969144, 2130970234};

    /**
     * attrsE is attrsD without its last value, and attrsC holds that value alone.
     */
    public static final int[] attrsE = {16842930, 16843256, 2130969143, 2130969144};

    public static final int[] attrsF = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968627, 2130968629, 2130969050, 2130969054, 2130969128, 2130969130, 2130969272, 2130969381, 2130969387, 2130969421, 2130969455, 2130969469, 2130969755, 2130969783, 2130969877, 2130969907, 2130969938, 2130970003, 2130970162, 2130970259};

    public static final int[] attrsG = {16843239, 2130969413, 2130969756};

    public static final int[] attrsH = {16843039, 16843040, 2130969640, 2130969645};

    public static final int[] attrsI = {16842994, 16843062, 2130968622, 2130969668, 2130969874, 2130969916, 2130970230};

    /**
     * attrsJ holds every value in attrsA plus four more, each at its sorted position.
     */
    public static final int[] attrsJ = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969064, 2130970004, 2130970005, 2130970015, 2130970016};

    /**
     * attrsK holds the same values as attrsJ but is a separate array, so a change to one does not
     * affect the other.
     */
    public static final int[] attrsK = {16843247, 16843248, 16843249, 16843627, 16843628, 2130969064, 2130970004, 2130970005, 2130970015, 2130970016};
}
