/*
 * Holds a recent query text; equality and hash depend only on that text.
 */
package unnamed;

public final class RecentItem {
    public final String text;

    public RecentItem(String text) {
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuit; any other RecentItem compares by text.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof RecentItem)) {
            return false;
        } else {
            RecentItem recent = (RecentItem) obj;
            return ObjectUtils.equal(this.text, recent.text);
        }
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode();
    }

    @Override
    public final String toString() {
        return Keys.concat3("Recent(text=", this.text, ")");
    }
}
