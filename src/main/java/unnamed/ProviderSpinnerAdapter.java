/*
 * Spinner adapter that can refresh its items and supply a drop-down theme.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.SpinnerAdapter;

public interface ProviderSpinnerAdapter extends SpinnerAdapter {
    void refreshItems();

    Resources.Theme getDropDownViewTheme();
}
