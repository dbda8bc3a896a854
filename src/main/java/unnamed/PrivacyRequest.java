package unnamed;

/**
 * The parameters of a privacy statement URL: which statement, its version, the language and the script.
 */
public final class PrivacyRequest {
    public String contentKey;
    public String version;
    public String language;
    public String script;
}
