package unnamed;

/**
 * The stream type a source is built for (a short name such as "hls" or "ts"); two types are equal
 * when their names are.
 */
public final class SourceType {
    public final String value;

    public SourceType(String value) {
        this.value = value;
    }

    public static String describe(String value) {
        return "SourceType(value=" + value + ")";
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SourceType && ObjectUtils.equals(value, ((SourceType) other).value);
    }

    @Override
    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        return describe(value);
    }
}
