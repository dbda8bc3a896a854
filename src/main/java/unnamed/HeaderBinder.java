package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Any other entry of the live list (the way back up): its text; a click goes one level up. */
public final class HeaderBinder extends AbstractViewBinder<Holder2.CellHolder, Object> {
    public final Holder2 presenter;

    public HeaderBinder(Holder2 presenter) {
        super(presenter.rows.backLayout, new CallbackDispatcher4(18, presenter));
        this.presenter = presenter;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        Holder2.CellHolder cell = (Holder2.CellHolder) holder;
        cell.setTexts(String.valueOf(item), null);
        cell.itemView.setOnClickListener(view -> this.presenter.goBack(false));
    }
}
