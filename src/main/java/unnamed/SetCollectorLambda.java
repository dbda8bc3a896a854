package unnamed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 1: collects each channel it is handed into the set (the channels of one account). */
public final class SetCollectorLambda implements Function1 {
    public final int kind;
    public final Set set;

    public SetCollectorLambda(int kind, Set set) {
        this.kind = kind;
        this.set = set;
    }

    @Override
    public final Object invoke(Object item) {
        this.set.add(item);
        return Unit.INSTANCE;
    }
}
