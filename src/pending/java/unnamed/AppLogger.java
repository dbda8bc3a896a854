package unnamed;

public final class AppLogger {

    public static final Lazy2 LOGGER;

    static {
        ValueFactory factory = new ValueFactory(5);
        LOGGER = new Lazy2(factory);
    }
}
