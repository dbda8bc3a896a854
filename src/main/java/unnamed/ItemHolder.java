/*
 * Holds one mutable HolderItem list, empty when the holder is created.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
   public final ArrayList<HolderItem> items = new ArrayList<>();
}
