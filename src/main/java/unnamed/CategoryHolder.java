package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/** A row of the sortable catalog's category list: the row is the category's label (vod_catalog_category / vod_catalog_chip). */
public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final TextView label;

    public CategoryHolder(View view) {
        super(view);
        this.label = (TextView) view;
    }
}
