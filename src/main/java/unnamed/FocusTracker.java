/*
 * Reacts to each global focus change in a view tree and updates the screen object it was built
 * for. In mode 0 it walks up from the newly focused view to find whether it sits in a
 * RecordingFragment's grid list or category list, sets the matching adapters active and records
 * which side holds focus. Any other mode drives a SlideDrawerController: it writes that
 * controller's drawerFocused, pendingFocus, isOpen and slideDistance, toggles its list behavior,
 * and on certain pending key codes sizes the drawer to its widest label and animates it open.
 */
package unnamed;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import studio.daldefen.ottnavigator.R;

/**
 * Must be registered with a ViewTreeObserver; target's type has to match mode, because each branch
 * casts it on the first focus change.
 */
public final class FocusTracker implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final Object target;
    /**
     * 0 selects the RecordingFragment branch; every other value selects the SlideDrawerController
     * branch.
     */
    public final int mode;

    public FocusTracker(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onGlobalFocusChanged(View view, View newFocus) {
        switch (mode) {
            case 0:
                RecordingFragment recordingFragment = (RecordingFragment) target;

                CategoryPanel categoryPanel = recordingFragment.categoryPanel;
                // Nothing happens while the fragment has no category panel.
                if (categoryPanel != null) {
                    boolean inGridList = true;
                    if (newFocus == null) {
                        inGridList = false;
                    } else {
                        RecyclerView gridList = categoryPanel.gridList;
                        label0:
                        {
                            // Climbs the parent chain from newFocus: meeting gridList itself or as
                            // an ancestor keeps true, running out of View parents sets false.
                            View currentFocus = newFocus;
                            while (true) {
                                if (currentFocus == null) {
                                    inGridList = false;
                                    break label0;
                                }
                                if (currentFocus == gridList) {
                                    break;
                                }
                                ViewParent parent = currentFocus.getParent();
                                // A parent that is not a View ends the walk.
                                currentFocus = (parent instanceof View) ? (View) parent : null;
                            }
                        }
                    }
                    // Same walk, this time against categoryList.
                    boolean inCategoryList = true;
                    if (newFocus == null) {
                        inCategoryList = false;
                    } else {
                        RecyclerView categoryList = categoryPanel.categoryList;
                        label1:
                        {

                            View currentFocus = newFocus;
                            while (true) {
                                if (currentFocus == null) {
                                    inCategoryList = false;
                                    break label1;
                                }
                                if (currentFocus == categoryList) {
                                    break;
                                }
                                ViewParent parent = currentFocus.getParent();
                                currentFocus = (parent instanceof View) ? (View) parent : null;
                            }
                        }
                    }
                    // Both adapters are set on every focus change, so focus outside both lists
                    // makes both inactive.
                    categoryPanel.gridAdapter.setActive(inGridList);
                    categoryPanel.categoryAdapter.setActive(inCategoryList);
                    // The grid test wins if both lists contain the focus; with focus in neither
                    // list, categoryFocused keeps its previous value.
                    if (inGridList) {
                        recordingFragment.categoryFocused = false;
                    } else if (inCategoryList) {
                        recordingFragment.categoryFocused = true;
                    }
                }
                break;
            default:
                SlideDrawerController slideDrawerController = (SlideDrawerController) target;



                View rootContainer = slideDrawerController.hostView;
                DpadListController menuController = slideDrawerController.behavior;
                RecyclerView drawerListView = slideDrawerController.recyclerView;
                // A null newFocus leaves all drawer state untouched.
                if (newFocus != null) {
                    boolean isInDrawer = SlideDrawerController.isDescendantOf(newFocus, drawerListView);
                    // Only a change of side flips drawerFocused and the behavior; onSettle runs
                    // once when focus leaves the drawer, not on every move outside it.
                    if (isInDrawer != slideDrawerController.drawerFocused) {
                        slideDrawerController.drawerFocused = isInDrawer;
                        menuController.setActive(isInDrawer);
                        if (!isInDrawer) {
                            slideDrawerController.onSettle.invoke();
                        }
                    }
                    // Every focus change outside the drawer, even repeated ones, cancels a pending
                    // slide-in and hands the new view to onDrag.
                    if (!isInDrawer) {
                        slideDrawerController.cancelSlideIn();
                        slideDrawerController.onDrag.invoke(newFocus);
                    } else {
                        // The previously focused view is kept only while it is still attached to a
                        // window.
                        View viewToSave = (view != null && view.isAttachedToWindow()) ? view : null;
                        boolean isContentView = viewToSave != null && slideDrawerController.isInPanel(viewToSave);
                        if (isContentView) {
                            // Held through a WeakReference, so this field alone does not keep a
                            // removed content view from being garbage collected.
                            slideDrawerController.pendingFocus = new WeakReference<>(viewToSave);
                        }
                        // Expansion is only considered while the drawer is closed.
                        if (!slideDrawerController.isOpen) {
                            boolean shouldExpand = false;
                            if (viewToSave != null) {
                                if (isContentView) {
                                    // Content → Drawer
                                    int direction = rootContainer.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 22 : 21;
                                    // pendingKeyCode is read from the controller, not from the
                                    // focus event, so it has to be set before focus moves for this
                                    // to match.
                                    shouldExpand = slideDrawerController.pendingKeyCode == direction;
                                } else if (SlideDrawerController.isDescendantOf(viewToSave, drawerListView)) {
                                    // Inside Drawer
                                    shouldExpand = slideDrawerController.pendingKeyCode == 19 || slideDrawerController.pendingKeyCode == 20;
                                }
                            }

                            // onFocusFailed is invoked only when shouldExpand is true, and its
                            // Boolean must be true to open; in every other case SwitchRunnable 14
                            // is posted to run after the current dispatch.
                            if (shouldExpand && ((Boolean) slideDrawerController.onFocusFailed.invoke())) {
                                if (!slideDrawerController.isOpen) {
                                    slideDrawerController.isOpen = true;
                                    View drawerView = drawerListView;
                                    TextView firstItemTitle = null;
                                    if (drawerView != null) {
                                        // The first child's title view supplies the paint, so
                                        // labels are measured in the font the list draws with.
                                        View firstChild = ((ViewGroup) drawerView).getChildAt(0);
                                        if (firstChild != null) {
                                            firstItemTitle = (TextView) firstChild.findViewById(R.id.menu_button_title);
                                        }
                                    }
                                    Paint textPaint = (firstItemTitle == null) ? null : firstItemTitle.getPaint();
                                    // With no child or no title view, a new Paint with 16 dp text
                                    // size is used.
                                    if (textPaint == null) {
                                        Paint defaultPaint = new Paint();
                                        defaultPaint.setTextSize((float) UiHelper.dpToPx(16));
                                        textPaint = defaultPaint;
                                    }
                                    // Copying before setFakeBoldText leaves the title view's own
                                    // paint unchanged while widths are measured as bold text.
                                    Paint boldTextPaint = new Paint(textPaint);
                                    boldTextPaint.setFakeBoldText(true);
                                    Iterable<ScreenType> bereichList = (Iterable<ScreenType>) menuController.getItems();
                                    Iterator<ScreenType> iterator = bereichList.iterator();
                                    Float maxTextWidth = null;
                                    // Null labels count as empty strings; an empty item list
                                    // leaves maxTextWidth null, which becomes 0 below.
                                    if (iterator.hasNext()) {
                                        ScreenType firstItem = iterator.next();
                                        String firstText = (String) firstItem.label.invoke();
                                        if (firstText == null) {
                                            firstText = "";
                                        }
                                        float maxWidth = boldTextPaint.measureText(firstText);
                                        while (iterator.hasNext()) {
                                            ScreenType nextItem = iterator.next();
                                            String nextText = (String) nextItem.label.invoke();
                                            if (nextText == null) {
                                                nextText = "";
                                            }
                                            maxWidth = Math.max(maxWidth, boldTextPaint.measureText(nextText));
                                        }
                                        maxTextWidth = maxWidth;
                                    }
                                    float maxTextWidthValue = maxTextWidth != null ? maxTextWidth : 0f;
                                    // Width is both paddings plus 46 dp, the widest label and 20
                                    // dp; with zero padding and dpToPx giving 46 and 20, a widest
                                    // label of 80 px yields 146.
                                    int totalWidth = (drawerListView.getPaddingLeft()
                                            + drawerListView.getPaddingRight()
                                            + UiHelper.dpToPx(46))
                                            + FloatRounding.roundToInt(maxTextWidthValue)
                                            + UiHelper.dpToPx(20);
                                    // Clamped into the dpToPx(168) to dpToPx(264) range, so the
                                    // 146 above becomes 168 and a sum of 300 would become 264.
                                    int finalWidth = Ranges.coerceIn(totalWidth, UiHelper.dpToPx(168), UiHelper.dpToPx(264));
                                    // slideDistance is the growth over originalWidth; it turns
                                    // negative if originalWidth exceeds the clamped width.
                                    slideDrawerController.slideDistance = finalWidth - slideDrawerController.originalWidth;

                                    ViewGroup.LayoutParams params = drawerListView.getLayoutParams();
                                    params.width = finalWidth;
                                    drawerListView.setLayoutParams(params);
                                    // Focus is sampled before the behavior is switched off, and it
                                    // is switched back on only if the list held focus, so
                                    // setLayoutMode(1, false) always runs while inactive.
                                    boolean previousFocus = drawerListView.hasFocus();
                                    menuController.setActive(false);
                                    menuController.setLayoutMode(1, false);
                                    if (previousFocus) {
                                        menuController.setActive(true);
                                    }
                                    // onOpen runs before animateTo(1.0f) is called.
                                    slideDrawerController.onOpen.invoke();
                                    slideDrawerController.animateTo(1.0f);
                                }
                            } else {
                                rootContainer.post(new SwitchRunnable(14, slideDrawerController));
                            }
                        }
                    }
                }
        }
    }
}
