/*
 * Wraps a Class object as a ClassProvider whose identity is that class. Equality and hashing
 * delegate to the wrapped class, and toString adds a fixed note after the class text.
 */
package unnamed;

public final class ClassWrapper implements ClassProvider {
    public final Class<?> type;

    /**
     * type must be non-null, because hashCode and toString call methods on it directly.
     */
    public ClassWrapper(Class type) {
        this.type = type;
    }

    @Override
    public final Class<?> getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two wrappers are equal only when both are ClassWrapper instances holding equal classes.
        if (obj instanceof ClassWrapper) {
            Class otherType = ((ClassWrapper) obj).type;
            if (ObjectUtils.areEqual(this.type, otherType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return this.type.toString() + " (Kotlin reflection is not available)";
    }
}
