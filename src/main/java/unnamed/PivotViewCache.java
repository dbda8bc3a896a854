/*
 * Hands out cached view holders during a layout pass, keyed by layout position in a sparse int
 * map. replaceAll fills the cache from a holder list, and findClosestHolder picks the holder at
 * the state's current position or the nearest one ahead of it. obtainView returns that holder's
 * view and advances the state to the next cached position, while storeView rekeys a holder to the
 * current position. Removals mark slots with the DELETED marker and set garbage instead of
 * shifting the arrays.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class PivotViewCache implements ViewProvider {

    @NonNull
    public final IntSparseMap cache = new IntSparseMap(0);

    /**
     * Returns the item view of the cached holder closest to the current position
     * and drops the cache entry of the current position
     *
     * @param state state of the current pass
     * @return item view of the closest holder
     */
    @Override // unnamed.ViewProvider
    public final View obtainView(@NonNull LayoutState state) {
        RecyclerView.ViewHolder holder = findClosestHolder(state);
        if (holder == null) {
            ActionDispatcher4.throwIllegalState();
            return null;
        }
        // Removes the entry keyed by the current position, which differs from the returned
        // holder's key when there was no exact match.
        int index = SparseArrays.binarySearch(cache.keys, cache.count, state.currentPosition);
        if (index >= 0) {
            Object[] values = cache.values;
            Object value = values[index];
            Object deleted = SparseArrays.DELETED;
            if (value != deleted) {
                values[index] = deleted;
                cache.garbage = true;
            }
        }
        // Points currentPosition at the next cached holder, or at NO_POSITION when none is found,
        // so the caller knows where cached views continue.
        updateTargetPosition(state);
        return holder.itemView;
    }

    /**
     * Moves the holder closest to the current position to the key of the current position
     *
     * @param state state of the current pass
     * @return true if a holder was moved, false otherwise
     */
    @Override // unnamed.ViewProvider
    public final boolean storeView(@NonNull LayoutState state, @NonNull RecyclerView.State child) {
        if (cache.size() == 0) {
            return false;
        }
        RecyclerView.ViewHolder closest = findClosestHolder(state);
        if (closest != null) {
            int layoutPosition = closest.getLayoutPosition();
            // The holder's old key is cleared before reinserting, so one holder is never stored
            // under two positions.
            int index = SparseArrays.binarySearch(cache.keys, cache.count, layoutPosition);
            if (index >= 0) {
                Object[] values = cache.values;
                Object value = values[index];
                Object deleted = SparseArrays.DELETED;
                if (value != deleted) {
                    values[index] = deleted;
                    cache.garbage = true;
                }
            }
            cache.insert(state.currentPosition, closest);
            return true;
        }
        return false;
    }

    @Nullable
    public final RecyclerView.ViewHolder findClosestHolder(@NonNull LayoutState state) {
        // An exact match on the current position wins without scanning.
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) cache.get(state.currentPosition);
        if (holder != null) {
            return holder;
        }
        RecyclerView.ViewHolder closest = null;
        int rawDistance = Integer.MAX_VALUE;
        int size = this.cache.size();
        for (int i = 0; i < size; i++) {
            int key = this.cache.keyAt(i);
            RecyclerView.ViewHolder otherHolder = (RecyclerView.ViewHolder) this.cache.valueAt(i);
            // Signing by the item direction skips entries behind the pass: at position 10 with
            // sign +1, keys 8, 12 and 15 give -2, 2 and 5, so key 12 is chosen.
            int distance = (key - state.currentPosition)
                    * DispatchingAction.mapModeToSign(state.itemDirection);
            if (distance < 0) {
                continue;
            }
            // Strict less-than keeps the first entry found when two distances tie.
            if (distance < rawDistance) {
                closest = otherHolder;
                rawDistance = distance;
            }
        }
        return closest;
    }

    public final void updateTargetPosition(@NonNull LayoutState state) {
        RecyclerView.ViewHolder closest = findClosestHolder(state);
        if (closest == null) {
            state.currentPosition = RecyclerView.NO_POSITION;
            return;
        }
        state.currentPosition = closest.getLayoutPosition();
    }

    public final void replaceAll(@Nullable List<? extends RecyclerView.ViewHolder> newList) {
        int count = cache.count;
        Object[] values = cache.values;
        // Values are nulled so the dropped holders can be collected; the keys can stay, since
        // count 0 hides them.
        for (int i = 0; i < count; i++) {
            values[i] = null;
        }
        cache.count = 0;
        cache.garbage = false;
        // A null list leaves the cache empty.
        if (newList == null) {
            return;
        }
        for (RecyclerView.ViewHolder holder : newList) {
            // Holders of removed items are not cached
            final RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            if (!lp.isItemRemoved()) {
                cache.insert(holder.getLayoutPosition(), holder);
            }
        }
    }

}
