/*
 * Serves as one layout-change listener for several screens, with kind choosing both the branch and
 * the type that target is cast to. Kind 0 does the most work, for a BrowseFragment. It measures
 * the height the centered content and a launcher button row need, and posts an expand or collapse
 * of the buttons when that changes. It then hides or shows a side panel and shifts a view down so
 * the centered view clears the header. The other kinds react only when the view's width, or its
 * width or height, differs from the previous layout.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.BrowseFragment.Views;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

public final class LayoutChangeHandler2 implements View.OnLayoutChangeListener {
    public final Object target;
    /**
     * A target that does not match its kind's cast throws ClassCastException on the first layout
     * change.
     */
    public final int kind;

    public LayoutChangeHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int currentKind = this.kind;
        Object obj = this.target;
        switch (currentKind) {
            case 0:
                BrowseFragment browseFragment = (BrowseFragment) obj;
                Views viewState = browseFragment.views;
                View rootView = viewState.rootView;
                View centerView = viewState.centerView;
                LinearLayout buttonsRow = viewState.buttonsRow;
                LauncherButtons launcherButtons = (LauncherButtons) browseFragment.launcherButtons.getValue();
                measure:
                if (rootView.getHeight() != 0 && centerView.getHeight() != 0) {
                    if (!AppSettings.layoutSetting.isEnabled(true)) {
                        // While the buttons are expanded nothing recomputes this cleared value, so
                        // shouldExpand comes out false below.
                        browseFragment.contentHeightDp = 0.0f;
                    }
                    // Height is measured only while collapsed, so while expanded the value stored
                    // from the collapsed layout drives the test below.
                    if (!launcherButtons.expanded) {
                        if (buttonsRow.getChildCount() == 0 || buttonsRow.getHeight() == 0) {
                            // Leaves only the labeled block; the side-panel handling below still
                            // runs.
                            break measure;
                        }
                        int height = buttonsRow.getHeight();
                        ViewGroup.LayoutParams layoutParams = buttonsRow.getLayoutParams();
                        ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                        int buttonsHeight = height + (marginParams != null ? marginParams.bottomMargin : 0);
                        // The result is the room, in dp, for a button row with its margin on both
                        // sides of the center view. With buttons 48 px plus an 8 px margin,
                        // dpToPx(8) giving 16 and density 2, (16 + 56) * 2 + a 300 px center view
                        // = 444 px, or 222 dp.
                        browseFragment.contentHeightDp = ((UiHelper.dpToPx(8) + buttonsHeight) * 2 + centerView.getHeight()) / rootView.getResources().getDisplayMetrics().density;
                    }
                    boolean shouldExpand;
                    // A stored height of zero never expands; otherwise a root of 400 px at density
                    // 2 (200 dp) is below 222 dp and expands.
                    if (browseFragment.contentHeightDp > 0.0f && rootView.getHeight() / rootView.getResources().getDisplayMetrics().density < browseFragment.contentHeightDp) {
                        shouldExpand = true;
                    } else {
                        shouldExpand = false;
                    }
                    if (shouldExpand != launcherButtons.expanded) {
                        // Posted only on a change, so the switch runs after this layout pass
                        // instead of inside it.
                        rootView.post(new DeferredActionRunnable(browseFragment, launcherButtons, shouldExpand));
                    }
                }
                // Hide the side panel and shift the content when the centered view would overlap the header area
                Views currentState = browseFragment.views;
                View sidePanel = currentState.sidePanel;
                if (sidePanel != null) {
                    View cornerView = currentState.cornerView;
                    if (cornerView != null) {
                        View topBar = currentState.topBar;
                        if (topBar != null) {
                            View anchorView = currentState.centerView;
                            View shiftedView = currentState.shiftedView;
                            if (anchorView.getHeight() != 0 && cornerView.getHeight() != 0) {
                                if (topBar.getVisibility() == View.VISIBLE) {
                                    // Size is recorded only while the panel shows, so after it is
                                    // hidden the last visible size still feeds the overlap test.
                                    if (sidePanel.getVisibility() == View.VISIBLE) {
                                        browseFragment.sidePanelHeight = sidePanel.getHeight();
                                        browseFragment.sidePanelWidth = sidePanel.getWidth();
                                    }
                                    if (browseFragment.sidePanelHeight != 0) {
                                        Rect rect = new Rect(0, 0, 0, 0);
                                        ((ViewGroup) browseFragment.views.rootView).offsetDescendantRectToMyCoords(anchorView, rect);
                                        // The empty rect at the anchor's origin, offset into root
                                        // coordinates, gives the anchor's top-left corner within
                                        // the root view.
                                        int anchorTop = rect.top;
                                        int anchorLeft = rect.left;
                                        int gap = UiHelper.dpToPx(8);
                                        // This is the left edge of the strip that the wider of the
                                        // corner view and the side panel takes at the top bar's
                                        // right, inside its padding.
                                        int freeRight = topBar.getRight() - topBar.getPaddingRight()
                                                - Math.max(cornerView.getWidth(), browseFragment.sidePanelWidth);
                                        // The anchor, widened by the gap on both sides, collides
                                        // horizontally when it starts left of the top bar's right
                                        // edge and ends past freeRight.
                                        boolean overlaps = anchorLeft - gap < topBar.getRight() && anchorView.getWidth() + anchorLeft + gap > freeRight;
                                        int topBarTop = topBar.getTop();
                                        int contentTop = topBar.getPaddingTop() + topBarTop;
                                        int headerBottom = cornerView.getHeight() + contentTop + gap;
                                        int panelVisibility;
                                        // The vertical test stacks the panel under the header: a
                                        // header bottom of 100 plus a 120 panel is 220, past an
                                        // anchor top of 180, so the panel is hidden.
                                        if (overlaps && browseFragment.sidePanelHeight + headerBottom > anchorTop) {
                                            panelVisibility = View.GONE;
                                        } else {
                                            panelVisibility = View.VISIBLE;
                                        }
                                        if (sidePanel.getVisibility() != panelVisibility) {
                                            // Posted only when the visibility differs, so repeated
                                            // layout passes do not queue repeat tasks.
                                            sidePanel.post(new ViewVisibilityTask(panelVisibility, 0, sidePanel));
                                        }
                                        int shift = 0;
                                        if (overlaps) {
                                            // The shift is how far the header reaches below the
                                            // anchor top; a header bottom of 100 and an anchor top
                                            // of 80 give 20, and a negative result leaves 0.
                                            int overlap = headerBottom - anchorTop;
                                            if (overlap >= 0) {
                                                shift = overlap;
                                            }
                                        }
                                        // This is the room below the anchor: a root of 600, an
                                        // anchor 400 tall at top 80 and a gap of 16 leave 104, so
                                        // a shift of 20 applies; any shift outside 1 to maxShift
                                        // resets the translation to 0.
                                        int maxShift = browseFragment.views.rootView.getHeight() - (anchorView.getHeight() + anchorTop) - gap;
                                        float translation = 0.0f;
                                        if (1 <= shift && shift <= maxShift) {
                                            translation = shift;
                                        }
                                        if (shiftedView.getTranslationY() != translation) {
                                            shiftedView.setTranslationY(translation);
                                        }
                                    }
                                } else if (shiftedView.getTranslationY() != 0.0f) {
                                    // With the top bar not visible, any earlier shift is undone.
                                    shiftedView.setTranslationY(0.0f);
                                }
                            }
                        }
                    }
                }
                return;
            case 1:
                VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) obj;
                // Height changes are ignored; only a new width rescrolls to the current tab.
                if (right - left != oldRight - oldLeft) {
                    vodLibraryFragment.scrollToCurrentTab();
                    return;
                }
                return;
            case 2:
                DialogController dialogController = (DialogController) obj;
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // A change in either dimension posts the update to run after the layout pass.
                    view.post(new ActionRunnable3(8, dialogController));
                    return;
                }
                return;
            case 3:
                SortableCatalogScreen.CatalogViews catalogViews = (SortableCatalogScreen.CatalogViews) obj;
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    // Unlike kinds 2 and 4, the update runs at once inside the callback.
                    catalogViews.updateLayout(false);
                    return;
                }
                return;
            case 4:
                ItemController itemController = (ItemController) obj;
                if (right - left != oldRight - oldLeft) {
                    // Reacts to width only, like kind 1, but the work is posted to the
                    // controller's own view.
                    itemController.view.post(new DispatchRunnable16(11, itemController));
                    return;
                }
                return;
            default:
                // Every kind other than 0 to 4, including negative kinds, is treated as a Function0
                // callback.
                Function0 callback = (Function0) obj;
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    callback.invoke();
                    return;
                }
                return;
        }
    }
}
