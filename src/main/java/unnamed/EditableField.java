package unnamed;

import java.util.Map;

/**
 * One field a FieldEditorFragment edits: the tag of its row view, how it is edited, its title and,
 * for a choice, the options (value to label).
 */
public final class EditableField {
    public final String tag;
    public final FieldKind kind;
    public final Function0<String> title;
    public final Function0<Map<String, String>> options;

    public EditableField(String tag, FieldKind kind, Function0<String> title, Function0<Map<String, String>> options) {
        this.tag = tag;
        this.kind = kind;
        this.title = title;
        this.options = options;
    }
}
