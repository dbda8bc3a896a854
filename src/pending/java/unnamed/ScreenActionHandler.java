package unnamed;

import java.text.DecimalFormat;

public final class ScreenActionHandler implements ar1 {
    public final int action;
    public final HostFragment screen;

    public ScreenActionHandler(HostFragment screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object node) {
        switch(this.action) {
            case 0: {
                this.screen.handleChapter(((ChapterNode)node), ChapterSource.Card);
                return xj4.a;
            }
            default: {
                DecimalFormat format = HostFragment.decimalFormat;
                this.screen.handleChapter(((ChapterNode)node), ChapterSource.Home);
                return xj4.a;
            }
        }
    }
}
