/*
 * Holds one query string, set in the constructor and never changed.
 */
package unnamed;

public final class TitleQuery {
    public final String query;

    public TitleQuery(String str) {
        this.query = str;
    }
}
