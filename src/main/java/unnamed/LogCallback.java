package unnamed;

/** Receives the warnings of the HTTP helpers (HttpUtils.logger), e.g. a body over the size limit. */
public interface LogCallback {
    void invoke(String message);
}
