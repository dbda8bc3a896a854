package unnamed;

/** A hidden string table its callers name (MigrationTasks stores one of its values). Its data is not in this copy, so it yields no text. */
public final class SerializationTypes {
    private SerializationTypes() {
    }

    public static String forCode(int index) {
        throw new UnsupportedOperationException();
    }
}
