package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Items of a list dialog (BrowserDialog). The subclass loads them between start and stop and hands
 * them over through section (title, items, selected item); its view holder factory makes and binds
 * the rows. The dialog sets the click, long-click and focus handlers and the stop and release
 * actions.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function0 callback;
    /** Whether the list offers a setup menu (showSetupDialog). */
    public final boolean hasSetup;

    public Function1 onItemClick;
    public Function1 onItemLongClick;
    public Function1 onItemFocus;
    public Function0 stopAction = () -> Unit.INSTANCE;
    public Function0 releaseAction = () -> Unit.INSTANCE;

    public CharSequence title;
    public List<T> items = Collections.emptyList();
    public T selected;
    private ViewHolderFactory<?, T> factory;

    /** Takes the title, the items and the item to select, and shows them. */
    public final SectionState section = (title, items, selected) -> {
        this.title = (CharSequence) title;
        this.items = (List<T>) items;
        this.selected = (T) selected;
        notifyDataSetChanged();
        return Unit.INSTANCE;
    };

    public BaseAdapter(Function0 callback, boolean hasSetup) {
        this.callback = callback;
        this.hasSetup = hasSetup;
    }

    public abstract void start();

    public abstract void stop();

    public abstract ViewHolderFactory<?, T> createViewHolderFactory();

    public abstract void onItemClick(Object item);

    /** A long press on an item (the rows' long-click listener): handed to onItemLongClick when set. */
    public void onItemLongClick(Object item) {
        if (onItemLongClick != null) {
            onItemLongClick.invoke(item);
        }
    }

    public boolean hasHeader() {
        return true;
    }

    /** Adds the list's setup entries to builder; lists with hasSetup override it. */
    public void showSetupDialog(DialogBuilder builder) {
    }

    public final ViewHolderFactory<?, T> getFactory() {
        if (factory == null) {
            factory = createViewHolderFactory();
        }
        return factory;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderFactory<?, T> f = getFactory();
        View view = LayoutInflater.from(parent.getContext()).inflate(f.getLayoutRes(), parent, false);
        return f.createHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        getFactory().bindUnchecked(holder, items.get(position));
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        getFactory().unbindHolder(holder);
    }
}
