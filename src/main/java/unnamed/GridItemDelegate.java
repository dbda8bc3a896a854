/*
 * Binds SheetItem data into one grid row of the bottom sheet for the RecyclerView list controller.
 * bindItem first runs the item's onBind hook. It then builds either a header row, when subtitle is
 * set, or a normal row with text, icons, check icon and description, and attaches click and
 * long-click handlers. While an item's countdown runs and no key has been pressed, it draws the
 * elapsed share and posts a ProgressRunnable that calls bindItem again, so the row redraws itself
 * until the countdown ends.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.icon.IconView;
import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.LiveProgressView;

public final class GridItemDelegate implements ViewHolderFactory<GridItemViewHolder, SheetItem> {
    public final DialogBuilder $dialogBuilder;

    public GridItemDelegate(DialogBuilder dialogBuilder) {
        this.$dialogBuilder = dialogBuilder;
    }

    /**
     * The casts are unchecked: the controller must pass only holders made by createHolder and
     * SheetItem values.
     */
    @Override // unnamed.ViewHolderFactory
    public final void bindUnchecked(RecyclerView.ViewHolder curveRegistry, Object item) {
        bindItem((GridItemViewHolder) curveRegistry, (SheetItem) item);
    }

    @Override // unnamed.ViewHolderFactory
    public final int getLayoutRes() {
        return R.layout.bottom_sheet_grid_item;
    }

    @Override // unnamed.ViewHolderFactory
    public final RecyclerView.ViewHolder createHolder(View view) {
        return new GridItemViewHolder(view);
    }

    @Override // unnamed.ViewHolderFactory
    public final void unbindHolder(RecyclerView.ViewHolder curveRegistry) {
        GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) curveRegistry;
    }

    @Override // unnamed.ViewHolderFactory
    public final void bindItem(GridItemViewHolder gridItemViewHolder, SheetItem item) {
        DialogBuilder dialogBuilder = this.$dialogBuilder;
        Logger5 tintColors = dialogBuilder.tintColors;
        Function1 function1 = item.onBind;
        if (function1 != null) {
            // onBind receives the item before any view is touched, so any fields it changes are
            // shown by the rest of this bind.
            function1.invoke(item);
        }
        Number number = item.backgroundColor;
        if (number != null) {
            int intValue = number.intValue();
            gridItemViewHolder.menuItemHolder.setBackgroundColor(intValue);
        }
        // A subtitle turns the row into a header: it is disabled and cannot take focus, and it
        // shows only the subtitle text, with every other text and icon view set to GONE (8).
        if (item.subtitle != null) {
            View view = gridItemViewHolder.itemView;
            TextView subtitleText = gridItemViewHolder.subtitleText;
            view.setEnabled(false);
            gridItemViewHolder.itemView.setFocusable(false);
            gridItemViewHolder.itemView.setFocusableInTouchMode(false);
            subtitleText.setVisibility(0);
            subtitleText.setText(item.subtitle);
            gridItemViewHolder.itemText.setVisibility(8);
            gridItemViewHolder.itemIcon.setVisibility(8);
            gridItemViewHolder.itemMaterialIcon.setVisibility(8);
            gridItemViewHolder.itemMaterialIconSide.setVisibility(8);
            gridItemViewHolder.itemDescription.setVisibility(8);
        } else {
            View itemView = gridItemViewHolder.itemView;
            TextView itemDescription2 = gridItemViewHolder.itemDescription;
            IconView itemMaterialIconSide2 = gridItemViewHolder.itemMaterialIconSide;
            TextView itemText3 = gridItemViewHolder.itemText;
            MaterialIconView itemMaterialIcon = gridItemViewHolder.itemMaterialIcon;
            IconView iconView = gridItemViewHolder.itemIcon;
            itemView.setEnabled(true);
            itemView.setFocusable(true);
            itemView.setFocusableInTouchMode(true);
            gridItemViewHolder.subtitleText.setVisibility(8);
            itemText3.setVisibility(0);
            CharSequence charSequence = item.title;
            boolean z = item.prefixed;
            // Concatenating with an empty string turns the title into a plain String through
            // toString, so any styling spans are dropped when prefixed is set.
            itemText3.setText(z ? "" + ((Object) charSequence) : charSequence);
            // Index into the tintColors list: 2 for premium items; 1 when checkState equals
            // compactCode; 0 when it equals fallbackCode or when the item has no check state; 3
            // for any other check state, null included. For example, a non-premium item with
            // hasCheckState true and a null checkState gets index 3.
            int i2;
            if (item.premium) {
                i2 = 2;
            } else if (item.hasCheckState) {
                Integer num = item.checkState;
                if (num != null && num.intValue() == UiHelper.compactCode) {
                    i2 = 1;
                } else {
                    i2 = (num == null || num.intValue() != UiHelper.fallbackCode) ? 3 : 0;
                }
            } else {
                i2 = 0;
            }
            IntResult intResult = item.icon;
            // Premium items always show a fixed IntResult(21) in place of their own icon, so their
            // icon view is always visible.
            if (item.premium) {
                intResult = new IntResult(21);
            }
            if (intResult == null) {
                iconView.setVisibility(8);
            } else {
                iconView.setVisibility(0);
                Integer num3 = item.tint;
                // An explicit tint takes precedence over the state colour, here and for the check
                // icon below.
                iconView.setColorFilter(num3 != null ? num3.intValue() : ((Number) ((List) tintColors.getValue()).get(i2)).intValue());
                iconView.setIcon_gaSuzFI(intResult);
            }
            if (item.checkState == null) {
                itemMaterialIcon.setVisibility(8);
            } else {
                itemMaterialIcon.setVisibility(0);
                Integer num4 = item.tint;
                itemMaterialIcon.setColor(num4 != null ? num4.intValue() : ((Number) ((List) tintColors.getValue()).get(i2)).intValue());
                itemMaterialIcon.setIcon(item.checkState);
            }
            if (item.sideIcon == null) {
                itemMaterialIconSide2.setVisibility(8);
            } else {
                itemMaterialIconSide2.setVisibility(0);
                itemMaterialIconSide2.setIcon_gaSuzFI(item.sideIcon);
            }
            CharSequence descriptionText;
            // Premium items show the feature_requires_premium string from the application context
            // in place of their own description.
            if (item.premium) {
                Context context = App.appContext;
                descriptionText = (context != null ? context : null).getString(R.string.feature_requires_premium);
            } else {
                descriptionText = item.description;
            }
            if (descriptionText == null) {
                itemDescription2.setVisibility(8);
            } else {
                itemDescription2.setText(descriptionText);
                itemDescription2.setVisibility(0);
            }
        }
        View itemView2 = gridItemViewHolder.itemView;
        LiveProgressView liveProgressView = gridItemViewHolder.itemProgress;
        View itemIcon2 = gridItemViewHolder.itemIcon;
        // These listeners are set for header and normal rows alike, since this code runs after
        // either branch.
        itemView2.setOnClickListener(new ClickHandler6(dialogBuilder, item, item, this, gridItemViewHolder));
        Function0 callback5 = item.clickAction;
        // The icon gets its own click handler only for a non-premium item with a clickAction;
        // otherwise any listener from an earlier binding is cleared and the icon is made
        // non-clickable.
        if (callback5 == null || item.premium) {
            itemIcon2.setOnClickListener(null);
            itemIcon2.setClickable(false);
        } else {
            itemIcon2.setOnClickListener(new ClickHandler7(dialogBuilder, callback5, 0));
        }
        gridItemViewHolder.itemView.setOnLongClickListener(new WidgetLongClickListener(item, dialogBuilder));
        Timeout2 timeout2 = item.countdown;
        // Once a key press has set repeatStarted, the countdown is ignored and the progress bar
        // stays hidden.
        if (timeout2 == null || dialogBuilder.repeatStarted) {
            timeout2 = null;
        }
        if (timeout2 == null) {
            liveProgressView.setVisibility(8);
            return;
        }
        liveProgressView.setVisibility(0);
        Logger5 logger5 = Clock.mainHandler;
        // Progress is the percentage of the countdown that has passed since the dialog opened, on
        // Clock-adjusted time: with millis 5000 and 1250 ms elapsed, it is 1250 * 100 / 5000 = 25.
        liveProgressView.setProgress((System.currentTimeMillis() + Clock.offset - dialogBuilder.openedAt) * 100.0F / timeout2.millis);
        // The 50 ms delay sets the redraw rate: ProgressRunnable rebinds this holder, and that
        // bind posts the next runnable, so the row updates about twenty times a second.
        long longValue = Integer.valueOf(50).longValue();
        ProgressRunnable progressRunnable = new ProgressRunnable(dialogBuilder, gridItemViewHolder, item, timeout2, item, this, gridItemViewHolder);
        if (longValue <= 0) {
            ((Handler) Clock.mainHandler.getValue()).post(progressRunnable);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(progressRunnable, longValue);
        }
    }
}
