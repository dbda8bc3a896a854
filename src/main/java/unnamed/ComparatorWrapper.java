/*
 * Adapts a two-argument function into a Comparator: compare returns the function's numeric result
 * as an int, and every kind value takes that same path.
 */
package unnamed;

import java.util.Comparator;

public final class ComparatorWrapper implements Comparator {
    public final Function22 selector;
    public final int kind;

    public ComparatorWrapper(final Function22 selector, final int kind) {
        this.kind = kind;
        this.selector = selector;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                // The sign of this number orders o before or after o2.
                return ((Number)this.selector.invoke(o, o2)).intValue();
            }
            case 0: {
                return ((Number)this.selector.invoke(o, o2)).intValue();
            }
        }
    }
}
