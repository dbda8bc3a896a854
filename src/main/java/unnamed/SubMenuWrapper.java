/*
 * Adapts an ExtendedMenu to Android's SubMenu interface by passing context and menu to
 * MenuWrapperBase. Every SubMenu method declared here, covering item, icon and header access,
 * throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class SubMenuWrapper extends MenuWrapperBase implements SubMenu {
    public SubMenuWrapper(Context context, ExtendedMenu menuItem) {
        super(context, menuItem);
    }

    @Override
    public final MenuItem getItem() {
        // A throw whose operand is null raises a NullPointerException, and the same applies to
        // each override below.
        throw null;
    }

    @Override
    public final SubMenu setIcon(int i) {
        throw null;
    }

    @Override
    public final SubMenu setIcon(Drawable drawable) {
        throw null;
    }

    @Override
    public final SubMenu setHeaderIcon(int i) {
        throw null;
    }

    @Override
    public final SubMenu setHeaderIcon(Drawable drawable) {
        throw null;
    }

    @Override
    public final SubMenu setHeaderTitle(int i) {
        throw null;
    }

    @Override
    public final SubMenu setHeaderTitle(CharSequence charSequence) {
        throw null;
    }

    @Override
    public final SubMenu setHeaderView(View view) {
        throw null;
    }

    @Override
    public final void clearHeader() {
        throw null;
    }
}
