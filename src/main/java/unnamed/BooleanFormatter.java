package unnamed;

/** String and time helpers (see StringUtils2). */
public final class BooleanFormatter extends StringUtils2 {
    private BooleanFormatter() {
    }
}
