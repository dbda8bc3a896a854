/*
 * Binds one day cell of the guide. A click scans the show list, which is page adapter 3, for the
 * first programme starting exactly at the day's key time and selects it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Day entry of the day column: its long date; a click selects the day's first show. */
public final class ProgramBinder extends AbstractViewBinder<Holder2.CellHolder, Pair3> {
    public final Holder2 presenter;

    public ProgramBinder(Holder2 presenter) {
        super(presenter.rows.dayLayout, new CallbackDispatcher4(18, presenter));
        this.presenter = presenter;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        Holder2.CellHolder cell = (Holder2.CellHolder) holder;
        Pair3 day = (Pair3) item;
        // day.second is the displayed date text, and day.first is the time matched against
        // programme start times.
        cell.setTexts((CharSequence) day.second, null);
        cell.itemView.setOnClickListener(view -> {
            RowsPresenter rows = this.presenter.rows;
            DpadListController<Object> shows = rows.pageAdapters.get(3);
            // The show page may not exist yet, and then the click does nothing.
            if (shows != null) {
                for (Object show : shows.getItemsCopy()) {
                    // Matching is by exact equality of start time, so a day with no show starting
                    // at that instant selects nothing. Non-track items are skipped.
                    if (show instanceof MediaTrack2 && ((MediaTrack2) show).info.startTime == ((Number) day.first).longValue()) {
                        shows.findAndSelect(show, null);
                        // Stops at the first match, so only one show is selected.
                        return;
                    }
                }
            }
        });
    }
}
