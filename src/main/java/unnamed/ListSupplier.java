package unnamed;

import java.util.List;

/**
 * Supplies its list of names (the player packages AppStd.setUp lists) to a lazy holder.
 */
public final class ListSupplier implements Function0 {
    public final int kind;
    public final List<String> list;

    public ListSupplier(int kind, List<String> list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke() {
        return list;
    }
}
