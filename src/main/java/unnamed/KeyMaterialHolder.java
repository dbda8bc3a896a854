/*
 * Keeps one KeyMaterial in a volatile field, so a value written by one thread is visible to other
 * threads.
 */
package unnamed;

public final class KeyMaterialHolder {
    public volatile KeyMaterial data;
}
