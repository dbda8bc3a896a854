package unnamed;

/**
 * The connection of a session: open(address) answers whether the address could be opened.
 */
public interface SessionClient {
    boolean open(String address);

    void close();
}
