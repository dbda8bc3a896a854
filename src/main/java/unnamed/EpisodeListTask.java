/*
 * Runs in two stages. invoke gathers the episode list on the calling thread and returns at once.
 * The posted runnable then builds and shows the dialog on the main thread. The dialog is titled
 * with the parent, or with the item itself when it has none. Each row closes over its own episode,
 * so a pick opens only that node through the presenter.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import studio.daldefen.ottnavigator.VodPlayPresenter;

/**
 * Kind 11: the VOD player's episode list. The episodes beside the playing item (its parent's
 * children) are gathered off the main thread; the list then opens with the playing one checked,
 * and a pick plays that episode.
 */
public final class EpisodeListTask implements Function0 {
    public final VodPlayPresenter presenter;
    public final ChapterNode item;
    public final FileScanner reporter;
    public final int kind;

    public EpisodeListTask(VodPlayPresenter presenter, ChapterNode item, FileScanner reporter, int kind) {
        this.presenter = presenter;
        this.item = item;
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 11: {
                final ChapterNode parent = item.parent;
                final List<ChapterNode> episodes = new ArrayList<>();
                if (parent != null) {
                    // addAll copies the children as they are at this moment into a list that only
                    // the posted runnable reads afterwards.
                    episodes.addAll(parent.getChildren());
                } else {
                    // Without a parent the dialog lists just the playing item, checked, and
                    // picking it does nothing.
                    episodes.add(item);
                }
                ((Handler) Clock.mainHandler.getValue()).post(new Runnable() {
                    @Override
                    public void run() {
                        reporter.cancel();
                        ChapterNode title = parent != null ? parent : item;
                        DialogBuilder dialog = new DialogBuilder(14, null, title.metadata.formatTitle(), false);
                        for (final ChapterNode episode : episodes) {
                            // This is an identity test, so only the very node passed in is marked,
                            // never an equal copy of it.
                            boolean playing = episode == item;
                            DialogBuilder.addItem(dialog, episode.metadata.formatTitle(), null, null, false, false, null, null, null, null, null,
                                    playing, playing, null, null, false, null, null, null, new Function0() {
                                        @Override
                                        public Object invoke() {
                                            // Picking the row already playing leaves playback
                                            // alone instead of reopening it from the start.
                                            if (episode != item) {
                                                presenter.openItem(episode, false, false);
                                            }
                                            return Unit.INSTANCE;
                                        }
                                    }, 521214);
                        }
                        dialog.show(presenter.activity);
                    }
                });
                return Unit.INSTANCE;
            }
            default:
                // No other kind is handled by this class, so any other value is a construction
                // error.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
