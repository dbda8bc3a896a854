/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with a numeric id, an
 * optional ActionFilter and an optional argument class, and builds a set of standard actions when
 * the class loads. Each of the three constructors ends in the five-argument one, which creates a
 * platform action from the id and label whenever none is passed in, so a constructed instance
 * never holds a null platformAction. Equality and hashing follow platformAction, not actionId or
 * filter. getId and toString read the platform action back, so the wrapper answers as the action
 * it holds.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    /**
     * Twelve of the standard actions are kept in these static fields; the static block builds the
     * rest without storing them.
     */
    public static final AccessibilityActionCompat clickAction;
    public static final AccessibilityActionCompat scrollForwardAction;
    public static final AccessibilityActionCompat scrollBackwardAction;
    public static final AccessibilityActionCompat expandAction;
    public static final AccessibilityActionCompat collapseAction;
    public static final AccessibilityActionCompat dismissAction;
    public static final AccessibilityActionCompat scrollToPositionAction;
    public static final AccessibilityActionCompat scrollUpAction;
    public static final AccessibilityActionCompat scrollLeftAction;
    public static final AccessibilityActionCompat scrollDownAction;
    public static final AccessibilityActionCompat scrollRightAction;
    public static final AccessibilityActionCompat scrollInDirectionAction;
    /**
     * Stored as passed to the constructor and used only by toString to look up a symbolic name;
     * getId does not read it.
     */
    public final int actionId;
    public final ActionFilter filter;
    /**
     * Argument type for actions that take arguments, such as the granularity, text, progress or
     * window argument types set in the static block; null for actions without arguments.
     */
    public final Class<? extends Base64Codec> targetClass;
    /**
     * getId and toString cast this to AccessibilityNodeInfo.AccessibilityAction unconditionally,
     * so any object passed to the five-argument constructor must be one.
     */
    public final Object platformAction;

    static {
        // Stays null and serves as the pre-API-34 value for the last action, the same as the
        // literal null used by the other version checks.
        AccessibilityNodeInfo.AccessibilityAction action = null;
        // Ids 1 through 2097152 are single bits, each double the previous one, the form the
        // platform uses for its bit-flag action ids. With a null label the constructor builds a
        // plain unlabeled platform action for each.
        new AccessibilityActionCompat(1, null);
        new AccessibilityActionCompat(2, null);
        new AccessibilityActionCompat(4, null);
        new AccessibilityActionCompat(8, null);
        clickAction = new AccessibilityActionCompat(16, null);
        new AccessibilityActionCompat(32, null);
        new AccessibilityActionCompat(64, null);
        new AccessibilityActionCompat(128, null);
        // These actions carry an argument class and go through the (Class, int) constructor, which
        // takes the class first and the id second.
        new AccessibilityActionCompat(androidx.core.view.accessibility.AccessibilityViewCommand.MoveAtGranularityArguments.class, 256);
        new AccessibilityActionCompat(androidx.core.view.accessibility.AccessibilityViewCommand.MoveAtGranularityArguments.class, 512);
        new AccessibilityActionCompat(CompositeCallback.class, 1024);
        new AccessibilityActionCompat(CompositeCallback.class, 2048);
        scrollForwardAction = new AccessibilityActionCompat(4096, null);
        scrollBackwardAction = new AccessibilityActionCompat(8192, null);
        new AccessibilityActionCompat(16384, null);
        new AccessibilityActionCompat(32768, null);
        new AccessibilityActionCompat(65536, null);
        new AccessibilityActionCompat(TransformationList.class, 131072);
        expandAction = new AccessibilityActionCompat(262144, null);
        collapseAction = new AccessibilityActionCompat(524288, null);
        dismissAction = new AccessibilityActionCompat(1048576, null);
        new AccessibilityActionCompat(androidx.core.view.accessibility.AccessibilityViewCommand.SetTextArguments.class, 2097152);

        // From here on each action uses a framework resource id. Where the running API level has
        // the matching AccessibilityAction constant, that constant is reused; otherwise null is
        // passed and the constructor builds a new action from the resource id. For example, below
        // API 23 a fresh action with id android.R.id.accessibilityActionShowOnScreen is created
        // instead of reusing ACTION_SHOW_ON_SCREEN.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN : null, android.R.id.accessibilityActionShowOnScreen, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        scrollToPositionAction = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION : null, android.R.id.accessibilityActionScrollToPosition, (CharSequence) null, (ActionFilter) null, (Class) androidx.core.view.accessibility.AccessibilityViewCommand.ScrollToPositionArguments.class);
        scrollUpAction = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP : null, android.R.id.accessibilityActionScrollUp, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        scrollLeftAction = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT : null, android.R.id.accessibilityActionScrollLeft, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        scrollDownAction = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN : null, android.R.id.accessibilityActionScrollDown, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        scrollRightAction = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT : null, android.R.id.accessibilityActionScrollRight, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 23 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK : null, android.R.id.accessibilityActionContextClick, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        // The version thresholds differ per action (23, 24, 26, 28, 29, 30, 32, 33, 34), so each
        // check has to match the level where its constant first exists.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 24 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null, android.R.id.accessibilityActionSetProgress, (CharSequence) null, (ActionFilter) null, (Class) androidx.core.view.accessibility.AccessibilityViewCommand.SetProgressArguments.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 26 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, (CharSequence) null, (ActionFilter) null, (Class) androidx.core.view.accessibility.AccessibilityViewCommand.MoveWindowArguments.class);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 28 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
        scrollInDirectionAction = new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 34 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION : action, android.R.id.accessibilityActionScrollInDirection, (CharSequence) null, (ActionFilter) null, (Class<Base64Codec>) null);
    }

    /**
     * Label only, with no filter or argument class; a null label gives an unlabeled platform
     * action.
     */
    public AccessibilityActionCompat(int actionId, String label) {
        this(null, actionId, label, null, null);
    }

    /**
     * Argument order is class first, then id, the reverse of the (int, String) constructor; the
     * label is always null here.
     */
    public AccessibilityActionCompat(Class targetClass, int actionId) {
        this(null, actionId, null, null, targetClass);
    }

    public AccessibilityActionCompat(Object platformAction, int action, CharSequence label, ActionFilter filter, Class<? extends Base64Codec> targetClass) {
        this.actionId = action;
        this.filter = filter;
        // Building a platform action when none is supplied means equals, hashCode, getId and
        // toString always have an object to read.
        if (platformAction == null) {
            platformAction = new AccessibilityNodeInfo.AccessibilityAction(action, label);
        }
        this.platformAction = platformAction;
        this.targetClass = targetClass;
    }

    /**
     * Reads the id from the platform action rather than from actionId. For actions built from an
     * id the two agree; when a platform constant is passed in, that constant supplies the id.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getId();
    }

    @Override
    public final boolean equals(Object o) {
        // Filter and argument class are ignored. Two wrappers are equal exactly when their
        // platform actions are equal.
        if (o == null) {
            return false;
        }
        if (!(o instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object thisAction = this.platformAction;
        Object other = ((AccessibilityActionCompat) o).platformAction;
        // Null on both sides counts as equal, although the constructor never stores null.
        if (thisAction == null) {
            if (other != null) {
                return false;
            }
        } else if (!thisAction.equals(other)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the same field that equals compares, which keeps the two consistent; 0 comes back
        // only for a null platform action.
        if (this.platformAction != null) {
            return this.platformAction.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String label = androidx.core.view.accessibility.AccessibilityNodeInfoCompatBridge.actionSymbolicName(this.actionId);
        // The symbolic name is used unless it is ACTION_UNKNOWN and the platform action has a
        // label. For example, an id the bridge reports as ACTION_UNKNOWN with label "Play" prints
        // "AccessibilityActionCompat: Play"; the same id with no label prints
        // "AccessibilityActionCompat: ACTION_UNKNOWN".
        if (!label.equals("ACTION_UNKNOWN") || ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel() == null) {
            return sb.append(label).toString();
        }
        return sb.append(((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel().toString()).toString();
    }
}
