package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/** A ViewHolderFactory with a fixed row layout and a function that makes the holder for a row view. */
public abstract class AbstractViewBinder<VH extends RecyclerView.ViewHolder, T> implements ViewHolderFactory<VH, T> {
    public final int layoutRes;
    public final Function1 holderFactory;

    public AbstractViewBinder(int layoutRes, Function1 holderFactory) {
        this.layoutRes = layoutRes;
        this.holderFactory = holderFactory;
    }

    public abstract void bind(RecyclerView.ViewHolder holder, Object item);

    /** Partial rebind (the item changed in place); a full bind unless the binder does less. */
    public void bindDefault(RecyclerView.ViewHolder holder, Object item) {
        bind(holder, item);
    }

    public void onRecycle(RecyclerView.ViewHolder holder) {
    }

    @Override
    public int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        return (RecyclerView.ViewHolder) this.holderFactory.invoke(view);
    }

    @Override
    public void bindUnchecked(RecyclerView.ViewHolder holder, Object item) {
        bind(holder, item);
    }

    @Override
    public void bindItem(VH holder, T item) {
        bind(holder, item);
    }

    @Override
    public void unbindHolder(RecyclerView.ViewHolder holder) {
        onRecycle(holder);
    }
}
