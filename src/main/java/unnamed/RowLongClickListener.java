package unnamed;

import android.view.View;

/** A long press on an airing row of the programme card opens that airing's menu, as a held select key does. */
public final class RowLongClickListener implements View.OnLongClickListener {
    public final DialogController owner;
    public final int index;

    public RowLongClickListener(DialogController owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.owner.showMenu(this.index);
        return true;
    }
}
