package unnamed;

import java.util.Collection;

/** Type tests the compiled Kotlin code makes on values it holds as Object. */
public final class TypeChecks {
    private TypeChecks() {
    }

    public static boolean isCollection(Object value) {
        return value instanceof Collection;
    }
}
