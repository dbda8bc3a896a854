/*
 * Predicate over VisibleItemInfo that accepts visible items and, when testFavoriteFlag is false,
 * rejects favorite ones as well.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class VisibleItemPredicate implements Function1 {
    public VisibleItemPredicate(boolean testFavoriteFlag) {
        this.testFavoriteFlag = testFavoriteFlag;
    }

    @Override
    public final Object invoke(Object o) {
        VisibleItemInfo info = (VisibleItemInfo) o;
        return info.visible && (this.testFavoriteFlag || !info.favorite);
    }

    public final boolean testFavoriteFlag;
}
