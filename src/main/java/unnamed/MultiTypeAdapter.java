/*
 * RecyclerView adapter that shows a mixed list, keeping the data in items and one TypeBinding per
 * view type in bindings. A row's view type is the index of the first binding that accepts its
 * item. onCreateViewHolder inflates that binding's layout and lets its binder build the holder.
 * onBindViewHolder and onViewRecycled find the binder again by the same index. Callers fill both
 * public lists directly, and the order of bindings decides which binding wins.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class MultiTypeAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<Object> items;
    public final ArrayList<TypeBinding> bindings;

    /**
     * Both lists start empty; initialCapacity is not applied to either of them.
     */
    public MultiTypeAdapter(int initialCapacity) {
        super();
        this.items = new ArrayList<>();
        this.bindings = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        for (int i = 0, size = bindings.size(); i < size; i++) {
            TypeBinding binding = bindings.get(i);
            // A binding with a null type accepts every item, including null items, while a typed
            // binding never matches null. With bindings [String, null], an Integer item fails
            // index 0 and returns 1.
            if (binding.type == null || (item != null && binding.type.isInstance(item))) {
                return i;
            }
        }
        // When nothing matches, the first binding is used.
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {

        TypeBinding<Object> binding =
                (TypeBinding<Object>) bindings.get(viewType);

        AbstractViewBinder<?, Object> viewBinder = binding.binder;

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        View view = layoutInflater.inflate(
                viewBinder.layoutRes,
                parent,
                false
        );

        // 默认支持焦点
        view.setFocusable(true);
        // Focusable in touch mode and clickable as well, so every inflated row can take focus and
        // clicks whatever its layout sets.
        view.setFocusableInTouchMode(true);
        view.setClickable(true);

        return viewBinder.createHolder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position) {

        // The type is computed again from the item instead of read from the holder, so it agrees
        // with creation only while the item at that position keeps a matching class.
        int viewType = getItemViewType(position);

        TypeBinding<Object> binding =
                (TypeBinding<Object>) bindings.get(viewType);

        Object item = items.get(position);

        binding.binder.bind(holder, item);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        int viewType = holder.getItemViewType();
        // The range check skips the recycle callback when the holder's type has no binding at that
        // index.
        if (viewType >= 0 && viewType < bindings.size()) {
            bindings.get(viewType).binder.onRecycle(holder);
        }
    }
}
