package unnamed;

/** A saved network place recordings can be written to: its id, name, URL and login. */
public final class RecordingAddress {
    public final Integer id;
    public final String name;
    public final String url;
    public final String login;
    public final String password;

    public RecordingAddress(Integer id, String name, String url, String login, String password) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.login = login;
        this.password = password;
    }
}
