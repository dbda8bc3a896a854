package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lambdas merged into one class, chosen by kind. Kind 12 is RowsPresenter.bindItems' fallback
 * position: the position of the show playing on the channel in the bound items.
 */
public final class TagToggleAction implements Function0<Object>, Function1<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TagToggleAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 12: {
                RowsPresenter presenter = (RowsPresenter) this.first;
                List items = (List) this.second;
                Object playing = presenter.findPlayingItem((Channel2) this.third, items);
                return Integer.valueOf(playing == null ? -1 : items.indexOf(playing));
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public final Object invoke(Object arg) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
