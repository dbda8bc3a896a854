package unnamed;

import kotlin.jvm.functions.Function1;

/** Channels that already have a number (1 and up). */
public final class NumberedFilter implements Function1<Object, Boolean> {
    @Override
    public final Boolean invoke(Object channel) {
        return ((Channel2) channel).number > 0;
    }
}
