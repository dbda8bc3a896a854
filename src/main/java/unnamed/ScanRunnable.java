package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Posted by the genre filter button of a VOD screen (kind 17), with the loading spinner it
 * started: collects the genres of the category's entries, ends the spinner and offers the genres
 * in a menu. Choosing one searches the category for it; the genre searched now is checked.
 */
public final class ScanRunnable implements Function0<Unit> {
    public final int kind;
    public final VodScreen screen;
    public final FileScanner loading;
    public final Activity activity;

    public ScanRunnable(VodScreen screen, FileScanner loading, Activity activity, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.loading = loading;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        if (this.kind != 17) {
            throw new IllegalStateException("kind " + this.kind);
        }
        VodScreen screen = this.screen;
        List<String> genres;
        try {
            genres = screen.getGenres();
        } finally {
            this.loading.cancel();
        }
        DialogBuilder builder = new DialogBuilder(0, null, App.appContext.getString(R.string.category_by_categories), false);
        for (String genre : genres) {
            Function0<Unit> choose = () -> {
                screen.setSearchQuery(genre);
                return Unit.INSTANCE;
            };
            DialogBuilder.addItem(builder, genre, null, null, false, false, null, null, null, null, null,
                    genre.equals(screen.searchQuery), false, null, null, false, null, null, null, choose, 524284);
        }
        builder.show(this.activity);
        return Unit.INSTANCE;
    }
}
