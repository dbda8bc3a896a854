package unnamed;

/**
 * Base for properties whose getters and setters cast the target to View, so their targets must be
 * Views.
 */
public abstract class ViewFloatProperty extends BigIntegers {
    public ViewFloatProperty() {
        super(0);
    }
}
