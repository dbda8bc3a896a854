package unnamed;

import android.view.View;

/** The holder of a popup list row (MappingFunction kind 12). */
public final class PopupViewHolder extends ListViewHolder {
    public PopupViewHolder(View itemView) {
        super(itemView);
    }
}
