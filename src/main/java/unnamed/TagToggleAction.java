package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lambdas merged into one class, chosen by kind. Kind 12 is RowsPresenter.bindItems' fallback
 * position: the position of the show playing on the channel in the bound items. Kind 6 runs once
 * the portrait player panel is laid out (TaskRunnable 0) with the screen place of the channel row
 * the player was opened from (intent "_panel_row": its top and height): the panel comes in from
 * that place. What the original did there is lost; the slide-in is guessed.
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
            case 6: {
                PlayerPanel panel = (PlayerPanel) this.first;
                List row = (List) this.third;
                int[] location = new int[2];
                panel.panelView.getLocationOnScreen(location);
                panel.panelView.setTranslationY(((Number) row.get(0)).intValue() - location[1]);
                panel.panelView.animate().translationY(0f).setDuration(250L).start();
                return Unit.INSTANCE;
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
