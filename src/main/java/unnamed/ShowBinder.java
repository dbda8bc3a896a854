package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Day heading among the shows of a channel: the long date of the shows below it. */
public final class ShowBinder extends AbstractViewBinder<Holder2.CellHolder, Pair3> {
    public final Holder2 presenter;

    public ShowBinder(Holder2 presenter) {
        super(presenter.rows.dayLayout, new CallbackDispatcher4(18, presenter));
        this.presenter = presenter;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        Holder2.CellHolder cell = (Holder2.CellHolder) holder;
        cell.setTexts((CharSequence) ((Pair3) item).second, null);
    }
}
