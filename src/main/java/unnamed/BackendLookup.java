package unnamed;

/** The transport backends by name; null when none has the name. */
public interface BackendLookup {
    UploadBackend get(String backendName);
}
