package unnamed;

/** The null check failure TransportSender raises under this name (it is Errors.throwNullPointer). */
public final class Converters {
    private Converters() {
    }

    public static void throwNullPointer(String message) {
        Errors.throwNullPointer(message);
    }
}
