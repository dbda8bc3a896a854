package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.appcompat.widget.ToolbarWidgetWrapperBridge;

public final class ToolbarOverflowClickListener implements View.OnClickListener {
    public final ToolbarWidgetWrapper toolbar;
    public final ActionMenuItem menuItem;

    /**
     * The menu item is built once from the toolbar's context and title. Later title changes do
     * not change it.
     */
    public ToolbarOverflowClickListener(ToolbarWidgetWrapper toolbar) {
        this.toolbar = toolbar;
        Context context = ToolbarWidgetWrapperBridge.toolbar(toolbar).getContext();
        CharSequence title = ToolbarWidgetWrapperBridge.title(toolbar);
        // The served ActionMenuItem's constructor sets what the copy set field by field (Ctrl
        // shortcut modifiers, no icon tint, enabled), and the home id.
        ActionMenuItem toolbarMenuItem = new ActionMenuItem(context, 0, android.R.id.home, 0, 0, title);
        this.menuItem = toolbarMenuItem;
    }

    @Override
    public final void onClick(View view) {
        ToolbarWidgetWrapper toolbar = this.toolbar;
        Window.Callback callback = ToolbarWidgetWrapperBridge.windowCallback(toolbar);
        // Dispatches only when a window callback exists and the menu is prepared. The item is passed with
        // feature id 0.
        if (callback != null && ToolbarWidgetWrapperBridge.isMenuPrepared(toolbar)) {
            callback.onMenuItemSelected(0, this.menuItem);
        }
    }
}
