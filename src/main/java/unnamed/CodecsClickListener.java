package unnamed;

import android.view.View;
import android.view.ViewGroup;

// Click listeners, by kind. Kind 4: a click on the radio card (RadioCardView) closes it: its
// clock and waves stop, and the card leaves the screen.
public final class CodecsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CodecsClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 4: {
                RadioCardView card = (RadioCardView) this.target;
                card.isStopped = true;
                ViewGroup parent = (ViewGroup) card.container.getParent();
                if (parent != null) {
                    parent.removeView(card.container);
                }
                break;
            }
            default:
                break;
        }
    }
}
