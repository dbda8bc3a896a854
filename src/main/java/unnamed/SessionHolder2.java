/*
 * Immutable holder for one PlayerState reference.
 */
package unnamed;

public final class SessionHolder2 {
    public final PlayerState session;

    public SessionHolder2(PlayerState session) {
        this.session = session;
    }
}
