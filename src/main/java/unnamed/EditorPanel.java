package unnamed;

/**
 * A panel that edits the values of one config entry (SwitchFunctionAlt kind 7 stores a typed
 * value and redraws it); nothing in this copy makes one. Its drawing is lost, so refresh throws.
 */
public final class EditorPanel {
    /** The panel whose field is being edited, if any. */
    public static Object selected;

    public ConfigStore.Entry config;

    /** Marks which field is being edited (null: none). */
    public static void select(Object field) {
        selected = field;
    }

    public final void refresh() {
        throw new IllegalStateException("EditorPanel drawing is lost in this copy");
    }
}
