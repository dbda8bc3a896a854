/*
 * Callbacks for creating, preparing and inflating a Menu, and for reacting to a selected MenuItem.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuCallback {
    void onCreateMenu(Menu menu);
    void onPrepareMenu(Menu menu);
    boolean onMenuItemSelected(MenuItem item);
    void onInflateMenu(Menu menu, MenuInflater inflater);
}
