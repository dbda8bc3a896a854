/*
 * Holds a static initialized flag and one shared Logger5 built at class load.
 */
package unnamed;

public final class GlobalState {
   public static boolean initialized;
   public static final Logger5 lazyValue = new Logger5(new IndexedInitializer(10));
}
