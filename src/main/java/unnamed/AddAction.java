package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Store transform: the list with one more entry at its end. */
public final class AddAction implements Function1 {
    public final int kind;
    public final Object item;

    public AddAction(int kind, Object item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList list = new ArrayList((List) obj);
        list.add(this.item);
        return list;
    }
}
