/*
 * Abstract source of a title and an ArrayList of items, supplied by subclasses.
 */
package unnamed;

import java.util.ArrayList;

public abstract class NamedItems {
    public abstract String getTitle();

    public abstract ArrayList getItems();
}
