package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Catalog view-option callbacks told apart by kind, with a text and a flag: 1 the vertical-gallery
 * row's option list (text: the row's label, flag: touch mode).
 */
public final class SummaryFunction implements Function1 {
    public final Object payload;
    public final boolean flag;
    public final int kind;

    public SummaryFunction(Object payload, boolean flag, int kind) {
        this.payload = payload;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
