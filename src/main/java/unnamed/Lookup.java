package unnamed;

import java.util.Set;

/**
 * An entry that LookupTable finds by one of its keys (the other copy of the catch-up mode lookup;
 * CatchupMode.LookupTable is the one the program uses). The entries and their keys are lost in
 * this copy: reading them refuses.
 */
public final class Lookup {
    public static final Logger5 descriptors = new Logger5(() -> {
        throw new IllegalStateException("the lookup entries are lost in this copy");
    });

    public final Set<String> keys;

    public Lookup(Set<String> keys) {
        this.keys = keys;
    }
}
