package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Posted by the genre filter button of a VOD screen (kind 17, ClickDispatcher3 case 9), with the
 * loading spinner it started: collects the genres of the category's entries and hands them, with
 * the spinner, the screen and the activity, to CategoryMenuRunnable (the first commit's menu of
 * those four values), which ends the spinner and offers the genres.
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
        } catch (RuntimeException e) {
            this.loading.cancel();
            throw e;
        }
        new CategoryMenuRunnable(this.loading, genres, screen, (FragmentActivity) this.activity).run();
        return Unit.INSTANCE;
    }
}
