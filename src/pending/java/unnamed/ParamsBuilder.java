package unnamed;

import java.util.LinkedHashMap;

/**
 * Insertion-ordered parameter map. build() wraps it in a ParamsHolder.
 */
public final class ParamsBuilder {

    public final LinkedHashMap values = new LinkedHashMap<>();

    public final ParamsHolder build() {
        return new ParamsHolder(this);
    }

}
