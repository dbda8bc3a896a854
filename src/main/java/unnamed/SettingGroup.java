package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A section header in a settings list: a row with a title (and, when given, a subtitle) that
 * opens nothing. Searches through the settings skip it.
 */
public final class SettingGroup extends DialogConfig {
    public SettingGroup(Function1 title) {
        this(title, null);
    }

    public SettingGroup(Function1 title, Function1 subtitle) {
        // Every argument but the title and the subtitle keeps its default.
        super(title, subtitle, null, null, null, null, null, null, null, null, null, null, null, null, null, 0xFFFFF9);
    }
}
