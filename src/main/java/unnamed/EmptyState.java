/*
 * State holder with no target node and an enabled flag fixed at construction. toString renders it
 * as Empty{Active} or Empty{New}.
 */
package unnamed;

public final class EmptyState implements StateHolder2 {
    public final boolean active;

    public EmptyState(boolean z) {
        this.active = z;
    }

    @Override
    public TrueFlagNode getTarget() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return this.active;
    }

    public final String toString() {
        StringBuilder out = new StringBuilder("Empty{");
        out.append(this.active ? "Active" : "New");
        out.append('}');
        return out.toString();
    }
}
