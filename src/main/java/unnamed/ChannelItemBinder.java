package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Channel cell of the live list: its name and the show on now; a click hands it to the presenter. */
public final class ChannelItemBinder extends AbstractViewBinder<Holder2.CellHolder, Channel2> {
    public final Holder2 presenter;

    public ChannelItemBinder(Holder2 presenter) {
        super(presenter.rows.channelLayout, new CallbackDispatcher4(18, presenter));
        this.presenter = presenter;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        Holder2.CellHolder cell = (Holder2.CellHolder) holder;
        Channel2 channel = (Channel2) item;
        MediaTrack2 now = Holder2.currentShow(channel);
        cell.setTexts(channel.displayName(), now != null ? now.getTitle() : null);
        cell.itemView.setOnClickListener(new ViewClickListener(this.presenter, channel, 6));
    }
}
