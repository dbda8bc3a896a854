/*
 * Tests a SortOrderMenu's settings, ignoring the argument: kind 0 is true when SearchHosts.find
 * returns null for them, other kinds are true when they are not hidden.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FlagPredicate2 implements Function1 {
    public final int kind;
    public final SortOrderMenu menu;

    public FlagPredicate2(SortOrderMenu sortOrderMenu, int i) {
        this.kind = i;
        this.menu = sortOrderMenu;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(SearchHosts.find(this.menu.settings) == null);
            default:
                return Boolean.valueOf(!this.menu.settings.hidden);
        }
    }
}
