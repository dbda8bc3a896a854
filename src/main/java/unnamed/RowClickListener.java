package unnamed;

import android.view.View;

/** A click on an airing row of the programme card selects that airing: the description and the action buttons follow it. */
public final class RowClickListener implements View.OnClickListener {
    public final DialogController owner;
    public final int index;

    public RowClickListener(DialogController owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        DialogController owner = this.owner;
        owner.selectedIndex = this.index;
        owner.updateDescription();
        owner.buildButtons();
    }
}
