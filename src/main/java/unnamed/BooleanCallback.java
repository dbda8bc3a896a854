package unnamed;

/** Called with a boolean result. */
public interface BooleanCallback {
    void invoke(Boolean value);
}
