package unnamed;

import androidx.recyclerview.widget.RecyclerView;

// Told by FocusTracker3 which holder (and position) is selected; null and -1 when none is.
public interface FocusListener {
    void onHolderSelected(RecyclerView.ViewHolder holder, int position);
}
