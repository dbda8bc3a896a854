package unnamed;

import android.view.View;

/** Long press on a folder of the VOD screen's folder list: the folder's menu. */
public final class DirLongClickListener implements View.OnLongClickListener {
    public final VodScreen screen;
    public final ChapterNode record;
    public final int kind;

    public DirLongClickListener(VodScreen screen, ChapterNode record, int kind) {
        this.screen = screen;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.screen.showMenu(this.record);
        return true;
    }
}
