package unnamed;

/**
 * One value of an image request's parameters (keys such as "coil#repeat_count"), with the key the
 * value adds to the memory-cache key, or null when the value doesn't change the cached image.
 */
public final class ParameterEntry {
    public final Object value;
    public final String memoryCacheKey;

    public ParameterEntry(Object value, String memoryCacheKey) {
        this.value = value;
        this.memoryCacheKey = memoryCacheKey;
    }
}
