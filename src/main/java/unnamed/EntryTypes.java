/*
 * Keeps both EntryType constants in a fixed array, FIRST then SECOND.
 */
package unnamed;

public final class EntryTypes {
    public static final EntryType[] ENTRIES = new EntryType[]{EntryType.FIRST, EntryType.SECOND};
}
