/*
 * Mutable holder pairing a name with an integer version.
 */
package unnamed;

public final class PreferenceEntry {

    public String name;

    public int version;
}
