package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class ToolbarOverflowClickListener implements View.OnClickListener {
    public final androidx.appcompat.widget.e toolbar;
    public final ToolbarMenuItem menuItem;

    /**
     * The menu item is built once from the toolbar's context and title. Later assignments to h do
     * not change it.
     */
    public ToolbarOverflowClickListener(androidx.appcompat.widget.e toolbar) {
        this.toolbar = toolbar;
        Context context = toolbar.a.getContext();
        CharSequence title = toolbar.h;
        ToolbarMenuItem toolbarMenuItem = new ToolbarMenuItem();
        toolbarMenuItem.numericFlags = 4096;
        toolbarMenuItem.alphaFlags = 4096;
        toolbarMenuItem.iconTintList = null;
        toolbarMenuItem.iconTintMode = null;
        toolbarMenuItem.hasIconTint = false;
        toolbarMenuItem.hasIconTintMode = false;
        toolbarMenuItem.menuFlags = 16;
        toolbarMenuItem.context = context;
        toolbarMenuItem.title = title;
        this.menuItem = toolbarMenuItem;
    }

    @Override
    public final void onClick(View view) {
        androidx.appcompat.widget.e toolbar = this.toolbar;
        Window.Callback callback = toolbar.k;
        // Dispatches only when a window callback exists and l is true. The item is passed with
        // feature id 0.
        if (callback != null && toolbar.l) {
            callback.onMenuItemSelected(0, this.menuItem);
        }
    }
}
