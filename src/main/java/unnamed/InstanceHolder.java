/*
 * Global slot for one HeldInstance, null until set; volatile makes assignments visible to all
 * threads.
 */
package unnamed;

public final class InstanceHolder {
    public static volatile HeldInstance instance = null;
}
