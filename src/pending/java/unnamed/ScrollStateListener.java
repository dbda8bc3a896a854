package unnamed;

import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Tree-observer removers, by kind (the partners of SwitchLambda's adders). Kind 13: removes the
 * scroll-changed listener SwitchLambda kind 21 added.
 */
public final class ScrollStateListener implements Function1 {
    public final int kind;
    public final Object target;

    public ScrollStateListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 13:
                ((ViewTreeObserver) obj).removeOnScrollChangedListener((ViewTreeObserver.OnScrollChangedListener) this.target);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
