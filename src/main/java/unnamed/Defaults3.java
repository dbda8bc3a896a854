/*
 * Holds one byte constant, set to 3 when the class first loads.
 */
package unnamed;

public final class Defaults3 {
    public static final byte flags;

    static {
        Logger5 logger = EntryKind.lookup;
        byte bIsKind = 3;
        flags = bIsKind;
    }
}
