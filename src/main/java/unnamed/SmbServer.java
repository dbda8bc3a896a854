package unnamed;

/**
 * An SMB server found on the network (MediaNetResultTask lists them, SmbConnectInvoker opens
 * one): its name, and the title and subtitle the list shows.
 */
public final class SmbServer {
    public final String name;
    public final String title;
    public final String subtitle;

    public SmbServer(String name, String title, String subtitle) {
        this.name = name;
        this.title = title;
        this.subtitle = subtitle;
    }
}
