package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class BaseSizedCollection extends AbstractCollection implements Collection, g52 {
    @Override
    public final int size() {
        return ((sf2) this).b.j;
    }
}
