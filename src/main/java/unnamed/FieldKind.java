package unnamed;

/** How a field of a FieldEditorFragment is edited: free text, or one of the field's options. */
public enum FieldKind {
    TEXT,
    CHOICE
}
