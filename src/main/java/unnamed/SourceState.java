package unnamed;

import java.util.LinkedHashSet;

public final class SourceState {
    public String type;

    /**
     * Formats already attempted, in insertion order, so each fallback is tried once.
     */
    public final LinkedHashSet<SourceType> triedTypes = new LinkedHashSet<>();

    public SourceState(String type, int defaults) {
        // Bit 1 of the mask selects the default type (none)
        this.type = (defaults & 1) != 0 ? null : type;
    }

}
