/*
 * Hands out RecyclerView item views by adapter position. resolveView fetches the view at
 * position.index from the Recycler and then advances the position, so successive calls walk
 * forward. isValidPosition checks that a Recycler is set and that the index lies in [0, item
 * count).
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterViewResolver implements ViewResolver {
    public RecyclerView.Recycler adapter;

    @Override
    public final View resolveView(AdapterPosition position) {
        // A null Recycler goes to Checks.fail; null is returned only if that call returns.
        RecyclerView.Recycler adapter = this.adapter;
        if (adapter != null) {
            View view = adapter.getViewForPosition(position.index);
            position.advance();
            return view;
        }
        Checks.fail("Required value was null.");
        return null;
    }

    @Override
    public final boolean isValidPosition(AdapterPosition position, RecyclerView.State state) {
        if (adapter == null) {
            return false;
        }
        int index = position.index;
        return 0 <= index && index < state.getItemCount();
    }

}
