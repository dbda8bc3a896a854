/*
 * Dialog that lists the wallpaper ids in a D-pad navigable RecyclerView and preselects the stored
 * one. show2 builds the dialog through the superclass, wires a DpadListController to
 * WallpaperBinder, fills it with ids 0 to 188, schedules the preselection and then shows the
 * dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import studio.daldefen.ottnavigator.R;

public final class WallpaperSelectDialog extends ThemedDialog {
    public RecyclerView recyclerView;

    public WallpaperSelectDialog(int i) {
        super(i);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallpaper_select;
    }

    @Override
    public void show2(Activity activity) {

        // Must run first, because it creates the dialog that findViewById reads from.
        super.show2(activity);

        recyclerView = dialog.findViewById(R.id.wallpaper_select_list);
        DpadListController dpad = new DpadListController(
                recyclerView,
                new WallpaperBinder(activity, this),
                null, null, null, null,
                null, 0, new ValueLambda(17), 0, 0,
                null, 7676
        );

        // The flag is true only when the list is not in touch mode, that is under key or remote
        // navigation.
        dpad.updateScrollSpeed(2, !recyclerView.isInTouchMode());

        final IntRange wallpaperRange = WallpaperUtils.wallpaperRange;
        final ArrayList list2 = new ArrayList();
        // Walks 0 to 188 in steps of 1, giving 189 boxed ids that WallpaperBinder reads back as
        // Numbers.
        Iterator it = WallpaperUtils.wallpaperRange.iterator();
        while (((IntProgressionIterator) it).hasNext) {
            list2.add(((IntIteratorNext) it).nextInt());
        }
        dpad.setItems(list2, false);

        // select the current wallpaper once the list has been laid out
        long delay = Integer.valueOf(50).longValue();
        // The delay is 50 ms, so the loader is posted with postDelayed on the main handler and
        // runs after setItems.
        DeferredLoader loader = new DeferredLoader(dpad);
        if (delay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(loader);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(loader, delay);
        }

        dialog.show();
    }
}
