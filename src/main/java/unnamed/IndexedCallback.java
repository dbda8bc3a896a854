package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lambdas merged into one class, chosen by kind: kind 0 is the "load categories" button of a
 * reload report (an activity action), kind 23 the on-shown callback of the live fragment opened
 * from a launcher group, kind 26 a dialog callback. No kind's body is held by this version.
 */
public final class IndexedCallback implements Function0<kotlin.Unit>, Function1<Object, kotlin.Unit> {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final kotlin.Unit invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }

    @Override
    public final kotlin.Unit invoke(Object arg) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
