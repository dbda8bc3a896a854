/*
 * Callback contract for adding and removing consumers that receive Integer values.
 */
package unnamed;

import androidx.core.util.Consumer;

public interface CounterListener {
    void onAdded(Consumer<Integer> holder);
    void onRemoved(Consumer<Integer> holder);
}
