package unnamed;

import java.util.Map;

/**
 * Holds the builder's values under the TracerConfigKeys.PARAMS key, with priority fixed at -1.
 */
public final class TracerParams implements Provider3 {

    public final Map<String, String> values;
    public final int priority;

    public TracerParams(ParamsBuilder builder) {
        this.values = MapUtils.toMap(builder.values);
        this.priority = -1;
    }

    @Override
    public final Pipeline get() {
        return TracerConfigKeys.PARAMS;
    }
}
