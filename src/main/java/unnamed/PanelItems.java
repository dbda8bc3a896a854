package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.PanelPrefs;

/**
 * The buttons of the player panel (PlayerPanelMenu): each is a player command (KeyCode) the user put
 * in the panel row (PanelPrefs.items), described by an icon and a title.
 */
public final class PanelItems {
    /** Every command a panel button can run. */
    public static final List<KeyCode> ALL;

    static {
        ArrayList<KeyCode> all = new ArrayList<>(Arrays.asList(KeyCode.values()));
        all.remove(KeyCode.NONE);
        ALL = Collections.unmodifiableList(all);
    }

    /** The commands of the row, in the order the user put them, that the session can run. */
    public static List<KeyCode> visibleItems(PlayerState state) {
        ArrayList<KeyCode> visible = new ArrayList<>();
        for (String name : PanelPrefs.items.get(true).split(",")) {
            for (KeyCode keyCode : ALL) {
                if (keyCode.name().equals(name.trim()) && !visible.contains(keyCode)) {
                    visible.add(keyCode);
                }
            }
        }
        return visible;
    }

    /** (icon, title, command) of a button; the command's words are its title, it has no icon of its own. */
    public static MenuEntry<Object, String, KeyCode> describe(KeyCode keyCode, PlayerState state) {
        return new MenuEntry<>(null, keyCode.description(), keyCode);
    }

    /** An icon code (material icon) or a channel's logo; no icon leaves the view as it is. */
    public static void setIcon(ChannelIconView view, Object icon) {
        if (icon instanceof Integer) {
            view.showIconCode((Integer) icon);
        } else if (icon instanceof Channel2) {
            view.bind((Channel2) icon);
        }
    }

    /** Milliseconds without a key before the panel closes; 0 or less keeps it open. */
    public static int autoHideDelay() {
        return PanelPrefs.autoHide.get(true) * 1000;
    }

    /** The recent channels other than the one playing. */
    public static List<Channel2> recentChannels(PlayerState state) {
        ArrayList<Channel2> list = new ArrayList<>();
        Channel2 current = state.channel;
        for (Object item : RecentChannels.items()) {
            Channel2 channel = (Channel2) item;
            if (current == null || !Equality.areEqual(channel.id, current.id)) {
                list.add(channel);
            }
        }
        return list;
    }
}
