package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function from a value to a value (an accessor or a label). */
public interface ValueFunction extends Function1<Object, Object> {
    @Override
    Object invoke(Object value);
}
