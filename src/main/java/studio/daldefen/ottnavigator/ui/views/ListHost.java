package studio.daldefen.ottnavigator.ui.views;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view that shows a list whose first rows are not items (PostedUpdate focuses the item at a
 * position by adding positionOffset to it).
 */
public class ListHost {
    public RecyclerView listView;
    public int positionOffset;
}
