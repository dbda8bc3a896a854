/*
 * Abstract base for preference items that only forwards its key name to BaseItem.
 */
package unnamed;

public abstract class AbstractPrefItem extends BaseItem {

    public AbstractPrefItem(String keyName) {
        super(keyName);
    }

}
