package studio.daldefen.ottnavigator.ui.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row holder over its root view; subclasses look their child views up once. */
public abstract class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View root) {
        super(root);
    }
}
