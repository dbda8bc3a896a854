package unnamed;

public final class AppLogger {

    public static final Logger5 LOGGER;

    static {
        ValueFactory factory = new ValueFactory(5);
        LOGGER = new Logger5(factory);
    }
}
