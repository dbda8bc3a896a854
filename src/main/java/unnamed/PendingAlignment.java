/*
 * Immutable record of a view, an optional child view and a sign, with equals, hashCode and
 * toString over all three. view is dereferenced in equals and hashCode, so a null view throws
 * there, while childView may be null and is compared null-safely.
 */
package unnamed;

import android.view.View;

public final class PendingAlignment {
    public final View childView;
    public final View view;
    public final int sign;

    public PendingAlignment(View view, View childView, int sign) {
        this.view = view;
        this.childView = childView;
        this.sign = sign;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingAlignment)) {
            return false;
        }
        PendingAlignment that = (PendingAlignment) other;
        if (!view.equals(that.view)) {
            return false;
        }
        if (!ObjectUtils.areEqual(childView, that.childView)) {
            return false;
        }
        return sign == that.sign;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (view * 31 + child) * 31 + sign, using 0 for a null child; e.g.
        // hashes 2 and 3 with sign 1 give (62 + 3) * 31 + 1 = 2016.
        int hash = view.hashCode() * 31;
        View child = childView;
        return ((hash + (child == null ? 0 : child.hashCode())) * 31) + sign;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PendingAlignment(view=").append(view).append(", childView=").append(childView).append(", sign=");
        return StringBuilders.appendWithSuffix(sb, sign, ")");
    }
}
