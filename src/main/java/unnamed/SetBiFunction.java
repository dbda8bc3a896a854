/*
 * Adapts a TaskDispatcher2 to BiFunction: apply hands both arguments to invoke and casts the
 * result to Set, so a non-Set result throws ClassCastException; andThen uses the interface
 * default.
 */
package unnamed;

import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class SetBiFunction implements BiFunction
{

    public final TaskDispatcher2 function_;


    public SetBiFunction(final TaskDispatcher2 function2) {
            super(); 
        this.function_ = function2;
    }


    public BiFunction andThen(final Function function) {
        return BiFunction.super.andThen(function);
    }


    @Override
    public final Object apply(final Object o, final Object o2) {
        return (Set)this.function_.invoke(o, o2);
    }
}
