package unnamed;

import android.view.View;

/** The holder of an info list row (MappingFunction kind 16). */
public final class InfoViewHolder extends ListViewHolder {
    public InfoViewHolder(View itemView) {
        super(itemView);
    }
}
