package unnamed;

import java.util.Map;

/**
 * Holds the builder's values under the ConfigKeys.PARAMS key, with priority fixed at -1.
 */
public final class ParamsHolder implements Provider3 {

    public final Map<String, String> values;
    public final int priority;

    public ParamsHolder(ParamsBuilder builder) {
        this.values = MapHelpers.toMap(builder.values);
        this.priority = -1;
    }

    @Override
    public final Pipeline get() {
        return ConfigKeys.PARAMS;
    }
}
