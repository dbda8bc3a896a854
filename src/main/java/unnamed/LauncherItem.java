package unnamed;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.R;

/**
 * A launcher button of the main screen: its title, icon (drawable) and the screen it opens in the
 * main screen's content area. Each kind is its own class, so a focused button is found again by
 * class after the row is rebuilt.
 */
public abstract class LauncherItem {
    public final String label;
    public final int icon;
    /** The key the button is saved and sorted under: its kind's name in lower case. */
    public final String id;
    public final Function0<String> title;
    /** Whether the button is offered (every kind of this row is). */
    public final Function1<Object, Boolean> isVisible;
    /** Opens the button's screen: (activity, main screen). */
    public final Function2<FragmentActivity, BrowseFragment, Unit> action;

    public LauncherItem(String label, int icon) {
        this.label = label;
        this.icon = icon;
        this.id = getClass().getSimpleName().toLowerCase(java.util.Locale.ROOT);
        this.title = () -> this.label;
        this.isVisible = any -> Boolean.TRUE;
        this.action = (activity, fragment) -> {
            open(activity, fragment);
            return Unit.INSTANCE;
        };
    }

    public abstract void open(FragmentActivity activity, BrowseFragment fragment);

    /** The items of the row, in order. */
    public static List<LauncherItem> shown() {
        return Arrays.asList(new Live(), new Search(), new Recordings());
    }

    public static final class Live extends LauncherItem {
        public Live() {
            super(App.instance.getString(R.string.menu_live), android.R.drawable.ic_media_play);
        }

        @Override
        public final void open(FragmentActivity activity, BrowseFragment fragment) {
            fragment.showBrowser();
        }
    }

    public static final class Search extends LauncherItem {
        public Search() {
            super(App.instance.getString(R.string.btn_search), android.R.drawable.ic_menu_search);
        }

        @Override
        public final void open(FragmentActivity activity, BrowseFragment fragment) {
            BrowseFragment.openSearch(fragment, null, 0);
        }
    }

    public static final class Recordings extends LauncherItem {
        public Recordings() {
            super(App.instance.getString(R.string.recordings), R.drawable.ic_rec_notification);
        }

        @Override
        public final void open(FragmentActivity activity, BrowseFragment fragment) {
            fragment.showRecordings();
        }
    }
}
