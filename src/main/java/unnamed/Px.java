/*
 * A strictly positive pixel size whose equality, hash code and text all come from that single
 * value.
 */
package unnamed;

public final class Px extends Dimension {
    public final int px;

    /**
     * Zero or negative values throw IllegalArgumentException, so an instance always holds px of at
     * least 1.
     */
    public Px(int px) {
        this.px = px;
        if (px <= 0) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Px) {
            return this.px == ((Px) obj).px;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.px;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.px);
    }
}
