/*
 * Marker subtype of the Android Menu interface, with no members of its own.
 */
package unnamed;

import android.view.Menu;

public interface ExtendedMenu extends Menu {
}
