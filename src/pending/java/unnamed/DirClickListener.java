package unnamed;

import android.view.View;

/** Click on a folder of the VOD screen's folder list: the screen opens it. */
public final class DirClickListener implements View.OnClickListener {
    public final VodScreen screen;
    public final ChapterNode record;
    public final int kind;

    public DirClickListener(VodScreen screen, ChapterNode record, int kind) {
        this.screen = screen;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.screen.openCategory(this.record, null, false);
    }
}
