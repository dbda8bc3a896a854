package unnamed;

/**
 * A network server for recordings as the setup dialogs carry it from step to step: its id (null
 * while it is new), name, address, user name, password and the extra part of its entry.
 */
public final class RecordingConfig {
    public final Integer id;
    public final String name;
    public final String address;
    public final String user;
    public final String password;
    public final String extra;

    public RecordingConfig(Integer id, String name, String address, String user, String password, String extra) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.user = user;
        this.password = password;
        this.extra = extra;
    }
}
