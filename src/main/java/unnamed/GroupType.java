package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Kind of a channel group. The declaration order is fixed: ChannelRepository and ChannelMenus2
 * branch on the ordinals (All 10, Favorite 12, Recent 13, TimeShift 14, QuickSwitch 15, New 16,
 * Tagged 17). The kinds from All to Tagged are the program's own groups.
 */
public enum GroupType {
    Generic,
    News,
    Sports,
    Movies,
    Music,
    Children,
    Information,
    Foreign,
    Adult,
    Radio,
    All,
    Fold,
    Favorite,
    Recent,
    TimeShift,
    QuickSwitch,
    New,
    Tagged,
    Games,
    Collection;

    public static final Lazy<GroupType[]> VALUES = LazyKt.lazy(GroupType::values);
    public static final List<GroupType> entries = Collections.unmodifiableList(Arrays.asList(values()));

    /** Stored in catalog files in place of the ordinal. */
    public final int code = ordinal();
    /** Icon shown beside the group in menus; 0 means none. */
    public final int icon = 0;

    /** The program's own groups (all channels, favourites, recent...), not a provider's. */
    public final boolean isSpecial() {
        return ordinal() >= All.ordinal() && ordinal() <= Tagged.ordinal();
    }

    /**
     * Own groups keep their settings per kind ("/sys/<kind>"), not per name; tag and folder
     * groups, made one per tag or folder, keep them per name.
     */
    public final boolean isSystem() {
        return isSpecial() && this != Tagged && this != Fold;
    }

    /** Own groups can't be renamed, regrouped or locked like a provider's group. */
    public final boolean isLocked() {
        return isSpecial();
    }

    /** Not offered when the user picks a group. */
    public final boolean isHidden() {
        return this == QuickSwitch || this == Collection;
    }
}
