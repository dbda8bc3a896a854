/*
 * Any click calls RetryController.retry with null, whatever view was clicked.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        RetryController.retry(null);
    }
}
