/*
 * Function1 dispatched on kind, but the switch has no cases, so every invoke throws
 * IllegalStateException naming the kind.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Option list of the displayed-value stream row (kind 7).
 */
public final class FullStreamInfoViewFactory implements Function1 {
    public final int kind;

    public FullStreamInfoViewFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // With only a default branch, any kind, including 7, ends here.
        switch (this.kind) {
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
