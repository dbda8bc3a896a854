/*
 * Mutable settings for one bottom sheet row, read by GridItemDelegate for display and by the key
 * listener and the runnables for actions.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SheetItem {
    public CharSequence title;
    public CharSequence subtitle;
    public CharSequence description;
    public IntResult icon;
    public IntResult sideIcon;
    public Integer tint;
    public Function1 onSelect;
    public Function1 onBind;
    public Function0 clickAction;
    public Timeout2 countdown;
    public Function0 timeoutAction;
    public boolean isEnabled = true;
    public Function1 keyHandler;
    public Integer backgroundColor;
    public boolean premium;
    public boolean hasCheckState;
    public Integer checkState;
    public boolean prefixed;
    public boolean keepOpen;
    public Object payload;

    /**
     * Sets the flag and the code together; the grid delegate chooses the row's tint index from
     * this code.
     */
    public final void setCheckState(boolean z) {
        this.hasCheckState = true;
        this.checkState = UiHelper.getLayoutCode(z);
    }
}
