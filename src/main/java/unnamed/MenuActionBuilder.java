/*
 * Builds the ordered menu actions for an item from a MenuState, and picks the first usable action
 * from such a list. buildActions reads the state's flags once and switches on the MenuKind ordinal
 * to add actions in display order. In Home mode it then moves the launcher pin to the front for
 * container kinds. Each call returns a new list, and an unhandled ordinal returns null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class MenuActionBuilder {

    /**
     * Returns the first action that is neither disabled nor unavailable. Returns null for an empty
     * list or when no action qualifies.
     */
    public static MenuItemType firstAvailable(ArrayList list) {
        Object obj;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            MenuItemType action = (MenuItemType) obj;
            if (!action.disabled && !action.unavailable) break;
        }
        return (MenuItemType) obj;
    }

    public static ArrayList buildActions(MenuState menuState) {
        ArrayList<Object> actions = new ArrayList<>();

        boolean favoritable = menuState.favoritable;
        boolean openFolder = menuState.openFolder;
        boolean hideDetails = menuState.hideDetails;
        ContainerType mode = menuState.mode;
        boolean removable = menuState.removable;
        boolean unwatched = menuState.unwatched;
        boolean hidden = menuState.hidden;
        MenuKind kind = menuState.kind;

        // FavoriteOff wins when both favourite flags are set. When favoritable is false,
        // favoriteAction is null, so every branch that uses it adds no favourite action.
        MenuItemType favoriteAction = favoritable ? (menuState.favoriteOff ? MenuItemType.FavoriteOff : menuState.favoriteOn ? MenuItemType.FavoriteOn : null) : null;
        boolean isCard = mode == ContainerType.Card;

        switch (kind.ordinal()) {
            case 0:
            case 1:
                // Ordinals 0 and 1 cover MenuKind.Movie and one other kind. Outside Card mode, the
                // other kind gets GoToSeries where a movie gets Details.
                boolean isMovie = kind == MenuKind.Movie;
                if (!isCard) {
                    if (isMovie) {
                        if (!hideDetails) actions.add(MenuItemType.Details);
                    } else {
                        actions.add(MenuItemType.GoToSeries);
                    }
                }
                if (favoriteAction != null && (!isCard || !isMovie)) {
                    actions.add(favoriteAction);
                }
                // Exactly one of Watched or Unwatched is always added in this branch, chosen by
                // the unwatched flag.
                actions.add(unwatched ? MenuItemType.Unwatched : MenuItemType.Watched);
                // Example: a movie in Card mode with continueLater set, removable false and
                // unwatched false gets Watched, ContinueLater, External, ChoosePlayer, OpenFolder
                // if set, then Hide or Unhide.
                if (menuState.continueLater && !removable && !unwatched) {
                    actions.add(MenuItemType.ContinueLater);
                }
                if (menuState.fromStart && (!isCard || !isMovie)) {
                    actions.add(MenuItemType.FromStart);
                }
                actions.add(MenuItemType.External);
                actions.add(MenuItemType.ChoosePlayer);
                if (openFolder) actions.add(MenuItemType.OpenFolder);
                if (isMovie) actions.add(hidden ? MenuItemType.Unhide : MenuItemType.Hide);
                if (removable) actions.add(MenuItemType.ContinueRemove);
                break;

            case 2:
            case 3:
                // Ordinals 2 and 3 cover MenuKind.Series and one other kind. Only Series gets
                // OpenFolder, LauncherPin and ContinueRemove here.
                boolean isShow = kind == MenuKind.Series;
                if (!isCard && !hideDetails) actions.add(MenuItemType.Details);
                if (favoriteAction != null && !isCard) actions.add(favoriteAction);
                if (menuState.showAllToggle) {
                    actions.add(unwatched ? MenuItemType.AllUnwatched : MenuItemType.AllWatched);
                }
                if (isShow && openFolder) actions.add(MenuItemType.OpenFolder);
                if (isShow) actions.add(MenuItemType.LauncherPin);
                actions.add(hidden ? MenuItemType.Unhide : MenuItemType.Hide);
                if (isShow && removable) actions.add(MenuItemType.ContinueRemove);
                break;

            case 4:
            case 5:
            case 6:
                if (favoriteAction != null) actions.add(favoriteAction);
                // HomePin is never offered for LazyFolder, and Beside is never offered for
                // ProviderRoot.
                if (menuState.homePinnable && kind != MenuKind.LazyFolder) actions.add(MenuItemType.HomePin);
                actions.add(MenuItemType.LauncherPin);
                actions.add(hidden ? MenuItemType.Unhide : MenuItemType.Hide);
                if (menuState.besidePinnable && kind != MenuKind.ProviderRoot) actions.add(MenuItemType.Beside);
                break;

            case 7:
                if (favoriteAction != null) actions.add(favoriteAction);
                actions.add(hidden ? MenuItemType.Unhide : MenuItemType.Hide);
                break;

            case 8:
                actions.add(MenuItemType.ClearContinue);
                break;

            case 9:
                // Offers only FavoriteOff, and only when favoritable is set, ignoring the on/off
                // flags.
                if (favoritable) actions.add(MenuItemType.FavoriteOff);
                break;

            case 10:
                break;

            default:
                // Any other ordinal calls Joiner.unhandled and returns null instead of a list.
                Joiner.unhandled();
                return null;
        }

        // In launcher mode, containers show the launcher pin first
        if (mode == ContainerType.Home && containerTypes.contains(kind)) {
            MenuItemType target = MenuItemType.LauncherPin;
            // Removing first avoids a duplicate. If the branch never added the pin, remove does
            // nothing and the pin is still inserted at index 0.
            actions.remove(target);
            actions.add(0, target);
        }

        return actions;
    }

    /**
     * Kinds treated as containers for the Home-mode reordering in buildActions.
     */
    public static final Set<MenuKind> containerTypes = SetUtils.setOf(new MenuKind[]{
        MenuKind.Series,
        MenuKind.Season,
        MenuKind.Folder,
        MenuKind.LazyFolder,
        MenuKind.ProviderRoot
    });
}
