package unnamed;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders name entries (MenuEntry with the name first) by name, ignoring case.
 */
public final class EntryNameComparator implements Comparator<MenuEntry> {
    @Override
    public final int compare(MenuEntry a, MenuEntry b) {
        return ComparableUtils.compareValues(((String) a.first).toLowerCase(Locale.ROOT), ((String) b.first).toLowerCase(Locale.ROOT));
    }
}
