/*
 * A one-argument callback whose work is picked by the kind given when it is built; invoke switches
 * on that kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Option list of the internal-value stream row (kind 3).
 */
public final class StreamInfoViewFactory implements Function1 {
    public final int kind;

    public StreamInfoViewFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // The switch has no case labels, so invoke throws IllegalStateException naming the kind
        // for every kind and never reads its argument.
        switch (this.kind) {
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
