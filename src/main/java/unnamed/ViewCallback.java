/*
 * Callbacks for a view being attached, being detached, and its state being cleared.
 */
package unnamed;

import android.view.View;

public interface ViewCallback {
    void onCleared();

    void onViewAttached(View view);

    void onViewDetached(View view);
}
