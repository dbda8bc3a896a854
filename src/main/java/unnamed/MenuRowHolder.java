package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of a menu list that ConfigValueProvider kind 9 makes from a row view (no caller
 * builds that case); the adapter it served and the views it looked up are lost in this copy, so
 * it holds the row view only.
 */
public final class MenuRowHolder extends RecyclerView.ViewHolder {
    public MenuRowHolder(View view) {
        super(view);
    }
}
