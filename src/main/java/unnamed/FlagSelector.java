/*
 * Deferred getter over a KeyOptions: kind 0 yields source.removable, any other kind yields
 * source.enabled, and both are read at call time.
 */
package unnamed;

public final class FlagSelector implements Function0 {

    public final int kind;
    public final KeyOptions source;

    public FlagSelector(KeyOptions source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return this.source.removable;
        }
        return this.source.enabled;
    }
}
