/*
 * A java.security.Permission whose identity is a set of names, seeded with its own name, that
 * grants another such permission when the two share a name or this set holds all of its names.
 */
package unnamed;

import java.security.Permission;
import java.util.HashSet;

public final class NameSetPermission extends Permission {
    public final HashSet names;

    public NameSetPermission(String permName) {
        super(permName);
        this.names = new HashSet();
        this.names.add(permName);
    }

    @Override
    public final String getActions() {
        return this.names.toString();
    }

    @Override
    public final boolean implies(Permission perm) {
        if (perm instanceof NameSetPermission) {
            NameSetPermission other = (NameSetPermission) perm;
            // Either test alone grants: equal names, or a subset, such as {a, b} implying {a}.
            if (!getName().equals(other.getName()) && !this.names.containsAll(other.names)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof NameSetPermission) {
            NameSetPermission nameSetPermission = (NameSetPermission) obj;
            // Only the sets are compared, consistent with hashCode.
            if (this.names.equals(nameSetPermission.names)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.names.hashCode();
    }
}
