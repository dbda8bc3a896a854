package unnamed;

/**
 * Names a curve in CurveRegistry: its object identifier, as a dotted string. Two identifiers with
 * the same string are equal, so one can be looked up by another instance.
 */
public final class CurveIdentifier {
    public final String id;

    public CurveIdentifier(String id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof CurveIdentifier && ((CurveIdentifier) other).id.equals(this.id);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    @Override
    public final String toString() {
        return this.id;
    }
}
