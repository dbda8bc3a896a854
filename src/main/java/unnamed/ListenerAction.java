package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks of the DefaultDialogConfig tree told apart by kind (28 a group title, 29 a row icon, 27 a row's option list).
 */
public final class ListenerAction implements Function1 {
    public final int kind;

    public ListenerAction(int kind) {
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
