package unnamed;

/**
 * A network place for recordings as it is being checked or saved: id (null for a new one), name,
 * URL, login and the URL's scheme (the text before "://", e.g. "smb").
 */
public final class RecordingLocation {
    public final Integer id;
    public final String name;
    public final String url;
    public final String login;
    public final String password;
    public final String scheme;

    public RecordingLocation(Integer id, String name, String url, String login, String password, String scheme) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.login = login;
        this.password = password;
        this.scheme = scheme;
    }
}
