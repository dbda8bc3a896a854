package unnamed;

import android.os.Handler;

import kotlin.Unit;

import studio.daldefen.ottnavigator.ApplyResultTask;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayPresenter;

/**
 * A source row of the player's audio and subtitles menu: picking a source other than the playing one
 * plays the item from it. The url is looked up off the main thread, then the player binds the item
 * with that source (as an automatic switch does, ApplyResultTask); a source without a url is left.
 */
public final class SubtitleSelectTask implements Function0 {
    public final boolean selected;
    public final VodPlayMenu menu;
    public final ChapterNode item;
    public final MediaStream stream;

    public SubtitleSelectTask(boolean selected, VodPlayMenu menu, ChapterNode item, MediaStream stream) {
        this.selected = selected;
        this.menu = menu;
        this.item = item;
        this.stream = stream;
    }

    @Override
    public final Object invoke() {
        if (selected) {
            return Unit.INSTANCE;
        }
        final VodPlayPresenter presenter = menu.player;
        final ChapterNode item = this.item;
        final MediaStream stream = this.stream;
        AppState2.execute(AppState2.INSTANCE, new Function0() {
            @Override
            public Object invoke() {
                StreamState state = new StreamState(item, StreamUtils2.resolveStream(item, stream), stream);
                String url = TreeIndex.getUrl(state.node);
                if (url != null) {
                    ((Handler) Clock.mainHandler.getValue()).post(new ApplyResultTask(presenter, item, state, url, false));
                }
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}
