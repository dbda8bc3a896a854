package unnamed;

import android.view.View;
import java.util.List;

/** A chip of the VOD library's toolbar: a click runs the action of the chip at its index (it clears that chip's filter). */
public final class ChipClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final List chips;

    public ChipClickListener(int index, int kind, List chips) {
        this.index = index;
        this.kind = kind;
        this.chips = chips;
    }

    @Override
    public final void onClick(View view) {
        ((FilterChip) chips.get(index)).action.invoke();
    }
}
