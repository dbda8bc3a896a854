/*
 * Mutable holder for an array of names and two boolean flags.
 */
package unnamed;

public final class ResultHolder {
    public String[] names;
    public boolean enabled;
    public boolean forced;
}
