package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Lost lambda: the default state text of a load report (ReportCallbacks gives kind 15 when mask
 * bit 4 is set, which no caller sets). Its body is lost: every kind throws.
 */
public final class StateTextLambda implements Function1 {
    public final int kind;

    public StateTextLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
