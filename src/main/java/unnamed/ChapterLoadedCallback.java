package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Receives an item of a catalogue that had to be loaded first: the spinner goes, and while the
 * screen is still shown the item is opened, or a "still loading" message is shown when it did
 * not come.
 */
public final class ChapterLoadedCallback implements Function1 {
    public final FileScanner spinner;
    public final SortableCatalogScreen screen;
    public final Function1 onLoaded;
    public final FragmentActivity activity;

    public ChapterLoadedCallback(FileScanner spinner, SortableCatalogScreen screen, Function1 onLoaded, FragmentActivity activity) {
        this.spinner = spinner;
        this.screen = screen;
        this.onLoaded = onLoaded;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ChapterNode chapterNode = (ChapterNode) obj;
        spinner.cancel();
        if (screen.isAdded() && screen.getView() != null) {
            if (chapterNode != null) {
                onLoaded.invoke(chapterNode);
            } else {
                UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.loading_data));
            }
        }
        return Unit.INSTANCE;
    }
}
