package unnamed;

import kotlin.Lazy;

/**
 * The app's refresher (App.refresher): its scope is made on first read, which RefresherScopeTask
 * forces at start. What it refreshed is lost in this copy; nothing makes one.
 */
public final class Refresher {
    public final Lazy scope;

    public Refresher(Lazy scope) {
        this.scope = scope;
    }
}
