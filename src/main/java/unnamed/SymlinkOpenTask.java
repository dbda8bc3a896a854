package unnamed;

import android.os.Handler;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;

/**
 * Kind 7: a VOD link group is opened (VodScreen.openCategory). Off the main thread its
 * "/"-separated path is followed from the catalog root, one child title per segment; when the
 * whole path is found and the screen still shows the same category, the target opens with the
 * link as its anchor. A path that leads nowhere only stops the progress indicator.
 */
public final class SymlinkOpenTask implements Function0 {
    public final List segments;
    public final ChapterNode link;
    public final FileScanner scanner;
    public final VodScreen screen;
    public final int kind;
    public final ChapterNode expected;

    public SymlinkOpenTask(List segments, ChapterNode link, FileScanner scanner, VodScreen screen, int kind) {
        this.segments = segments;
        this.link = link;
        this.scanner = scanner;
        this.screen = screen;
        this.kind = kind;
        this.expected = screen.currentCategory;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 7: {
                ChapterNode node = AppState2.controller.root;
                for (Object segment : segments) {
                    String title = (String) segment;
                    if (title.isEmpty()) {
                        continue;
                    }
                    ChapterNode next = null;
                    for (Object entry : node.getChildren()) {
                        ChapterNode child = (ChapterNode) entry;
                        if (Comparisons.equal(child.metadata.prefix, title)) {
                            next = child;
                            break;
                        }
                    }
                    node = next;
                    if (node == null) {
                        break;
                    }
                }
                if (node == null) {
                    ((Handler) Clock.mainHandler.getValue()).post(scanner::cancel);
                    return Unit.INSTANCE;
                }
                ((Handler) Clock.mainHandler.getValue()).post(new NavigateRunnable(new WeakReference<View>(screen.listView), scanner, screen, expected, node, link));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
