package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;

/**
 * A bottom-sheet menu: a title, an optional line under it, and a list of items (actions, options
 * and plain text rows). Items are added first; show() opens the sheet over an activity.
 */
public final class DialogBuilder {
    public final int flags;
    public Function0 onClose;
    public CharSequence title;
    public final boolean compact;
    public CharSequence subtitle;
    public final ArrayList<SheetItem> sheetItems = new ArrayList<>();
    public SheetItem selectedItem;
    /** An action waiting for the sheet to show again (ActionTask4 0 clears it); nothing in this copy sets one. */
    public Function0 pendingAction;
    public int selectedIndex = -1;

    public Activity activity;
    public BottomSheetDialogFragment host;
    public SheetViewHolder sheetHolder;
    public DpadListController list;
    public final KeyPressGate keyPressGate = new KeyPressGate();
    public Logger5 tintColors;
    public Function0 showListener;
    public Function0 dismissListener;

    public boolean cancelable = true;
    public boolean autoDismiss;
    public boolean dismissable = true;
    public boolean isLocked;
    public boolean suppressFrames;
    public boolean repeatStarted;
    public boolean open;
    public long openedAt;
    /** A line in the status row under the list (note), or the hint shown there when there is no note. */
    public CharSequence note;
    /**
     * What a caller puts between its text lines (the playback error dialog sets a line break);
     * the sheet shows each text as its own row, so it is not read.
     */
    public String separator;
    public String hint;
    /** The back button closes the sheet; off, it is hidden. */
    public boolean closeEnabled = true;
    /** Set when the sheet has no default item to run. */
    public boolean noMenu;

    public DialogBuilder(int flags, Function0 onClose, CharSequence title, boolean compact) {
        this.flags = flags;
        this.onClose = onClose;
        this.title = title;
        this.compact = compact;
    }

    /**
     * Adds an item. Arguments left at their defaults (bit i of mask set for argument i after the
     * builder) keep the item's defaults; action runs when the item is chosen.
     */
    public static SheetItem addItem(DialogBuilder builder, CharSequence title, CharSequence description, Object onBind,
                                    boolean premium, boolean keepOpen, IntResult icon, Integer iconCode, IntResult sideIcon,
                                    Integer tint, Integer backgroundColor, Boolean checked, boolean focused, Object onSelect,
                                    Timeout2 countdown, boolean prefixed, Object keyHandler, Object longPressAction,
                                    Object payload, Object action, int mask) {
        SheetItem item = new SheetItem();
        item.title = title;
        item.description = description;
        item.onBind = (Function1) onBind;
        item.premium = premium;
        item.keepOpen = keepOpen;
        item.icon = icon != null ? icon : iconCode != null ? new IntResult(iconCode.intValue()) : null;
        item.sideIcon = sideIcon;
        item.tint = tint;
        item.backgroundColor = backgroundColor;
        if (checked != null) {
            item.setCheckState(checked.booleanValue());
        }
        item.onSelect = (Function1) onSelect;
        item.countdown = countdown;
        item.prefixed = prefixed;
        item.keyHandler = (Function1) keyHandler;
        item.timeoutAction = (Function0) longPressAction;
        item.payload = payload;
        item.clickAction = (Function0) action;
        if (focused) {
            builder.selectedIndex = builder.sheetItems.size();
        }
        builder.sheetItems.add(item);
        return item;
    }

    /** Adds a row of plain text, given as text or as a string resource (textRes). */
    public static SheetItem addText(DialogBuilder builder, CharSequence text, Integer textRes, int mask) {
        SheetItem item = new SheetItem();
        item.subtitle = text != null ? text : textRes != null ? App.appContext.getString(textRes.intValue()) : "";
        item.isEnabled = false;
        builder.sheetItems.add(item);
        return item;
    }

    /**
     * Adds a row showing the current value that opens a text input for a value of one's own, with
     * the choices as suggestions; onValue takes the text entered, onClose runs when the input closes.
     */
    public final SheetItem addInput(Activity activity, String title, String current, Collection<String> choices, Function0 onClose, Function1 onValue) {
        Function0 openInput = () -> {
            TextInputDialog input = new TextInputDialog(title, false, null, null, 30);
            TextInputDialog.setText(input, current, 2);
            input.recentItems = new ArrayList<>(choices);
            input.show3(activity, onClose, onValue);
            return kotlin.Unit.INSTANCE;
        };
        return addItem(this, title, current, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, openInput, 524286);
    }

    /** A header row of plain text over the items that follow. */
    public final SheetItem addHeader(CharSequence text) {
        return addText(this, text, null, 2);
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    /** Sets the line under the title, given as text or as a string resource (textRes). */
    public static void setSubtitle(DialogBuilder builder, CharSequence text, Integer textRes, int mask) {
        builder.subtitle = text != null ? text : textRes != null ? App.appContext.getString(textRes.intValue()) : null;
    }

    /** Shows the sheet over the given activity, or over the current one when none is given. */
    public static void show(DialogBuilder builder, Activity activity, int mask) {
        builder.show(activity != null ? activity : App.instance.activityTracker.getActivity());
    }

    public final void show(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        this.activity = activity;
        this.openedAt = System.currentTimeMillis() + Clock.offset;
        this.repeatStarted = false;
        this.host = new BottomSheetDialogFragment(false, !this.compact, null, new DelayedInitializer(this, 0));
        this.open = true;
        this.host.show2(activity);
        this.host.dialog.setCancelable(this.cancelable);
        this.host.dialog.setOnDismissListener(dialog -> onDismissed());
        if (this.showListener != null) {
            this.showListener.invoke();
        }
    }

    /** Opens the sheet when the activity it was made for is still there. */
    public final void build(Activity activity) {
        show(activity);
    }

    public final boolean isOpen() {
        return this.open;
    }

    public final boolean isActive() {
        return this.open && this.activity != null && !this.activity.isFinishing();
    }

    /** Fills the sheet's header once its views exist. */
    public final void bind() {
        SheetViewHolder holder = this.sheetHolder;
        if (holder.titleText != null) {
            holder.titleText.setText(this.title);
            holder.titleText.setVisibility(this.title == null ? View.GONE : View.VISIBLE);
        }
        if (holder.pathText != null) {
            holder.pathText.setText(this.subtitle);
            holder.pathText.setVisibility(this.subtitle == null ? View.GONE : View.VISIBLE);
        }
        if (holder.statusText != null) {
            CharSequence status = this.note != null ? this.note : this.hint;
            holder.statusText.setText(status);
            holder.statusText.setVisibility(status == null ? View.GONE : View.VISIBLE);
        }
        if (holder.backButton != null) {
            holder.backButton.setOnClickListener(v -> dismiss());
            holder.backButton.setVisibility(this.closeEnabled ? View.VISIBLE : View.GONE);
        }
        if (holder.clickCatcher != null) {
            holder.clickCatcher.setOnClickListener(v -> {
                if (this.dismissable) {
                    dismiss();
                }
            });
        }
    }

    /** Puts the items into the list and focuses the chosen one. */
    public final void reloadItems() {
        DpadListController controller = this.list;
        if (controller == null) {
            return;
        }
        controller.setItems(new ArrayList<Object>(this.sheetItems), false);
        int index = this.selectedIndex;
        if (index < 0) {
            for (int i = 0; i < this.sheetItems.size(); i++) {
                if (this.sheetItems.get(i).subtitle == null) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= 0 && index < this.sheetItems.size()) {
            controller.selectPosition(index);
            this.selectedItem = this.sheetItems.get(index);
        }
        controller.recyclerView.requestFocus();
    }

    /**
     * Replaces the items of an open sheet, or, given check flags (the VOD sort menu's FilterTask,
     * which DeferredAction9's default hands in after a choice: one flag per row with a check mark,
     * in order), sets those rows' check marks anew.
     */
    public final void setItems(List items) {
        if (!items.isEmpty() && items.get(0) instanceof Boolean) {
            int flag = 0;
            for (SheetItem item : this.sheetItems) {
                if (item.hasCheckState && flag < items.size()) {
                    item.setCheckState(Boolean.TRUE.equals(items.get(flag++)));
                }
            }
            reloadItems();
            return;
        }
        this.sheetItems.clear();
        for (Object item : items) {
            this.sheetItems.add((SheetItem) item);
        }
        reloadItems();
    }

    /** Runs the chosen item: premium items need premium; the sheet closes unless the item keeps it open. */
    public static void selectItem(DialogBuilder builder, Activity activity, SheetItem item) {
        if (item.premium && !App.appContext.hasPremium()) {
            return;
        }
        Function0 action = item.clickAction;
        if (!item.keepOpen) {
            builder.dismiss();
        }
        if (action != null) {
            ((android.os.Handler) Clock.mainHandler.getValue()).post(new SheetActionRunnable(builder, action));
        }
    }

    /** Runs the focused item, as a click on it does. */
    public final void handleClick() {
        SheetItem item = this.selectedItem;
        if (item != null) {
            selectItem(this, this.activity, item);
        }
    }

    /** A long press stops the countdown of timed items. */
    public final void onLongPress() {
        stopRepeat();
    }

    public final void stopRepeat() {
        if (!this.repeatStarted) {
            this.repeatStarted = true;
            if (this.list != null) {
                this.list.notifyItemsChanged();
            }
        }
    }

    public final void dismiss() {
        BottomSheetDialogFragment sheet = this.host;
        if (sheet != null && sheet.dialog != null && sheet.dialog.isShowing()) {
            sheet.dialog.dismiss();
        } else {
            onDismissed();
        }
    }

    private void onDismissed() {
        if (!this.open) {
            return;
        }
        this.open = false;
        if (this.dismissListener != null) {
            this.dismissListener.invoke();
        }
        if (this.onClose != null) {
            this.onClose.invoke();
        }
    }
}
