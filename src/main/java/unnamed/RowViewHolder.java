/*
 * Keeps the views of one programme row, looked up once when the holder is created.
 * DialogController's row binder then fills the day, time, name, state, more view and progress bar
 * on each bind without searching again.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import studio.daldefen.ottnavigator.R;

public final class RowViewHolder extends RecyclerView.ViewHolder {
    public final TextView dayView;
    public final TextView timeView;
    public final TextView nameView;
    public final TextView stateView;
    public final View moreView;
    public final ProgressBar progressView;

    public RowViewHolder(View view) {
        super(view);
        this.dayView = (TextView) view.findViewById(R.id.prog_row_day);
        this.timeView = (TextView) view.findViewById(R.id.prog_row_time);
        this.nameView = (TextView) view.findViewById(R.id.prog_row_name);
        this.stateView = (TextView) view.findViewById(R.id.prog_row_state);
        this.moreView = view.findViewById(R.id.prog_row_more);
        this.progressView = (ProgressBar) view.findViewById(R.id.prog_row_progress);
    }
}
