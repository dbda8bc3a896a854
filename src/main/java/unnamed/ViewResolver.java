package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Hands the D-pad list's layout the views it lays out, one adapter position after the other
 * (AdapterViewResolver takes them from the RecyclerView's recycler).
 */
public interface ViewResolver {
    /** The view at the position; the position then moves on to the next one. */
    View resolveView(AdapterPosition position);

    /** Whether the position is inside the adapter's items. */
    boolean isValidPosition(AdapterPosition position, RecyclerView.State state);
}
