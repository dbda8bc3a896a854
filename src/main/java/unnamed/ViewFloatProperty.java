package unnamed;

/**
 * Base for properties whose getters and setters cast the target to View, so their targets must be
 * Views.
 */
public abstract class ViewFloatProperty extends androidx.dynamicanimation.animation.FloatPropertyCompat<Object> {
    public ViewFloatProperty() {
        // The served FloatPropertyCompat takes a name, only for debugging; the copy gives none.
        super("");
    }
}
