/*
 * Builds a horizontal menu entry from an inflated layout that holds an icon and a text label. Bind
 * fills both parts, and applySelection is then called as selection changes to dim and shrink the
 * icon or brighten and enlarge it.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;
import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.R;

public final class MenuButtonView extends LinearLayout {
    public final TextView label;
    public final MaterialIconView icon;

    public MenuButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as the root attaches the layout's children to it, so the
        // findViewById lookups below only succeed after this call.
        View.inflate(context, R.layout.menu_button_view, this);
        setOrientation(HORIZONTAL);
        View findViewById = findViewById(R.id.menu_button_icon);
        this.icon = (MaterialIconView) findViewById;
        View findViewById2 = findViewById(R.id.menu_button_text);
        this.label = (TextView) findViewById2;
    }

    public final MenuButtonView bind(MaterialDrawableBuilder.IconValue iconType, String text) {
        this.icon.setIcon(iconType);
        this.label.setText(text);
        // Tooltips exist only from API 26 onward, so older devices show just the label.
        if (Build.VERSION.SDK_INT >= 26) {
            setTooltipText(text);
        }
        // Returns this so a caller can chain bind straight after construction.
        return this;
    }

    /**
     * Each call sets both alpha and size, so toggling back and forth fully restores the earlier
     * look.
     */
    public final void applySelection(boolean selected) {
        if (!selected) {
            this.icon.setAlpha(0.6f);
            this.icon.setSizeResource(R.dimen.menu_icon_width);
            return;
        }
        this.icon.setAlpha(0.9f);
        this.icon.setSizeResource(R.dimen.menu_icon_width_selected);
    }
}
