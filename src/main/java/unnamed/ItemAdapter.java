package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over a list of items of one kind; rows are holders of ListViewHolder. */
public abstract class ItemAdapter<T> extends RecyclerView.Adapter<ListViewHolder> {
    public List<T> items = new ArrayList<>();

    /** Shows items in place of the ones shown. */
    public final void setItems(List<T> items) {
        this.items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    /** A copy of the items shown now. */
    public final List<T> currentItems() {
        return new ArrayList<>(this.items);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
