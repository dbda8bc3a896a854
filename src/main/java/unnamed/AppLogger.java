/*
 * Holds one shared Logger5, built once at class load from an IndexedValueFactory.
 */
package unnamed;

public final class AppLogger {

    public static final Logger5 LOGGER;

    static {
        IndexedValueFactory factory = new IndexedValueFactory(5);
        LOGGER = new Logger5(factory);
    }
}
