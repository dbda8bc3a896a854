package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of a list row; rows with views of their own (recordings, radio stations) extend it. */
public class ListViewHolder extends RecyclerView.ViewHolder {
    public ListViewHolder(View itemView) {
        super(itemView);
    }
}
