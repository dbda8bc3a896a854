/*
 * Predicate that is true for any object that is not null, with a cast to MediaRoute2Info first;
 * the and, negate and or methods just call the interface defaults.
 */
package unnamed;

import android.media.MediaRoute2Info;

import java.util.Objects;

import java.util.function.Predicate;

public final class NonNullRoutePredicate implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // The cast throws for a non-null object of another type.
        return Objects.nonNull((MediaRoute2Info) obj);
    }
}
