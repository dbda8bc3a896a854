/*
 * Predicate over EpgProgram returning true when startTime reaches maxSize or endTime reaches
 * maxDuration.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LimitReachedPredicate implements Function1 {

    public final long maxSize;
    public final long maxDuration;

    public LimitReachedPredicate(long maxSize, long maxDuration) {
        this.maxSize = maxSize;
        this.maxDuration = maxDuration;
    }

    @Override
    public Object invoke(Object o) {
        EpgProgram it = (EpgProgram) o;
        // Both bounds are inclusive, e.g. startTime equal to maxSize already yields true.
        return it.startTime >= maxSize || it.endTime >= maxDuration;
    }
}
