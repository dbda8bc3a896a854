/*
 * Abstract base for popup menus. Subclasses supply the anchor, offset, gravity, modality, icon and
 * dismiss setters. This class makes the presenter hooks do nothing, gives a helper that finds the
 * widest row of a list adapter, and routes item clicks to the adapter's menu.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements androidx.appcompat.view.menu.ShowableListMenu, androidx.appcompat.view.menu.MenuPresenter, AdapterView.OnItemClickListener {
    public Rect anchorBounds;

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean force);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setMenu(androidx.appcompat.view.menu.MenuBuilder menu);

    public abstract void setModal(boolean modal);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setVerticalOffset(int offset);

    /**
     * Menu setup through this hook is ignored; subclasses receive their menu through setMenu.
     */
    @Override
    public final void initForMenu(Context context, androidx.appcompat.view.menu.MenuBuilder menu) {
    }

    /**
     * This presenter never expands or collapses action views, so both hooks report false.
     */
    @Override
    public final boolean expandItemActionView(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl subMenu) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(androidx.appcompat.view.menu.MenuBuilder menu, androidx.appcompat.view.menu.MenuItemImpl subMenu) {
        return false;
    }

    /**
     * Measures each row at its natural width and returns the widest, stopping early at
     * parentWidth. For example, rows of 120, 300 and 180 px with parentWidth 250 return 250 at the
     * second row.
     */
    public static int measureContentWidth(ListAdapter adapter, Context context, int parentWidth) {
        int width = 0;
        // makeMeasureSpec(0, 0) gives size 0 in UNSPECIFIED mode, so each row can report its
        // natural size.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = adapter.getCount();
        View itemView = null;
        FrameLayout frameLayout2 = null;
        int itemType = 0;
        for(int i = 0; i < count; i++) {
            int positionType = adapter.getItemViewType(i);
            // A previous view is handed back to getView only while the view type stays the same,
            // since a row of another type needs its own layout.
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            // One FrameLayout is created lazily and reused as the parent for every getView call,
            // so rows inflate against a real parent without adding a new one per row.
            if (frameLayout2 == null) {
                frameLayout2 = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, frameLayout2);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            int width2 = itemView.getMeasuredWidth();
            if (width2 >= parentWidth) {
                return parentWidth;
            }
            if (width2 > width) {
                width = width2;
            }
        }
        return width;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A header-wrapped adapter is unwrapped to reach the MenuAdapter and its menu. The clicked
        // item is still taken from the outer adapter at the clicked position.
        Adapter adapter = (ListAdapter) parent.getAdapter();
        androidx.appcompat.view.menu.MenuAdapter menuAdapter = adapter instanceof HeaderViewListAdapter ? (androidx.appcompat.view.menu.MenuAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter() : (androidx.appcompat.view.menu.MenuAdapter) adapter;
        // Flag 4 is passed only when this popup is cascading, otherwise 0.
        menuAdapter.getAdapterMenu().performItemAction((MenuItem) adapter.getItem(position), this, androidx.appcompat.view.menu.MenuPopupBridge.isCascading(this) ? 4 : 0);
    }
}
