package studio.daldefen.ottnavigator.ui.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of a plain item row; recyclable tells the adapter whether the row may be reused. */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView, boolean recyclable) {
        super(itemView);
        setIsRecyclable(recyclable);
    }
}
