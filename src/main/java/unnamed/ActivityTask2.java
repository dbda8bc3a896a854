/*
 * Deferred action whose mode is chosen by n: any nonzero n finishes the presenter's activity and
 * returns Unit, while zero returns the presenter's view width and height, each cast to int, as a
 * Pair3.
 */
package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.VodPlayPresenter;

public final class ActivityTask2 implements Function0 {
    public final int n;
    public final VodPlayPresenter presenter;

    public ActivityTask2(VodPlayPresenter presenter, int n) {
        this.n = n;
        this.presenter = presenter;
    }

    @Override public final Object invoke() {
        int n = this.n;
        VodPlayPresenter owner = this.presenter;
        if (n != 0) {
            owner.activity.finish();
            return Unit.INSTANCE;
        } else {
            Integer width = (int) owner.viewWidth;
            Integer height = (int) owner.viewHeight;
            return new Pair3(width, height);
        }
    }
}
