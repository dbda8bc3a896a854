/*
 * An ItemFilter whose accepts and isReady both return the flag fixed at construction; the size
 * argument is ignored.
 */
package unnamed;

public final class ConstantBooleanPredicate implements ItemFilter {
    public final boolean enabled;

    public ConstantBooleanPredicate(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean accepts(Size size) {
        return this.enabled;
    }

    @Override
    public final boolean isReady() {
        return this.enabled;
    }
}
