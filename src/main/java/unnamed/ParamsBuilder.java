package unnamed;

import java.util.LinkedHashMap;

/**
 * Insertion-ordered parameter map. build() wraps it in a TracerParams.
 */
public final class ParamsBuilder {

    public final LinkedHashMap values = new LinkedHashMap<>();

    public final TracerParams build() {
        return new TracerParams(this);
    }

}
