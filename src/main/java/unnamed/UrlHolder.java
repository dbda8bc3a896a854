package unnamed;

/** Takes the "url" field of a JSON answer. */
public final class UrlHolder {
    public String url;
}
