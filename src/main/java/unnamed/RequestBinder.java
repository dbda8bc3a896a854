package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Show cell of the live list: start time and title. A click plays it (from the archive once it
 * has ended) or sets a reminder for a future show; a long press shows its details.
 */
public final class RequestBinder extends AbstractViewBinder<Holder2.CellHolder, MediaTrack2> {
    public final Holder2 presenter;

    public RequestBinder(Holder2 presenter) {
        super(presenter.rows.showLayout, new CallbackDispatcher4(18, presenter));
        this.presenter = presenter;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        Holder2.CellHolder cell = (Holder2.CellHolder) holder;
        MediaTrack2 track = (MediaTrack2) item;
        cell.setTexts(track.getTitle(), TimeFormatUtils.formatHourMinute(track.info.startTime, TimeFormatUtils.use12HourClock));
        cell.itemView.setOnClickListener(new ClickDispatcher2(this.presenter, track, 3));
        cell.itemView.setOnLongClickListener(new ViewLongClickListener(this.presenter, track, 2));
    }
}
