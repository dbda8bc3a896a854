/*
 * Click handler that asks RetryController to retry, whichever view was clicked.
 */
package unnamed;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int[] counters = RetryController.counters;
        RetryController.retry();
    }
}
