package unnamed;

import android.view.View;

/** The more button of an airing row (shown in touch mode) opens that airing's menu, as a long press does. */
public final class RowMoreClickListener implements View.OnClickListener {
    public final int index;
    public final int kind;
    public final DialogController owner;

    public RowMoreClickListener(int index, int kind, DialogController owner) {
        this.index = index;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.showMenu(this.index);
    }
}
