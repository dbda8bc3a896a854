/*
 * Callback that passes a chapter node to the host fragment's handleChapter, with a source chosen
 * by the action code, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.text.DecimalFormat;

public final class ScreenActionHandler implements Function1 {
    public final int action;
    public final HostFragment screen;

    public ScreenActionHandler(HostFragment screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object node) {
        // Action 0 marks the source as Card; any other value, including negatives, marks it as
        // Home.
        switch(this.action) {
            case 0: {
                this.screen.handleChapter(((ChapterNode)node), ChapterSource.Card);
                return Unit.INSTANCE;
            }
            default: {
                this.screen.handleChapter(((ChapterNode)node), ChapterSource.Home);
                return Unit.INSTANCE;
            }
        }
    }
}
