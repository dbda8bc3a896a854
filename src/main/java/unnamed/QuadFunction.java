package unnamed;

import kotlin.Function;

public interface QuadFunction extends Function {
    Object combine(Object i, Object j, Object k, Object l);
}
