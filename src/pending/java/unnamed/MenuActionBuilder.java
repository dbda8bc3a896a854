package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class MenuActionBuilder {

    public static MenuAction firstAvailable(ArrayList list) {
        Object obj;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            MenuAction action = (MenuAction) obj;
            if (!action.disabled && !action.unavailable) break;
        }
        return (MenuAction) obj;
    }

    public static ArrayList buildActions(MenuState menuState) {
        ArrayList<Object> actions = new ArrayList<>();

        boolean favoritable = menuState.favoritable;
        boolean openFolder = menuState.openFolder;
        boolean hideDetails = menuState.hideDetails;
        ViewMode mode = menuState.mode;
        boolean removable = menuState.removable;
        boolean unwatched = menuState.unwatched;
        boolean hidden = menuState.hidden;
        MediaKind kind = menuState.kind;

        MenuAction favoriteAction = favoritable ? (menuState.favoriteOff ? MenuAction.FavoriteOff : menuState.favoriteOn ? MenuAction.FavoriteOn : null) : null;
        boolean isCard = mode == ViewMode.Card;

        switch (kind.ordinal()) {
            case 0:
            case 1:
                boolean isMovie = kind == MediaKind.Movie;
                if (!isCard) {
                    if (isMovie) {
                        if (!hideDetails) actions.add(MenuAction.Details);
                    } else {
                        actions.add(MenuAction.GoToSeries);
                    }
                }
                if (favoriteAction != null && (!isCard || !isMovie)) {
                    actions.add(favoriteAction);
                }
                actions.add(unwatched ? MenuAction.Unwatched : MenuAction.Watched);
                if (menuState.continueLater && !removable && !unwatched) {
                    actions.add(MenuAction.ContinueLater);
                }
                if (menuState.fromStart && (!isCard || !isMovie)) {
                    actions.add(MenuAction.FromStart);
                }
                actions.add(MenuAction.External);
                actions.add(MenuAction.ChoosePlayer);
                if (openFolder) actions.add(MenuAction.OpenFolder);
                if (isMovie) actions.add(hidden ? MenuAction.Unhide : MenuAction.Hide);
                if (removable) actions.add(MenuAction.ContinueRemove);
                break;

            case 2:
            case 3:
                boolean isShow = kind == MediaKind.Series;
                if (!isCard && !hideDetails) actions.add(MenuAction.Details);
                if (favoriteAction != null && !isCard) actions.add(favoriteAction);
                if (menuState.showAllToggle) {
                    actions.add(unwatched ? MenuAction.AllUnwatched : MenuAction.AllWatched);
                }
                if (isShow && openFolder) actions.add(MenuAction.OpenFolder);
                if (isShow) actions.add(MenuAction.LauncherPin);
                actions.add(hidden ? MenuAction.Unhide : MenuAction.Hide);
                if (isShow && removable) actions.add(MenuAction.ContinueRemove);
                break;

            case 4:
            case 5:
            case 6:
                if (favoriteAction != null) actions.add(favoriteAction);
                if (menuState.homePinnable && kind != MediaKind.LazyFolder) actions.add(MenuAction.HomePin);
                actions.add(MenuAction.LauncherPin);
                actions.add(hidden ? MenuAction.Unhide : MenuAction.Hide);
                if (menuState.besidePinnable && kind != MediaKind.ProviderRoot) actions.add(MenuAction.Beside);
                break;

            case 7:
                if (favoriteAction != null) actions.add(favoriteAction);
                actions.add(hidden ? MenuAction.Unhide : MenuAction.Hide);
                break;

            case 8:
                actions.add(MenuAction.ClearContinue);
                break;

            case 9:
                if (favoritable) actions.add(MenuAction.FavoriteOff);
                break;

            case 10:
                break;

            default:
                Joiner.unhandled();
                return null;
        }

        // In launcher mode, containers show the launcher pin first
        if (mode == ViewMode.Launcher && containerTypes.contains(kind)) {
            MenuAction target = MenuAction.LauncherPin;
            actions.remove(target);
            actions.add(0, target);
        }

        return actions;
    }

    public static final Set<MediaKind> containerTypes = SetUtils.setOf(new MediaKind[]{
        MediaKind.Series,
        MediaKind.Season,
        MediaKind.Folder,
        MediaKind.LazyFolder,
        MediaKind.ProviderRoot
    });
}
