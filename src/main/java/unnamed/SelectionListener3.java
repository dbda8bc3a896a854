/*
 * Callbacks that receive lists of string items that were removed or selected.
 */
package unnamed;

import java.util.List;

public interface SelectionListener3 {
    public void onItemsRemoved(List<String> items);

    public void onItemsSelected(List<String> items);
}
