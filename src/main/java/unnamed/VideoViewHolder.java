package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Passes the item view unchanged to the view holder.
     */
    public VideoViewHolder(final View view) {
        super(view);
    }
}
