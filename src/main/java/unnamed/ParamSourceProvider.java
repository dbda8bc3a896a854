package unnamed;

import java.util.HashMap;

/**
 * A source whose link is split into request parameters (ActionTask kind 8): the base link, the
 * query value and the extra query value, under the keys below.
 */
public final class ParamSourceProvider {
    public static final String SOURCE_KEY = "source";
    public static final String QUERY_KEY = "query";
    public static final String EXTRA_QUERY_KEY = "extra_query";

    public final HashMap params = new HashMap();
}
