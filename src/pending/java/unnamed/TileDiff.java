package unnamed;

import kotlin.jvm.functions.Function1;

/** Item keys of the catalog's tile grid, by kind. Kind 18: a tile is known by its rank. */
public final class TileDiff implements Function1 {
    public final int kind;
    public final Object target;

    public TileDiff(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 18:
                return Integer.valueOf(((VodRow) obj).rank);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
