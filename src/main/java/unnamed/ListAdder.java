/*
 * Works as a Function1 that appends its argument to a shared ArrayList and returns Unit. Mode 0
 * casts the argument to String first, so a non-String throws ClassCastException. Every other mode
 * adds the object as it is.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class ListAdder implements Function1 {
    public final int mode;
    public final ArrayList list;

    public ListAdder(int mode, ArrayList arrayList) {
        this.mode = mode;
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        ArrayList arrayList = this.list;
        switch (mode) {
            case 0:
                arrayList.add((String) obj);
                return Unit.INSTANCE;
            default:
                arrayList.add(obj);
                return Unit.INSTANCE;
        }
    }
}
