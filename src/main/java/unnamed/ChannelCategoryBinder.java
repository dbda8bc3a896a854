package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Category cell of the live list: its name; a click opens its channels, a long press its options. */
public final class ChannelCategoryBinder extends AbstractViewBinder<Holder2.CellHolder, ChannelGroup> {
    public final Holder2 presenter;

    public ChannelCategoryBinder(Holder2 presenter) {
        super(presenter.rows.categoryLayout, new CallbackDispatcher4(18, presenter));
        this.presenter = presenter;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        Holder2.CellHolder cell = (Holder2.CellHolder) holder;
        ChannelGroup group = (ChannelGroup) item;
        cell.setTexts(group.name, null);
        cell.itemView.setOnClickListener(new ViewClickListener(this.presenter, group, 6));
        cell.itemView.setOnLongClickListener(new LongClickHandler4(this.presenter, group, 2));
    }
}
