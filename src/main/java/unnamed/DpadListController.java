/*
 * Binds a list of items to a RecyclerView and drives selection, focus, key navigation at the list
 * edges, the focus-lift animation and adapter change notices. The constructor picks one of two
 * modes. When the given view is a DpadRecyclerView that is kept, most work goes through dpadView
 * and its selected position. Otherwise it goes through plain RecyclerView calls and
 * currentSelectedPosition, and nearly every method branches on dpadView being null. With the
 * built-in ListAdapter the adapter reads the same list object as items, so each change to items is
 * followed by a notice, and notices or selections asked for while the view computes a layout are
 * posted to run after it. savedAlignment is shared by the alignment methods: while it is set, new
 * alignments are written into it instead of being applied, and restoreAlignment applies and clears
 * it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.rubensousa.dpadrecyclerview.ChildAlignment;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;
import com.rubensousa.dpadrecyclerview.ParentAlignment;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import studio.daldefen.ottnavigator.ui.list.KeyRecyclerView;

/**
 * T is the item type only as seen by getFocusedItem and submitItems; items itself holds plain
 * Objects.
 */
public final class DpadListController<T> {

    /**
     * Posted by SwitchFunctionAlt kind 10 with the list view (weakly), the controller and a value;
     * skipped when the view is gone. What it then did with the value is lost in this copy.
     */
    public static final class UpdateTask implements Runnable {
        /**
         * The weak reference keeps a queued task from holding the list view in memory.
         */
        public final java.lang.ref.WeakReference viewRef;
        public final DpadListController controller;
        public final Object value;

        public UpdateTask(java.lang.ref.WeakReference viewRef, DpadListController controller, Object value) {
            this.viewRef = viewRef;
            this.controller = controller;
            this.value = value;
        }

        @Override
        public final void run() {
            if (this.viewRef != null && this.viewRef.get() == null) {
                return;
            }
            throw new IllegalStateException("DpadListController update is lost in this copy");
        }
    }

    /**
     * Two distinct sentinel objects sent as change payloads: notifyItemsChanged and
     * notifyItemChangedAt send PAYLOAD_UPDATE, notifyItemsRefresh sends PAYLOAD_REFRESH, so a
     * binder can tell them apart by reference.
     */
    public static final Object PAYLOAD_UPDATE = new Object();
    public static final Object PAYLOAD_REFRESH = new Object();
    /** The name some callers use for PAYLOAD_UPDATE. */
    public static final Object PAYLOAD = PAYLOAD_UPDATE;

    /**
     * The view actually used: the given one, or the KeyRecyclerView that replaced it in the
     * constructor.
     */
    public final RecyclerView recyclerView;
    /** The same view as recyclerView, under the name some callers use. */
    public final RecyclerView listView;
    /**
     * Non-null only when the given view is a DpadRecyclerView that was kept; this decides between
     * dpad and plain handling throughout the class.
     */
    public final DpadRecyclerView dpadView;
    public final RecyclerView.Adapter<?> adapter;
    /**
     * The list the positions of every method refer to; read by index in nearly every method.
     */
    public final List<Object> items;

    /**
     * True when the span count argument, after defaults, was anything but 1, including 0 and
     * negative values.
     */
    public final boolean isGridLayout;
    public final boolean isVertical;
    public final int spacing;
    /**
     * Width of one column in pixels, used to derive the span count when the span count argument is
     * 0; 0 turns that off.
     */
    public final int columnWidth;

    /**
     * Current span count, at least 1; setSpanCount updates it before the layout manager takes it.
     */
    public int spanCount = 1;

    public Function2<Integer, Integer, Unit> onSelectionChanged;
    public final Function1 onItemSelected;
    public final Function1 onItemFocused;
    public final View.OnKeyListener keyListener;
    public final Function1 onFirstItemChanged;
    /**
     * Set by alignToPosition for vertical dpad lists and -1 otherwise; clearSelectionState resets
     * it, and notifyItemsChanged and AlignOnLayout look for a value of 0 or more.
     */
    public int pendingFocusPosition;
    /**
     * Selection of plain lists, -1 for none; dpad lists keep theirs in dpadView.
     */
    public int currentSelectedPosition;
    /**
     * null while no alignToPosition is in effect, otherwise the atEnd argument of the last call.
     */
    public Boolean pendingAlignFromStart = null;
    public boolean alignmentResetPending = false;
    public boolean clearedFlag = false;

    /**
     * The alignment pair from before alignToView. While set, alignToPosition and
     * clearSelectionState overwrite it instead of applying their pair, and restoreAlignment
     * applies it and sets it back to null.
     */
    public Pair3<ParentAlignment, ChildAlignment> savedAlignment = null;
    /**
     * Its getValue gives the animation tier read by updateScrollSpeed, built from
     * ValueProviders(22).
     */
    public final Logger5 lazyScrollTier;
    /**
     * Scale of the lifted child; 1 or less turns the lift off in updateFocusHighlight.
     */
    public float scaleFactor = 1f;
    /**
     * 0 makes animateView set its values at once instead of animating them.
     */
    public long animationDuration = 0;
    public final float pivotFraction = 0.5f;
    /**
     * One animator per view, so a new animation can cancel the old one; the map holds its views
     * weakly.
     */
    public final WeakHashMap<View, Animator> runningAnimators;
    public boolean smoothScrollEnabled = false;
    /**
     * The child now lifted, or null; at most one child is lifted at a time.
     */
    public View animatedView = null;
    /**
     * Called by onKeyEvent with a View.FOCUS_* direction when a key press would leave the list at
     * an edge; its result says whether the key was consumed. While null, onKeyEvent consumes
     * nothing.
     */
    public Function1<? super Integer, Boolean> onKeyNavigation = null;
    public Set<Integer> ignoredPositions;
    public int pendingSpanCount;
    /**
     * Position and start offset recorded by scheduleScrollTo for LayoutAlignListener; clearItems
     * sets it back to null.
     */
    public Pair3<Integer, Integer> pendingScrollTarget = null;
    public final Logger5 lazyLayoutSpec;
    public boolean alignmentChanged = false;
    public Pair3<ParentAlignment, ChildAlignment> pendingAlignment = null;
    public boolean deferredAlign = false;
    public boolean alignmentApplied;
    public boolean hasInitialFocus = false;
    /** While set, the selected item is lifted only when the list has focus. */
    public boolean hasPendingState;
    public boolean scrollTargetRestored;
    /** Set while a posted AlignmentUpdater of kind 0 has yet to run. */
    public boolean isPendingLayout;

    public DpadListController() {
        throw null;
    }

    /**
     * Builds everything in one pass. It picks the view and mode, then the adapter, then the layout
     * manager and span count, and then registers listeners; the last assignments give the pending
     * and selection markers their empty values.
     */
    public DpadListController(
        RecyclerView recyclerView,
        ViewHolderFactory viewHolderFactory,
        MultiTypeAdapter multiTypeAdapter,
        View.OnKeyListener keyListener,
        Function1 onFirstItemChanged,
        Function2 onSelectionChanged,
        Function1 onItemFocused,
        int spacing,
        Function1 onItemSelected,
        int spanCount,
        int columnWidth,
        List itemsList,
        int defaultsMask) {

        // each set bit of defaultsMask replaces the matching optional parameter with its default
        final ViewHolderFactory factory = (defaultsMask & 2) != 0 ? null : viewHolderFactory;
        final MultiTypeAdapter adapterSource = (defaultsMask & 4) != 0 ? null : multiTypeAdapter;
        // Default spacing is 2 dp in pixels when UiPrefs.listSpacing is enabled, else 0, which
        // also means no item decoration is added below.
        if ((defaultsMask & 0x80) != 0) {
            if (UiPrefs.listSpacing.isEnabled()) {
                spacing = UiHelper.dpToPx(2);
            } else {
                spacing = 0;
            }
        }
        // The default span count of 1 makes a plain, non-grid list.
        if ((defaultsMask & 0x400) != 0) {
            spanCount = 1;
        }
        // Without a list, the factory path below starts from a new empty list.
        List list = (defaultsMask & 0x1000) != 0 ? null : itemsList;
        // The flag wrapped by lazyLayoutSpec is true only when the 0x100 bit is set.
        final boolean layoutSpecDefault = (defaultsMask & 0x100) != 0;
        final int cellWidth = (defaultsMask & 0x800) != 0 ? 0 : columnWidth;

        this.keyListener = (defaultsMask & 8) != 0 ? null : keyListener;
        this.onFirstItemChanged = (defaultsMask & 0x10) != 0 ? null : onFirstItemChanged;
        this.onSelectionChanged = (defaultsMask & 0x20) != 0 ? null : onSelectionChanged;
        this.onItemFocused = (defaultsMask & 0x40) != 0 ? null : onItemFocused;
        this.spacing = spacing;
        this.onItemSelected = onItemSelected;
        this.columnWidth = cellWidth;
        this.lazyLayoutSpec = new Logger5(new FlagConditionCheck(layoutSpecDefault));
        // Uses the span count argument, so 0, which asks for columns derived from columnWidth,
        // counts as a grid too.
        isGridLayout = spanCount != 1;
        this.lazyScrollTier = new Logger5(new ValueProviders(22));
        // A dpad view reports its orientation itself. Otherwise the LinearLayoutManager decides
        // (GridLayoutManager is one too), and a list without such a manager counts as vertical.
        final DpadRecyclerView dpadView = recyclerView instanceof DpadRecyclerView ? (DpadRecyclerView) recyclerView : null;
        if (dpadView != null) {
            isVertical = dpadView.getOrientation() == LinearLayoutManager.VERTICAL;
        } else {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            final LinearLayoutManager manager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
            isVertical = manager == null || manager.getOrientation() != RecyclerView.HORIZONTAL;
        }

        // When the KeyRecyclerView feature flag is on, the dpad view is replaced by a
        // KeyRecyclerView. It copies the id, layout params, padding, background, clipping, nested
        // scrolling and overscroll mode and takes the old view's index in the parent. From then on
        // dpadView is null, so the controller runs in plain mode on the new view.
        if (FeatureFlags.get().lists.useKeyRecyclerView && dpadView != null) {
            final KeyRecyclerView keyView = new KeyRecyclerView(recyclerView.getContext());

            final ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
            keyView.setId(recyclerView.getId());
            keyView.setLayoutParams(lp);
            keyView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
            keyView.setBackground(recyclerView.getBackground());
            keyView.setClipToPadding(recyclerView.getClipToPadding());
            keyView.setNestedScrollingEnabled(recyclerView.isNestedScrollingEnabled());
            keyView.setOverScrollMode(recyclerView.getOverScrollMode());

            // A linear manager in the list's orientation; for a grid it is replaced by a
            // GridLayoutManager further down.
            keyView.setLayoutManager(new LinearLayoutManager(keyView.getContext(), isVertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));

            // If the old view has no ViewGroup parent, the new view is not put in the hierarchy.
            final ViewParent parent = recyclerView.getParent();
            if (parent instanceof ViewGroup) {
                final ViewGroup parentGroup = (ViewGroup) parent;
                final int index = parentGroup.indexOfChild(recyclerView);
                parentGroup.removeViewAt(index);
                parentGroup.addView(keyView, index);
            }

            // Every key the new view hands to its hook goes to onKeyEvent with the position the
            // hook passes.
            keyView.setKeyHook((position, event) -> onKeyEvent(position, event));
            this.recyclerView = keyView;
            this.dpadView = null;
        } else {
            this.recyclerView = recyclerView;

            this.dpadView = dpadView;
        }

        // An adapter passed in wins over a factory; with neither, a ListAdapter with
        // DefaultViewHolderFactory shows each item as text.
        if (adapterSource != null) {
            items = CastUtilsKt.castToList(adapterSource.items);
            adapter = adapterSource;
        } else if (factory != null) {
            if (list == null) {
                list = new ArrayList<>();
            }
            this.items = list;
            // The adapter and items hold the same list object, so changing items and then
            // notifying keeps both in step.
            adapter = new ListAdapter(factory, list);
        } else {
            // neither a view holder factory nor an adapter was given
            final Logger5 logger = Clock.logger;
            new Throwable();
            // The fallback list is likewise shared between items and the adapter.
            final ArrayList<Object> items = new ArrayList<>();
            this.items = items;
            adapter = new ListAdapter(new DefaultViewHolderFactory(), items);
        }

        // Set on this.recyclerView, which may be the new KeyRecyclerView.
        this.recyclerView.setAdapter(adapter);

        // The decoration reads spacing at each layout; with spacing 0 none is added.
        if (this.spacing > 0) {
            this.recyclerView.addItemDecoration(new SpanUpdateListener(this));
        }

        // A grid count below 1 starts as 1. A dpad grid also drops its item animator.
        if (this.isGridLayout) {
            if (spanCount > 0) {
                this.spanCount = spanCount;
            } else {
                this.spanCount = 1;
            }

            if (this.dpadView != null) {
                this.dpadView.setSpanCount(this.spanCount);
                this.recyclerView.setItemAnimator(null);
            } else {
                this.recyclerView.setLayoutManager(new GridLayoutManager(this.recyclerView.getContext(), this.spanCount, isVertical ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL, false));
            }

            // spanCount here is the argument. With 0 and a column width, LayoutChangeListener3 of
            // kind 0 is added, and a view that already has a width gets its count now. A width of
            // 1080 with columnWidth 200 gives 5 columns, and a width below 200 gives 1. The field
            // is still 1 at this point, so setSpanCount accepts any count above 1.
            if (spanCount == 0 && this.columnWidth > 0) {
                this.recyclerView.addOnLayoutChangeListener(new LayoutChangeListener3(0, this));
                if (this.recyclerView.getWidth() > 0 && this.recyclerView.getWidth() > 0) {
                    this.hasInitialFocus = true;
                    setSpanCount(Math.max(1, this.recyclerView.getWidth() / this.columnWidth));
                }
            }
        } else if (this.dpadView != null) {
            this.dpadView.setSpanCount(1);
        }

        // Keeps up to 10 rows that left the screen ready for reuse without a new bind.
        this.recyclerView.setItemViewCacheSize(10);

        // SelectionBinder is added to a collection reached through A0, and FocusChangeListener to
        // another one; FocusChangeListener lifts the selected child when a child gains focus.
        if (this.dpadView != null) {
            this.dpadView.A0().w.j.add(new SelectionBinder((DpadListController) this));
        }
        if (this.dpadView != null) {
            this.dpadView.A0().s.i.add(new FocusChangeListener(this));
        }
        if (this.dpadView != null) {
            // ChildAttachListener keeps the lift on the right child as rows are attached and
            // detached while scrolling.
            final RecyclerView view = this.recyclerView;
            final ChildAttachListener childAttachListener = new ChildAttachListener(this);
            view.addOnChildAttachStateChangeListener(childAttachListener);
        }
        // The touch listener is added in both modes.
        this.recyclerView.addOnItemTouchListener(new DpadTouchListener((DpadListController) this));

        // The fling listener is cleared because LinearSnapHelper refuses to attach to a list that
        // already has one, and TouchModeListener attaches the snap helper in touch mode.
        if (this.dpadView != null) {
            this.recyclerView.setOnFlingListener(null);
            final DpadSnapHelper snapHelper = new DpadSnapHelper();
            final BooleanHolder lastTouchModeState = new BooleanHolder();
            final TouchModeListener touchModeListener = new TouchModeListener(lastTouchModeState, this, snapHelper);
            // Added now if the view is already attached, because ViewAttachListener adds it only
            // on later attaches.
            if (this.recyclerView.isAttachedToWindow()) {
                this.recyclerView.getViewTreeObserver().addOnTouchModeChangeListener(touchModeListener);
            }
            this.recyclerView.addOnAttachStateChangeListener(new ViewAttachListener(touchModeListener));
            this.recyclerView.setOnGenericMotionListener(new ScrollWheelListener(this));
            // ScrollTracker gets its own fresh flag and move counter.
            this.recyclerView.addOnScrollListener(new ScrollTracker(new BooleanHolder(), new Counter2(), this));
        }

        // Sets the first scaleFactor, duration and smooth-scroll settings from the animation tier.
        updateScrollSpeed(1, false);
        // Only plain grids get the relayout listener that restores a scheduleScrollTo target.
        if (this.dpadView == null && this.isGridLayout) {
            this.recyclerView.addOnLayoutChangeListener(new LayoutAlignListener(1, this));
        }
        this.recyclerView.addOnScrollListener(new HoverResetScrollListener((DpadListController) this));
        if (this.dpadView != null) {
            // Keys on the dpad view go through KeyInterceptListener, which tries onKeyEvent first
            // and keyListener after.
            this.dpadView.setOnKeyInterceptListener(new KeyInterceptListener(this));
        }
        // Plain views get keyListener directly; a KeyRecyclerView sends its keys to onKeyEvent
        // through its hook instead.
        if (this.dpadView == null && this.keyListener != null && !(this.recyclerView instanceof KeyRecyclerView)) {
            this.recyclerView.setOnKeyListener(this.keyListener);
        }
        // -1 marks no pending focus position and no recorded selection; the span count for
        // scheduleScrollTo starts at 1 and no positions are ignored.
        this.pendingFocusPosition = -1;
        this.currentSelectedPosition = -1;
        this.pendingSpanCount = 1;
        this.ignoredPositions = EmptyCollections.EMPTY_SET;
        this.runningAnimators = new WeakHashMap<>();
        this.listView = this.recyclerView;
    }

    /**
     * Static, taking the controller explicitly, and doing nothing for plain lists. It clears
     * alignmentResetPending and records the current alignment pair if none is saved. It then hands
     * B0 a ParentAlignment on Edge.NONE whose offset is the view's top in a vertical list or its
     * left in a horizontal one, with false as third argument. Example: a vertical list and a view
     * with top 240 give offset 240.
     */
    public static final void alignToView(DpadListController controller, View view) {
        final DpadRecyclerView dpadView = controller.dpadView;
        if (dpadView == null) {
            return;
        }
        controller.alignmentResetPending = false;
        // Saved only while nothing is saved, so a second call keeps the pair from before the
        // first, and restoreAlignment returns to that original pair.
        if (controller.savedAlignment == null) {
            final ParentAlignment currentParentAlignment = dpadView.getParentAlignment();
            final ChildAlignment currentChildAlignment = dpadView.getChildAlignment();
            controller.savedAlignment = new Pair3<>(currentParentAlignment, currentChildAlignment);
        }
        final boolean isVertical = controller.isVertical;
        final int offset = isVertical ? view.getTop() : view.getLeft();
        dpadView.B0(
            new ParentAlignment(ParentAlignment.Edge.NONE, offset, 0.0f, 24),
            new ChildAlignment(
                0.0f,
                0,
                28,
                false
            ),
            false
        );
    }

    /**
     * Looks the item up with indexOf, so the first element equal to it wins; a null item goes
     * straight to the fallback. fallbackPosition is invoked only when the item is absent, and only
     * an index inside the list is used. Example: items [A, B, C] with item D and fallback 5 give
     * null and no selection change, while fallback 1 selects and returns B. The return value is
     * the list element, which may be another instance equal to item.
     */
    public final Object findAndSelect(final Object item, final Function0<Integer> fallbackPosition) {
        int index;
        if (item == null) {
            index = -1;
        } else {
            index = items.indexOf(item);
        }
        if (index != -1) {
            selectPosition(index);
            return items.get(index);
        }

        if (fallbackPosition != null) {
            int pos = fallbackPosition.invoke();
            if (pos >= 0 && pos < items.size()) {
                selectPosition(pos);
                return items.get(pos);
            }
        }

        return null;
    }

    /**
     * Positions outside the list are ignored, including any position when the list is empty.
     */
    public final void selectPosition(final int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Dpad lists first drop any temporary alignment through restoreAlignment so the selection
        // is placed under the normal one. During layout computation the selection is posted, and
        // ActionRunnable5 checks the size again.
        if (dpadView != null) {
            restoreAlignment();
            DpadRecyclerView dpadView = this.dpadView;
            if (!dpadView.isComputingLayout()) {
                dpadView.setSelectedPosition(position);
            }
            else {
                dpadView.post(
                    new ActionRunnable5(position, this, dpadView)
                );
            }
        } else {
            // Plain lists record the position first, so getSelectedItem and the focus helpers see
            // it even when no scroll follows.
            currentSelectedPosition = position;
            RecyclerView recyclerView = this.recyclerView;
            // Child bounds are read only when no layout is pending, since a pending layout can
            // make them stale. A row lying wholly inside the padded area needs no scroll. Example:
            // height 800 with paddings 16 accepts a row at 20 to 300, while a row at 700 to 900 is
            // scrolled to.
            if (!recyclerView.isLayoutRequested()) {
                RecyclerView.ViewHolder vh = recyclerView.findViewHolderForAdapterPosition(position);
                if (vh != null && !(vh.itemView == null)) {
                    View itemView = vh.itemView;
                    boolean isVisible = false;
                    if (isVertical) {
                        isVisible = itemView.getTop() >= recyclerView.getPaddingTop() &&
                            itemView.getBottom() <= recyclerView.getHeight() - recyclerView
                            .getPaddingBottom();
                    } else {
                        isVisible = itemView.getLeft() >= recyclerView
                            .getPaddingLeft() &&
                            itemView.getRight() <= recyclerView.getWidth() - recyclerView
                            .getPaddingRight();
                    }
                    if (isVisible) {
                        return;
                    }
                }
            }

            // The scroll is posted through DispatchRunnable2 when called during layout
            // computation.
            if (!recyclerView.isComputingLayout()) {
                recyclerView.scrollToPosition(position);
            } else {
                recyclerView.post(new DispatchRunnable2(position, this));
            }
        }
    }

    /**
     * Dpad lists only. Among attached children that hold something focusable, the one whose centre
     * lies closest to the middle of the view becomes the selection; padding is not counted.
     * Example: a vertical list 1000 px tall has its middle at 500, and children spanning 300 to
     * 500 and 450 to 650 have centres 400 and 550, distances 100 and 50, so the second wins. Ties
     * keep the earlier child in child order.
     */
    public final void updateSelectionToCenter() {
        final DpadRecyclerView dpadView = this.dpadView;
        if (dpadView == null) {
            return;
        }

        final RecyclerView recyclerView = this.recyclerView;
        final boolean isVertical = this.isVertical;

        final int viewportCenter = (isVertical ? recyclerView.getHeight() : recyclerView.getWidth()) / 2;
        final int childCount = recyclerView.getChildCount();

        int bestPosition = -1;
        int bestDistance = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == null) continue;
            if (!child.hasFocusable()) continue;
            final int childStart;
            final int childEnd;

            if (isVertical) {
                childStart = child.getTop();
                childEnd = child.getBottom();
            } else {
                childStart = child.getLeft();
                childEnd = child.getRight();
            }

            final int childCenter = (childStart + childEnd) / 2;
            final int distance = Math.abs(childCenter - viewportCenter);

            if (distance < bestDistance) {
                bestDistance = distance;
                // A child being removed reports -1 here. It still sets bestDistance, so no farther
                // child can replace it, and the final check then leaves the selection alone.
                bestPosition = recyclerView.getChildAdapterPosition(child);
            }
        }

        if (bestPosition != -1 && bestPosition != dpadView.getSelectedPosition()) {
            dpadView.setSelectedPosition(bestPosition);
        }
    }

    /**
     * Returns null for -1 or for a position past the end, as when the list shrank after the
     * selection was made.
     */
    public final Object getSelectedItem() {
        int pos = dpadView != null ? dpadView.getSelectedPosition() : currentSelectedPosition;
        if (pos >= 0 && pos < items.size()) {
            return items.get(pos);
        }
        return null;
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void setItems(final List<?> newItems, boolean animate) {
        // Compared before the clear, because afterwards items no longer holds the old contents.
        final boolean wasSameItems = isSameItems(newItems);
        if (!wasSameItems) {
            restoreAlignment();
        }

        items.clear();
        items.addAll(newItems);

        // A different list gets a full data-set notice. Equal contents keep all rows and only send
        // payload notices: PAYLOAD_REFRESH when animate is set, PAYLOAD_UPDATE otherwise. Both of
        // those send nothing for an empty list.
        if (!wasSameItems) {
            adapter.notifyDataSetChanged();
        } else if (animate) {
            notifyItemsRefresh();
        } else {
            notifyItemsChanged();
        }
    }

    /**
     * Counts below 1, the current count and calls on a non-grid list do nothing. The field changes
     * at once, so repeating the same count is ignored even before the layout manager took it.
     * While the view is in or computing a layout the update is posted, and SpanCountUpdater skips
     * itself if a newer count replaced it.
     */
    public final void setSpanCount(final int newSpanCount) {
        if (!isGridLayout || newSpanCount < 1 || newSpanCount == this.spanCount) return;

        this.spanCount = newSpanCount;
        final Runnable updateTask = new SpanCountUpdater(newSpanCount, 1, this);

        if (recyclerView.isInLayout() || recyclerView.isComputingLayout()) {
            recyclerView.post(updateTask);
        } else {
            updateTask.run();
        }
    }

    /**
     * Reads the animation tier and sets the dpad smooth-scroll speed and pending-move limit along
     * with the lift used by updateFocusHighlight and animateView: scaleFactor, animationDuration
     * and smoothScrollEnabled. velocity is the hold level that ScrollTracker raises while
     * scrolling goes on; 0 gives scale 1, which turns the lift off.
     */
    public final void updateScrollSpeed(final int velocity, final boolean enabled) {
        final int tier = ((Number) lazyScrollTier.getValue()).intValue();
        float factor = 1.0f;

        final Pair3<Float, Long> params;
        // Tier -1 sets scale 1 and duration 0, so rows neither lift nor animate, and removes the
        // item animator; the other tiers leave the item animator as it is.
        if (tier == -1) {
            if (dpadView != null) dpadView.setSmoothScrollSpeedFactor(0.05f);
            if (dpadView != null) dpadView.setSmoothScrollMaxPendingMoves(2);
            recyclerView.setItemAnimator(null);
            params = new Pair3<>(1f, 0L);
        } else if (tier == 0) {
            if (dpadView != null) dpadView.setSmoothScrollSpeedFactor(0.25f);
            if (dpadView != null) dpadView.setSmoothScrollMaxPendingMoves(4);
            final long duration = 100L;
            // In the light tier any non-zero velocity, negative included, gives 1.02 over 100 ms,
            // since Math.min(1, velocity) is 0 only for velocity 0.
            params = new Pair3<>(Math.min(1, velocity) != 0 ? 1.02f : factor, duration);
        } else {
            if (dpadView != null) dpadView.setSmoothScrollSpeedFactor(0.75f);
            if (dpadView != null) dpadView.setSmoothScrollMaxPendingMoves(8);
            final long duration = 200L;
            // Full tier: velocity 1 gives 1.02, 2 gives 1.05, 3 gives 1.1 and any other non-zero
            // value 1.15, all over 200 ms. Example: ScrollTracker passes 1 + moves / 10, so after
            // 25 moves velocity is 3 and the lift is 1.1.
            if (velocity != 0) {
                switch (velocity) {
                    case 1:
                        factor = 1.02f;
                        break;
                    case 2:
                        factor = 1.05f;
                        break;
                    case 3:
                        factor = 1.1f;
                        break;
                    default:
                        factor = 1.15f;
                }
            }
            params = new Pair3<>(factor, duration);
        }

        scaleFactor = params.first.floatValue();
        animationDuration = params.second.longValue();
        smoothScrollEnabled = enabled;
    }

    public final List<Object> getItemsCopy() {
        return CollectionUtils.copyToList(items);
    }

    /**
     * Takes the smallest and largest adapter positions among the attached children and skips
     * children without a position. Partly visible children count too. Example: children at
     * positions 7, 5 and 6 give 5 to 7. Returns null when no child has a position, as with an
     * empty list.
     */
    public final IntRange getVisibleRange() {
        final RecyclerView recyclerView = this.recyclerView;
        final int childCount = recyclerView.getChildCount();

        int minPosition = Integer.MAX_VALUE;
        int maxPosition = -1;

        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);

            if (child == null) continue;

            final int childPosition = recyclerView.getChildAdapterPosition(child);
            if (childPosition < 0) continue;

            if (childPosition < minPosition) {
                minPosition = childPosition;
            }
            if (childPosition > maxPosition) {
                maxPosition = childPosition;
            }
        }

        if (maxPosition < 0) {
            return null;
        }

        return new IntRange(minPosition, maxPosition, 1);
    }

    /**
     * Any running animator for the view is taken from the map and cancelled first, so a shrink
     * started during a lift does not fight it. With animationDuration 0 or less the values are set
     * at once. A null targetAlpha leaves the alpha untouched. The new animator stays in
     * runningAnimators after it ends, until the next call for that view or the child's detach
     * removes it.
     */
    public final void animateView(final View view, final float targetScale, final float targetElevation,
                                  final Float targetAlpha) {
        final Animator existing = runningAnimators.remove(view);
        if (existing != null) {
            existing.cancel();
        }

        if (animationDuration <= 0) {
            view.setScaleX(targetScale);
            view.setScaleY(targetScale);
            view.setTranslationZ(targetElevation);
            if (targetAlpha != null) {
                view.setAlpha(targetAlpha);
            }
        } else {
            final List<PropertyValuesHolder> propertyValuesList = Checks.newArrayList(
                PropertyValuesHolder.ofFloat(View.SCALE_X, targetScale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, targetScale),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Z, targetElevation)
            );
            if (targetAlpha != null) {
                propertyValuesList.add(
                    PropertyValuesHolder.ofFloat(View.ALPHA, targetAlpha)
                );
            }

            final ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                propertyValuesList.toArray(
                    new PropertyValuesHolder[0]
                )
            ).setDuration(
                animationDuration
            );

            runningAnimators.put(view, animator);
            animator.start();
        }
    }

    /**
     * Works only on dpad lists, and only when alignmentChanged is set or an alignment is saved.
     * The saved pair is cleared before it goes to B0 with true as third argument, so later
     * alignment calls apply directly again. Scrolling is enabled again, and smooth focus changes
     * are switched off and back on, whether or not a pair was saved.
     */
    public final void restoreAlignment() {
        final DpadRecyclerView dpadView = this.dpadView;
        if (dpadView == null || (!alignmentChanged && savedAlignment == null)) {
            return;
        }

        alignmentChanged = false;
        alignmentResetPending = false;
        final Pair3<ParentAlignment, ChildAlignment> saved = savedAlignment;
        if (saved != null) {
            final ParentAlignment parentAlignment = saved.first;
            final ChildAlignment childAlignment = saved.second;
            savedAlignment = null;
            if (dpadView != null) {
                dpadView.B0(parentAlignment, childAlignment, true);
            }
        }
        dpadView.setSmoothFocusChangesEnabled(false);
        dpadView.setScrollEnabled(true);
        dpadView.setSmoothFocusChangesEnabled(true);
    }

    /**
     * Runs only while an alignToPosition state is pending, that is pendingAlignFromStart is set or
     * pendingFocusPosition is 0 or more. The reset pair replaces a saved pair if there is one, so
     * restoreAlignment later brings back the reset pair; otherwise it goes to B0 at once. Both
     * pending markers are then cleared.
     */
    public final void clearSelectionState() {
        if (pendingAlignFromStart == null && pendingFocusPosition < 0) {
            return;
        }

        final ParentAlignment resetParentAlignment = new ParentAlignment(
            null,
            0,
            0.0f,
            31
        );

        final ChildAlignment resetChildAlignment = new ChildAlignment(
            0.0f,
            0,
            31,
            false
        );

        if (savedAlignment != null) {
            savedAlignment = new Pair3<>(resetParentAlignment, resetChildAlignment);
        } else if (dpadView != null) {
            dpadView.B0(resetParentAlignment, resetChildAlignment, false);
        }

        pendingFocusPosition = -1;
        pendingAlignFromStart = null;
    }

    /**
     * The ParentAlignment offset is position, plus half the spacing and wrapOffset when atEnd is
     * set. Example: position 120, spacing 8 and wrapOffset 10 give offset 134 on Edge.MIN_MAX with
     * atEnd, and 120 on Edge.MIN without. As in clearSelectionState, the pair is written into
     * savedAlignment while one is saved and otherwise handed to B0.
     */
    public final void alignToPosition(final int position, final int wrapOffset,
                                      final boolean atEnd) {
        final ParentAlignment newParentAlignment = new ParentAlignment(
            atEnd ? ParentAlignment.Edge.MIN_MAX : ParentAlignment.Edge.MIN,
            (atEnd ? (spacing / 2) + wrapOffset : 0) + position,
            0.0f,
            24
        );

        final ChildAlignment newChildAlignment = new ChildAlignment(
            0.0f,
            0,
            29,
            false
        );

        // A new explicit alignment drops any deferred one.
        deferredAlign = false;
        pendingAlignment = null;

        final DpadRecyclerView dpadView = this.dpadView;
        if (savedAlignment != null) {
            savedAlignment = new Pair3<>(newParentAlignment, newChildAlignment);
        } else if (dpadView != null) {
            dpadView.B0(newParentAlignment, newChildAlignment, false);
        }

        // Kept as pendingFocusPosition only for vertical dpad lists, where notifyItemsChanged and
        // AlignOnLayout look for it.
        pendingFocusPosition = (dpadView != null && isVertical) ? position : -1;

        // The previous atEnd value is kept to spot the switch from true to false. That switch
        // alone posts an AlignmentUpdater of kind 1, which runs after the current message.
        final Boolean previousAlign = pendingAlignFromStart;
        pendingAlignFromStart = atEnd;

        if (dpadView != null && ObjectUtils.areEqual(previousAlign, Boolean.TRUE) && !atEnd) {
            final Runnable alignTask = new AlignmentUpdater(1, this, dpadView);
            recyclerView.post(alignTask);
        }
    }

    /**
     * The size is read before the clear so the removal notice covers every old row; an empty list
     * reports a range of 0. clearedFlag and the pending scroll target are reset too, so
     * LayoutAlignListener has nothing to restore.
     */
    public final void clearItems() {
        clearedFlag = false;
        pendingScrollTarget = null;
        final int size = items.size();
        items.clear();
        adapter.notifyItemRangeRemoved(0, size);
    }

    /**
     * Dpad lists with a selection only. The step is getVisibleItemCount and the target is clamped
     * to the last index. Example: selection 10 with 6 rows fully shown gives a step of 5 and
     * target 15, or 11 when there are 12 items. With no items the target is -1, which
     * selectPosition ignores.
     */
    public final void selectNextPage() {
        final DpadRecyclerView dpadView = this.dpadView;
        final int currentPos;
        if (dpadView != null && (currentPos = dpadView.getSelectedPosition()) != -1) {
            final int targetPos = Math.min(items.size() - 1, getVisibleItemCount() + currentPos);
            selectPosition(targetPos);
        }
    }

    /**
     * Same step as selectNextPage, backwards and clamped to 0. Example: selection 3 with a step of
     * 5 goes to 0.
     */
    public final void selectPreviousPage() {
        final DpadRecyclerView dpadView = this.dpadView;
        final int currentPos;
        if (dpadView != null && (currentPos = dpadView.getSelectedPosition()) != -1) {
            final int targetPos = Math.max(0, currentPos - getVisibleItemCount());
            selectPosition(targetPos);
        }
    }

    /**
     * Decides whether a key press would leave the list and, if so, lets onKeyNavigation handle it.
     * Other keys, moves away from an edge and any call while onKeyNavigation is null return false,
     * so normal navigation goes on. position is the current row, as given by KeyInterceptListener
     * or the KeyRecyclerView hook.
     */
    public final boolean onKeyEvent(final int position, final KeyEvent keyEvent) {
        final Function1<? super Integer, Boolean> onKeyNav = this.onKeyNavigation;
        if (onKeyNav == null) return false;

        // Left and right swap in right-to-left layouts so the direction names where focus would go
        // on screen; other keys map to 0 and are not handled.
        final int direction = switch (keyEvent.getKeyCode()) {
            case KeyEvent.KEYCODE_DPAD_UP -> View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN -> View.FOCUS_DOWN;
            case KeyEvent.KEYCODE_DPAD_LEFT ->
                recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? View.FOCUS_RIGHT : View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT ->
                recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? View.FOCUS_LEFT : View.FOCUS_RIGHT;
            default -> 0;
        };

        if (direction != 0) {
            boolean isEdge = false;

            final int totalItems = items.size();
            // With no items or no current position every direction counts as an edge.
            if (totalItems == 0 || position < 0) {
                isEdge = true;
            } else {
                final int currentPos = position;

                // Example: 10 items in 4 columns, vertical, position 9, give row 2, last row 9 / 4
                // = 2 and column 1. Down is an edge because this is the last row, and right is one
                // because 9 is the last item. Left is not (column 1), and neither is up (row 2).
                final int spans = isGridLayout ? Math.max(1, spanCount) : 1;

                final int rowIndex = currentPos / spans;
                final int lastIndex = totalItems - 1;
                final int lastRowIndex = lastIndex / spans;

                final int columnIndex = currentPos % spans;
                final boolean isLastColumn = columnIndex == spans - 1;
                final boolean isLastItem = currentPos == lastIndex;

                // The primary axis follows the scroll direction, and the final else covers the
                // forward cross direction. In a plain list spans is 1, so the column is always 0
                // and always the last, and every cross-axis key is an edge.
                final int primaryPrev = isVertical ? View.FOCUS_UP : View.FOCUS_LEFT;
                final int primaryNext = isVertical ? View.FOCUS_DOWN : View.FOCUS_RIGHT;
                final int secondaryPrev = isVertical ? View.FOCUS_LEFT : View.FOCUS_UP;

                if (direction == primaryPrev) {
                    isEdge = (rowIndex == 0);
                } else if (direction == primaryNext) {
                    isEdge = (rowIndex == lastRowIndex);
                } else if (direction == secondaryPrev) {
                    isEdge = (columnIndex == 0);
                } else {
                    isEdge = (isLastColumn || isLastItem);
                }
            }
            if (isEdge) {
                // Held-down repeats at an edge are consumed without calling onKeyNavigation, so
                // only the first press moves focus out.
                if (keyEvent.getRepeatCount() > 0) {
                    return true;
                }
                return (onKeyNav.invoke(direction)).booleanValue();
            }
        }

        return false;
    }

    /**
     * GridLayoutManager is a LinearLayoutManager, so grids take the first branch too, and
     * findFirstVisibleItemPosition gives -1 when nothing is shown. Other managers fall back to the
     * first child in child order, or -1 when there are no children.
     */
    public final int getFirstVisiblePosition() {
        RecyclerView recyclerView = this.recyclerView;
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            return linearLayoutManager.findFirstVisibleItemPosition();
        }

        final View firstChild = recyclerView.getChildAt(0);
        if (firstChild != null) {
            return recyclerView.getChildAdapterPosition(firstChild);
        }

        return -1;
    }

    /**
     * Keeps at most one child lifted, tracked in animatedView. Losing focus shrinks it back to
     * scale 1 and elevation 0. With focus nothing happens while scaleFactor is 1 or less;
     * otherwise the selected child is lifted to scaleFactor and 4 dp elevation, and the previous
     * one is shrunk. Example: at rest in the full tier, moving from row 3 to row 4 shrinks row 3
     * to 1 while row 4 grows to 1.02 over 200 ms.
     */
    public final void updateFocusHighlight(boolean hasFocus) {
        final DpadRecyclerView dpadView = this.dpadView;
        if (dpadView == null) {
            return;
        }

        if (!hasFocus) {
            if (animatedView != null) {
                animateView(animatedView, 1.0f, 0.0f, null);
            }
            animatedView = null;
            return;
        }

        if (scaleFactor <= 1.0f) {
            return;
        }

        final RecyclerView.ViewHolder holder = dpadView.findViewHolderForAdapterPosition(dpadView.getSelectedPosition());

        // No holder means the selected row is not laid out; ChildAttachListener lifts it once it
        // is attached while the list has focus. The view already lifted is skipped so its
        // animation is not restarted.
        if (holder == null || holder.itemView == null) return;
        if (holder.itemView == animatedView) return;

        if (animatedView != null) {
            animateView(animatedView, 1.0f, 0f, null);
        }

        animateView(
            holder.itemView,
            scaleFactor,
            UiHelper.dpToPx(4),
            null
        );

        animatedView = holder.itemView;
    }

    /**
     * Dpad lists only need focus on the list itself. Plain lists refuse in touch mode and focus
     * the recorded row at once when it is laid out and no layout is pending. An empty list returns
     * false. Otherwise FocusTask is scheduled, after the next layout change when one is pending or
     * on a later message, and true is returned before focus has moved.
     */
    public final boolean requestInitialFocus() {
        if (dpadView != null) {
            return recyclerView.requestFocus();
        }

        if (recyclerView.isInTouchMode()) {
            return false;
        }

        final RecyclerView.ViewHolder selectedHolder = recyclerView.findViewHolderForAdapterPosition(currentSelectedPosition);
        final View selectedView = selectedHolder != null ? selectedHolder.itemView : null;

        if (selectedView != null && !recyclerView.isLayoutRequested()) {
            return selectedView.requestFocus();
        }

        if (items.isEmpty()) {
            return false;
        }

        final FocusTask task = new FocusTask(12, this);

        if (recyclerView.isLayoutRequested()) {
            recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public final void onLayoutChange(View view, int left, int top,
                                                 int right, int bottom, int oldLeft,
                                                 int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself so only the first layout change schedules
                    // FocusTask.
                    recyclerView.removeOnLayoutChangeListener(this);
                    recyclerView.post(new TaskRunner(9, task));
                }
            });
        } else {
            recyclerView.post(new DeferredAction12(2, task));
        }

        return true;
    }

    /**
     * findFocus may return a view nested inside a row; findContainingItemView climbs to the row
     * that is a direct child. The row's adapter position, -1 for a row being removed, is looked up
     * with getOrNull. Returns null when nothing in the list has focus.
     */
    @SuppressWarnings("unchecked")
    public final T getFocusedItem() {
        final View focusedChild = recyclerView.findFocus();
        if (focusedChild != null) {
            final View focusedItemView = recyclerView.findContainingItemView(focusedChild);
            if (focusedItemView != null) {
                final int pos = recyclerView.getChildAdapterPosition(focusedItemView);
                return (T) CollectionUtils.getOrNull(pos, items);
            }
        }
        return null;
    }

    /**
     * For plain lists the focused direct child wins over currentSelectedPosition, since keys can
     * move focus without going through selectPosition. A focused child without an adapter position
     * falls back to the recorded value.
     */
    public final int getCurrentPosition() {
        if (dpadView != null) {
            return dpadView.getSelectedPosition();
        }
        final View focusedChild = recyclerView.getFocusedChild();
        if (focusedChild != null) {
            final int childPosition = recyclerView.getChildAdapterPosition(focusedChild);
            if (childPosition >= 0) {
                return childPosition;
            }
        }
        return currentSelectedPosition;
    }

    public final int getDpadSelectedPosition() {
        return dpadView != null ? dpadView.getSelectedPosition() : -1;
    }

    /**
     * With focusInParent the search starts from the parent, relative to the list, to find a
     * neighbour of the whole list; otherwise it starts from the list itself. A target inside the
     * list, found by walking its parents up to the root, is refused with false, so this only moves
     * focus out of the list. Returns true once requestFocus was called on an outside target.
     */
    public final boolean moveFocus(int direction, boolean focusInParent) {
        View target;
        if (focusInParent) {
            final ViewParent parentItem = recyclerView.getParent();
            final ViewGroup parentView = parentItem instanceof ViewGroup ? (ViewGroup) parentItem : null;
            target = parentView != null ? parentView.focusSearch(recyclerView, direction) : null;
        } else {
            target = recyclerView.focusSearch(direction);
        }

        if (target == null) return false;

        View currentView = target;
        while (currentView != null) {
            if (currentView == recyclerView) return false;

            final ViewParent parentItem = currentView.getParent();
            currentView = parentItem instanceof View ? (View) parentItem : null;
        }

        target.requestFocus(direction);
        return true;
    }

    /**
     * When either list has 1000 items or more, the diff is skipped and setItems replaces the
     * contents without animation. Otherwise the old contents are copied before items is
     * overwritten. The diff compares old with new, and the adapter must already see the new list
     * when the notices arrive. The diff runs on the calling thread.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updateItems(final List<Object> newItems) {
        if (Math.max(newItems.size(), items.size()) >= 1000) {
            setItems(newItems, false);
            return;
        }
        final List oldItems = CollectionUtils.copyToList(items);

        items.clear();
        items.addAll(newItems);

        final ItemDiffCallback diffCallback = new ItemDiffCallback(oldItems, newItems);
        // Moves are detected; the notices go to the adapter batched, from the end of the lists
        // backwards, so positions still to be handled are not shifted by notices already sent.
        DiffUtil.calculateDiff(diffCallback, true).dispatchUpdatesTo(adapter);
    }

    /**
     * Handles a newItems that is the old list with items inserted. It walks newItems with a
     * pointer into the old items. An element equal to the next old one consumes it; any other
     * element is an insertion at its new index, and consecutive insertions join one run. Each run
     * is packed into a long, index in the high 32 bits and count in the low 32.
     */
    public final void insertNewItems(final List<Object> newItems) {
        final ArrayList<Long> insertions = new ArrayList<>();
        final Iterator<Object> iterator = newItems.iterator();
        int newIndex = 0;
        int insertIndex = -1;
        int insertCount = 0;
        int oldIndex = 0;

        while (iterator.hasNext()) {
            final Object newItem = iterator.next();
            // Example: old [A, B], new [X, A, Y, Z, B]. X starts run (0, 1) and A matches. Y at 2
            // does not follow that run, so the run is stored and (2, 1) starts. Z at 3 extends it
            // to (2, 2), and B matches. The runs are (0, 1) and (2, 2), and every old item was
            // matched.
            if (oldIndex < items.size() && ObjectUtils.areEqual(items.get(oldIndex), newItem)) {
                oldIndex++;
            } else if (insertCount > 0 && newIndex == insertIndex + insertCount) {
                // Coalesce insertions
                insertCount++;
            } else {
                if (insertCount > 0) {
                    insertions.add(insertCount | (long) insertIndex << 32);
                }
                insertIndex = newIndex;
                insertCount = 1;
            }
            newIndex++;
        }

        if (insertCount > 0) {
            insertions.add((long) insertIndex << 32 | insertCount);
        }

        // No insertions with every old item matched means the lists are equal, so nothing changes
        // and nothing is notified.
        if (insertions.isEmpty() && oldIndex == items.size()) return;

        final DpadRecyclerView dpadView = this.dpadView;
        // For dpad lists, being at the start means a selection at 0 or none; for plain lists it
        // means clearedFlag is unset. The selected item is read before items changes.
        final boolean isAtStart = !(dpadView == null ? clearedFlag : dpadView.getSelectedPosition() > 0);
        final Object previousSelectedItem = getSelectedItem();

        // Pure insertions are notified in ascending order of new index, and each index already
        // counts the rows inserted before it. Example: (0, 1) turns [A, B] into [X, A, B], then
        // (2, 2) gives [X, A, Y, Z, B]. A list that sat at its start is kept there by a posted
        // ScrollRunnable of kind 0.
        if (oldIndex == items.size() && insertions.size() <= 5000) {
            items.clear();
            items.addAll(newItems);
            for (final long packed : insertions) {
                adapter.notifyItemRangeInserted((int) (packed >>> 32), (int) (packed & 0xffffffffL));
            }
            if (isAtStart) {
                final ScrollRunnable task = new ScrollRunnable(0, this);
                recyclerView.post(task);
            }
        } else {
            // Anything else, such as removals, reordering or more than 5000 runs, replaces the
            // list through setItems. It then reselects the previously selected item when the list
            // was not at its start, and otherwise selects position 0.
            setItems(newItems, false);
            if (!isAtStart && previousSelectedItem != null) {
                findAndSelect(previousSelectedItem, null);
            } else {
                selectPosition(0);
            }
        }

        // For a dpad list at its start, onFirstItemChanged gets the new first item when it differs
        // from the item selected before. Example: A was selected at 0 and X is inserted in front,
        // so the callback gets X.
        if (isAtStart && dpadView != null && !items.isEmpty()) {
            final Object newFirstItem = items.get(0);
            if (!ObjectUtils.areEqual(newFirstItem, previousSelectedItem)) {
                final Function1 onFirstItemChanged = this.onFirstItemChanged;
                if (onFirstItemChanged != null) {
                    onFirstItemChanged.invoke(items.get(0));
                }
            }
        }
    }

    /**
     * Counts the children lying wholly inside the view bounds, padding not taken off, and returns
     * one less, at least 1. Example: 6 rows fully shown give 5, and 0 or 1 give 1.
     */
    public final int getVisibleItemCount() {
        final RecyclerView recyclerView = this.recyclerView;
        final int childCount = recyclerView.getChildCount();
        int visibleCount = 0;

        for (int index = 0; index < childCount; index++) {
            final View child = recyclerView.getChildAt(index);
            if (child != null && (isVertical
                    ? child.getTop() >= 0 && child.getBottom() <= recyclerView.getHeight()
                    : child.getLeft() >= 0 && child.getRight() <= recyclerView.getWidth())) {
                visibleCount++;
            }
        }

        return Math.max(1, visibleCount - 1); // Ensure at least 1
    }

    /**
     * An empty list sends nothing. RecyclerView throws when adapter notices arrive while it
     * computes a layout, so in that case the notice is posted through TaskRunnable7 of kind 4
     * instead.
     */
    public final void notifyItemsChanged() {
        if (items.isEmpty()) return;
        final RecyclerView recyclerView = this.recyclerView;
        final DpadRecyclerView dpadView = this.dpadView;
        // With a pending alignToPosition focus on a dpad list, AlignOnLayout passes the alignment
        // back after the next layout. It is added before the layout check, so it is in place
        // whether the notice goes now or is posted.
        if (dpadView != null && pendingFocusPosition >= 0) {
            recyclerView.addOnLayoutChangeListener(new AlignOnLayout(this, dpadView));
        }

        if (recyclerView.isComputingLayout()) {
            recyclerView.post(new TaskRunnable7(4, this));
            return;
        }
        final int itemCount = items.size();
        adapter.notifyItemRangeChanged(0, itemCount, PAYLOAD_UPDATE);
    }

    /**
     * Positions outside the list are ignored; during layout computation the notice is posted as a
     * PostedUpdate for the same position.
     */
    public final void notifyItemChangedAt(final int position) {
        if (position >= 0 && position < items.size()) {
            final RecyclerView recyclerView = this.recyclerView;
            if (recyclerView.isComputingLayout()) {
                recyclerView.post(new PostedUpdate(position, this));
            } else {
                adapter.notifyItemChanged(position, PAYLOAD_UPDATE);
            }
        }
    }

    /**
     * Sends PAYLOAD_REFRESH for every row. During layout computation a ScrollRunnable of kind 1
     * calls this method again later, which checks the list size and the layout state anew.
     */
    public final void notifyItemsRefresh() {
        if (items.isEmpty()) return;
        final RecyclerView recyclerView = this.recyclerView;
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(new ScrollRunnable(1, this));
            return;
        }
        adapter.notifyItemRangeChanged(0, items.size(), PAYLOAD_REFRESH);
    }

    public final void focusRecyclerView() {
        recyclerView.requestFocus();
    }

    /**
     * Dpad lists take focus at once. Plain lists run the LambdaDispatcher of kind 11 right away
     * only when no layout is pending and the recorded row has a holder. Otherwise they wait for
     * the next layout change and then post it wrapped in ActiveListAction.
     */
    public final void requestFocusWhenReady() {
        final DpadRecyclerView dpadView = this.dpadView;
        final RecyclerView recyclerView = this.recyclerView;

        if (dpadView != null) {
            recyclerView.requestFocus();
        } else {
            final LambdaDispatcher dispatchTask = new LambdaDispatcher(11, this);

            if (recyclerView.isLayoutRequested() || recyclerView.findViewHolderForAdapterPosition(currentSelectedPosition) == null) {
                recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public final void onLayoutChange(View view, int left, int top,
                                                     int right, int bottom, int oldLeft,
                                                     int oldTop, int oldRight, int oldBottom) {
                        // One-shot: the listener removes itself before posting, so later layouts
                        // do not dispatch again.
                        recyclerView.removeOnLayoutChangeListener(this);
                        recyclerView.post(new ActiveListAction(DpadListController.this, dispatchTask));
                    }
                });
            } else {
                dispatchTask.invoke();
            }
        }
    }

    /**
     * Equal only with the same size and pairwise equal elements in the same order; the same
     * elements in another order count as different, and two empty lists are the same.
     */
    public final boolean isSameItems(final List<?> newItems) {
        if (newItems.size() != items.size()) return false;

        for (int i = 0; i < newItems.size(); i++) {
            final Object newItem = newItems.get(i);
            final Object oldItem = items.get(i);
            if (!ObjectUtils.areEqual(newItem, oldItem)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Dpad lists always report (0, 0). Plain lists report the first visible position and its start
     * edge measured from inside the padding, negative when the row is partly scrolled off.
     * Example: top padding 20 and a first row with top -30 give offset -50. When that row cannot
     * be found, the position is clamped to 0 with offset 0. scheduleScrollTo takes this pair back.
     */
    public final Pair3<Integer, Integer> getFirstItemOffset() {
        if (dpadView != null) {
            return new Pair3<>(0, 0);
        }
        final int firstVisiblePos = getFirstVisiblePosition();

        final RecyclerView recyclerView = this.recyclerView;
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;

        if (linearLayoutManager != null) {
            final View firstVisibleView = linearLayoutManager.findViewByPosition(firstVisiblePos);
            if (firstVisibleView != null) {
                final int offset;
                if (isVertical) {
                    offset = firstVisibleView.getTop() - recyclerView.getPaddingTop();
                } else {
                    offset = firstVisibleView.getLeft() - recyclerView.getPaddingLeft();
                }

                return new Pair3<>(firstVisiblePos, offset);
            }
        }

        final int fallbackPos = Math.max(0, firstVisiblePos);
        return new Pair3<>(fallbackPos, 0);
    }

    /**
     * Plain lists only, for a position inside the list. The target and the current span count are
     * recorded so LayoutAlignListener can scroll there again after a relayout that changes the
     * view size. The scroll itself runs now, or is posted during layout computation.
     */
    public final void scheduleScrollTo(final int position, final int offset) {
        if (dpadView != null || position < 0 || position >= items.size()) {
            return;
        }

        pendingScrollTarget = new Pair3<>(position, offset);
        pendingSpanCount = spanCount;

        final RecyclerView recyclerView = this.recyclerView;
        final SelectionScrollRunnable donorTask = new SelectionScrollRunnable(this, position, offset, 0);
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(donorTask);
        } else {
            donorTask.run();
        }
    }

    /**
     * Returns the controller's own list, not a copy; changes made through it send no adapter
     * notice.
     */
    public final List<Object> getItems() {
        return items;
    }

    /** Replaces the contents through the diffing path of updateItems. */
    @SuppressWarnings("unchecked")
    public final void submitItems(final List<? extends T> newItems) {
        updateItems((List<Object>) newItems);
    }

    /**
     * Same as requestInitialFocus, so true can mean that focus was only scheduled.
     */
    public final boolean focusSelected() {
        return requestInitialFocus();
    }

    public final boolean takeFocus() {
        return requestInitialFocus();
    }

    /** The first visible position and its edge offset, as restored by scheduleScrollTo. */
    public final Pair3<Integer, Integer> getScrollState() {
        return getFirstItemOffset();
    }

    /** The mode is the focus-lift level of updateScrollSpeed: 0 none, 1 small, 2 larger. */
    public final void setLayoutMode(final int mode, final boolean enabled) {
        updateScrollSpeed(mode, enabled);
    }

    /**
     * The offset becomes the position argument of alignToPosition, so for vertical dpad lists it
     * also lands in pendingFocusPosition.
     */
    public final void setInsets(final int offset, final int wrapOffset, final boolean atEnd) {
        alignToPosition(offset, wrapOffset, atEnd);
    }

    public final void resetInsets() {
        clearSelectionState();
    }

    /** The name some callers use for notifyItemsChanged. */
    public final void refresh() {
        notifyItemsChanged();
    }

    /** The name some callers use for getCurrentPosition. */
    public final int selectedPosition() {
        return getCurrentPosition();
    }

    /** The name some callers use for selectPosition. */
    public final void scrollToPosition(final int position) {
        selectPosition(position);
    }

    /** The name some callers use for scheduleScrollTo. */
    public final void scrollToPositionWithOffset(final int position, final int offset) {
        scheduleScrollTo(position, offset);
    }

    /** The name some callers use for findAndSelect. */
    public final Object select(final Object item, final Function0<Integer> fallbackPosition) {
        return findAndSelect(item, fallbackPosition);
    }

    /** The names some callers use for getItems. */
    public final List<Object> items() {
        return items;
    }

    /**
     * The same live list as getItems.
     */
    public final List<Object> currentItems() {
        return items;
    }

    /** The name some callers use for notifyItemChangedAt. */
    public final void refreshPosition(final int position) {
        notifyItemChangedAt(position);
    }

    /** The name some callers use for setLayoutMode. */
    public final void setFocusMode(final int mode, final boolean enabled) {
        updateScrollSpeed(mode, enabled);
    }

    /** The name some callers use for requestFocusWhenReady. */
    public final void restoreFocus() {
        requestFocusWhenReady();
    }

    /** Focus moved into (true) or out of (false) the list: the highlight follows it. */
    public final void setActive(final boolean active) {
        updateFocusHighlight(active);
    }

    /** Shows the items through a ViewHolderFactory: its row layout, holder and binding. */
    public static final class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final ViewHolderFactory factory;
        public final List<Object> items;

        /**
         * When the controller builds it, items is the same list object as the controller's items.
         */
        public ListAdapter(ViewHolderFactory factory, List items) {
            this.factory = factory;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, since RecyclerView adds the row view itself.
            final View view = LayoutInflater.from(parent.getContext()).inflate(factory.getLayoutRes(), parent, false);
            return factory.createHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The item is read from the list at bind time, so a changed element shows on its next
            // bind.
            factory.bindUnchecked(holder, items.get(position));
        }

        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            // Each recycled holder goes back to the factory before it can be bound to another
            // item.
            factory.unbindHolder(holder);
        }
    }

    /** Used when neither a factory nor an adapter was given: one text row per item. */
    public static final class DefaultViewHolderFactory implements ViewHolderFactory<RecyclerView.ViewHolder, Object> {
        @Override
        public int getLayoutRes() {
            // simple_list_item_1 is a single TextView, so the instanceof check in bindItem holds
            // for rows made here.
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public RecyclerView.ViewHolder createHolder(View view) {
            // An anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void bindUnchecked(RecyclerView.ViewHolder holder, Object item) {
            bindItem(holder, item);
        }

        @Override
        public void bindItem(RecyclerView.ViewHolder holder, Object item) {
            // String.valueOf shows a null item as the text null.
            if (holder.itemView instanceof TextView) {
                ((TextView) holder.itemView).setText(String.valueOf(item));
            }
        }

        @Override
        public void unbindHolder(RecyclerView.ViewHolder holder) {
        }
    }

    /**
     * Kind 22 gives the list animation tier read by updateScrollSpeed: -1 no highlight and no
     * animation, 0 light, anything else full.
     */
    public static final class ValueProviders implements Function0<Integer> {
        public final int kind;

        public ValueProviders(int kind) {
            this.kind = kind;
        }

        @Override
        public Integer invoke() {
            // The tier is read from UiPrefs.listAnimation at each call.
            return UiPrefs.listAnimation.get();
        }
    }

    /** Puts half the spacing on each side of every item, so neighbours are spacing apart. */
    public static final class SpanUpdateListener extends RecyclerView.ItemDecoration {
        public final DpadListController<?> controller;

        public SpanUpdateListener(DpadListController<?> controller) {
            this.controller = controller;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Integer halving: spacing 8 gives 4 on each side, so neighbours sit 8 apart, and odd
            // spacing 5 gives 2 on each side, so they sit 4 apart. The outer edges get the half
            // too.
            final int half = controller.spacing / 2;
            outRect.set(half, half, half, half);
        }
    }

    /**
     * Tells the owner of a new dpad selection: the position with the item count, and the item. Not
     * registered: the list registers the first commit's SelectionBinder.
     */
    public static final class SelectionListener implements DpadRecyclerView.OnViewHolderSelectedListener {
        public final DpadListController<?> controller;

        public SelectionListener(DpadListController<?> controller) {
            this.controller = controller;
        }

        @Override
        public void onViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition) {
            final DpadListController<?> controller = this.controller;
            final Function2<Integer, Integer, Unit> onSelectionChanged = controller.onSelectionChanged;
            if (onSelectionChanged != null) {
                // The item count goes with the position, for example 4 of 20.
                onSelectionChanged.invoke(position, controller.items.size());
            }
            final Function1 onItemFocused = controller.onItemFocused;
            if (onItemFocused != null) {
                onItemFocused.invoke(CollectionUtils.getOrNull(position, controller.items));
            }
            // The lift follows the selection only while the list holds focus; otherwise any lifted
            // child is shrunk.
            controller.updateFocusHighlight(controller.recyclerView.hasFocus());
        }
    }

    /** A child of the dpad list gained focus: the highlight moves to the selected child. */
    public static final class FocusChangeListener implements DpadRecyclerView.OnViewFocusedListener {
        public final DpadListController<?> controller;

        public FocusChangeListener(DpadListController<?> controller) {
            this.controller = controller;
        }

        @Override
        public void onViewFocused(RecyclerView.ViewHolder parent, View child) {
            // Passes true because a child just took focus; updateFocusHighlight then lifts the
            // selected child.
            controller.updateFocusHighlight(true);
        }
    }

    /**
     * A child bound again while selected gets the highlight back; a detached child loses any
     * scale left on it, since its view may be reused for another item.
     */
    public static final class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
        public final DpadListController<?> controller;

        public ChildAttachListener(DpadListController<?> controller) {
            this.controller = controller;
        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
            final DpadListController<?> controller = this.controller;
            final DpadRecyclerView dpadView = controller.dpadView;
            // A reattached view may be the selected row coming back on screen, and it is lifted
            // again only while the list has focus.
            if (dpadView != null && dpadView.hasFocus()
                && dpadView.getChildAdapterPosition(view) == dpadView.getSelectedPosition()) {
                controller.updateFocusHighlight(true);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            final DpadListController<?> controller = this.controller;
            if (view == controller.animatedView) {
                controller.animatedView = null;
            }
            // The running animator is cancelled before the reset so it cannot write its values
            // over the reset afterwards.
            final Animator running = controller.runningAnimators.remove(view);
            if (running != null) {
                running.cancel();
            }
            view.setScaleX(1f);
            view.setScaleY(1f);
            view.setTranslationZ(0f);
        }
    }

    /** Snaps a flung dpad list to an item while it is worked by touch. */
    public static final class DpadSnapHelper extends LinearSnapHelper {
    }

    /**
     * In touch mode the snap helper is attached; back out of it the helper is taken off and the
     * child nearest the centre is selected. lastState keeps the mode last handled.
     */
    public static final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
        public final BooleanHolder lastState;
        public final DpadListController<?> controller;
        public final DpadSnapHelper snapHelper;

        public TouchModeListener(BooleanHolder lastState, DpadListController<?> controller, DpadSnapHelper snapHelper) {
            this.lastState = lastState;
            this.controller = controller;
            this.snapHelper = snapHelper;
        }

        @Override
        public void onTouchModeChanged(boolean isInTouchMode) {
            // Repeated notices with the same mode are ignored; ViewAttachListener also calls this
            // on every attach.
            if (lastState.value == isInTouchMode) {
                return;
            }
            lastState.value = isInTouchMode;
            if (isInTouchMode) {
                // Attaching works because the constructor cleared the list's fling listener.
                snapHelper.attachToRecyclerView(controller.recyclerView);
            } else {
                snapHelper.attachToRecyclerView(null);
                // Leaving touch mode selects the child nearest the centre, so key navigation
                // resumes from the row in the middle of the view.
                controller.updateSelectionToCenter();
            }
        }
    }

    /** Keeps the touch mode listener on the view tree only while the list is attached. */
    public static final class ViewAttachListener implements View.OnAttachStateChangeListener {
        public final TouchModeListener listener;

        public ViewAttachListener(TouchModeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            // The touch mode may have changed while the list was detached, so the current mode is
            // handed over right away.
            view.getViewTreeObserver().addOnTouchModeChangeListener(listener);
            listener.onTouchModeChanged(view.isInTouchMode());
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // Removed from the same tree observer it was added to, so a detached list gets no
            // touch mode notices.
            view.getViewTreeObserver().removeOnTouchModeChangeListener(listener);
        }
    }

    /**
     * Counts the scroll moves of one run (scrolling holds the run open): the longer a key is held,
     * the higher the velocity given to updateScrollSpeed. When the list settles, the count starts
     * again and the highlight goes back on the selected child.
     */
    public static final class ScrollTracker extends RecyclerView.OnScrollListener {
        public final BooleanHolder scrolling;
        public final Counter2 moves;
        public final DpadListController<?> controller;

        public ScrollTracker(BooleanHolder scrolling, Counter2 moves, DpadListController<?> controller) {
            this.scrolling = scrolling;
            this.moves = moves;
            this.controller = controller;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Idle ends the run: the count drops to 0, velocity goes back to 1 with
            // smoothScrollEnabled cleared, and the lift is put back on the selected child.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrolling.value = false;
                moves.value = 0;
                controller.updateScrollSpeed(1, false);
                controller.updateFocusHighlight(recyclerView.hasFocus());
            } else if (!scrolling.value) {
                scrolling.value = true;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only real moves while scrolling count. velocity is 1 + moves / 10, so 0 to 9 moves
            // give 1, 10 to 19 give 2, and 30 or more give at least 4.
            if (scrolling.value && (dx != 0 || dy != 0)) {
                moves.value++;
                controller.updateScrollSpeed(1 + moves.value / 10, true);
            }
        }
    }

    /** Kind 1: a grid without dpad view scrolls back to its saved position after a relayout. */
    public static final class LayoutAlignListener implements View.OnLayoutChangeListener {
        public final int kind;
        public final DpadListController<?> controller;

        public LayoutAlignListener(int kind, DpadListController<?> controller) {
            this.kind = kind;
            this.controller = controller;
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            final DpadListController<?> controller = this.controller;
            final Pair3<Integer, Integer> target = controller.pendingScrollTarget;
            // Only a change of width or height triggers it, and only with a target recorded by
            // scheduleScrollTo. The scroll is posted so it runs after the current layout. Example:
            // a width change from 1080 to 1920 scrolls the list back to the recorded position and
            // offset.
            if (target == null || (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop)) {
                return;
            }
            controller.recyclerView.post(new SelectionScrollRunnable(controller, target.first, target.second, 0));
        }
    }

    /** The dpad list passes a key down first to the edge test of onKeyEvent, then to keyListener. */
    public static final class KeyInterceptListener implements DpadRecyclerView.OnKeyInterceptListener {
        public final DpadListController<?> controller;

        public KeyInterceptListener(DpadListController<?> controller) {
            this.controller = controller;
        }

        @Override
        public boolean onInterceptKeyEvent(KeyEvent event) {
            final DpadListController<?> controller = this.controller;
            final DpadRecyclerView dpadView = controller.dpadView;
            // Only ACTION_DOWN events reach the edge test. Key ups, and downs the test does not
            // consume, go to keyListener with the list as the view; returning true consumes the
            // event.
            if (event.getAction() == KeyEvent.ACTION_DOWN && dpadView != null
                && controller.onKeyEvent(dpadView.getSelectedPosition(), event)) {
                return true;
            }
            final View.OnKeyListener keyListener = controller.keyListener;
            return keyListener != null && keyListener.onKey(controller.recyclerView, event.getKeyCode(), event);
        }
    }

    /** Selects a position once the dpad list has finished its layout. */
    public static final class ActionRunnable5 implements Runnable {
        public final int position;
        public final DpadListController<?> controller;
        public final DpadRecyclerView dpadView;

        public ActionRunnable5(int position, DpadListController<?> controller, DpadRecyclerView dpadView) {
            this.position = position;
            this.controller = controller;
            this.dpadView = dpadView;
        }

        @Override
        public void run() {
            // The list may have shrunk between post and run, so the position is checked again.
            if (position < controller.items.size()) {
                dpadView.setSelectedPosition(position);
            }
        }
    }

    /** Kind 1: applies the span count to the layout manager, unless a newer count replaced it. */
    public static final class SpanCountUpdater implements Runnable {
        public final int spanCount;
        public final int kind;
        public final DpadListController<?> controller;

        public SpanCountUpdater(int spanCount, int kind, DpadListController<?> controller) {
            this.spanCount = spanCount;
            this.kind = kind;
            this.controller = controller;
        }

        @Override
        public void run() {
            final DpadListController<?> controller = this.controller;
            // Example: setSpanCount(3) is posted during a layout, then setSpanCount(4) runs at
            // once. When the posted runner finally runs the field holds 4, so 3 is dropped.
            if (controller.spanCount != spanCount) {
                return;
            }
            // Plain grids use the GridLayoutManager the constructor set; any other manager is left
            // alone.
            if (controller.dpadView != null) {
                controller.dpadView.setSpanCount(spanCount);
            } else if (controller.recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                ((GridLayoutManager) controller.recyclerView.getLayoutManager()).setSpanCount(spanCount);
            }
        }
    }

    /**
     * Kind 12: focuses the row of the recorded selection, or the list itself when that row has no
     * view or refuses focus.
     */
    public static final class FocusTask implements Function0<Unit> {
        public final int kind;
        public final DpadListController<?> controller;

        public FocusTask(int kind, DpadListController<?> controller) {
            this.kind = kind;
            this.controller = controller;
        }

        @Override
        public Unit invoke() {
            final RecyclerView recyclerView = controller.recyclerView;
            final RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(controller.currentSelectedPosition);
            final View view = holder != null ? holder.itemView : null;
            // requestFocus returns false when the row cannot take focus, and the list then takes
            // focus instead.
            if (view == null || !view.requestFocus()) {
                recyclerView.requestFocus();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 keeps a list that sat at its start there after items were put in front; kind 1 sends
     * the refresh notice that had to wait for the layout pass.
     */
    public static final class ScrollRunnable implements Runnable {
        public final int kind;
        public final DpadListController<?> controller;

        public ScrollRunnable(int kind, DpadListController<?> controller) {
            this.kind = kind;
            this.controller = controller;
        }

        @Override
        public void run() {
            if (kind == 0) {
                // For plain lists selectPosition returns early when row 0 is already fully shown,
                // so a direct scrollToPosition(0) follows in any case.
                controller.selectPosition(0);
                if (controller.dpadView == null) {
                    controller.recyclerView.scrollToPosition(0);
                }
            } else {
                controller.notifyItemsRefresh();
            }
        }
    }

    /** Puts the dpad alignment back once the layout that followed a change notice is done. */
    public static final class AlignOnLayout implements View.OnLayoutChangeListener {
        public final DpadListController<?> controller;
        public final DpadRecyclerView dpadView;

        public AlignOnLayout(DpadListController<?> controller, DpadRecyclerView dpadView) {
            this.controller = controller;
            this.dpadView = dpadView;
        }

        @Override
        public void onLayoutChange(View view, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Removed at once, so it acts on one layout only.
            view.removeOnLayoutChangeListener(this);
            // Skipped when clearSelectionState has cleared the pending position or while the
            // alignToView pair is saved; otherwise the current alignments are passed back to B0
            // after the layout.
            if (controller.pendingFocusPosition >= 0 && controller.savedAlignment == null) {
                dpadView.B0(dpadView.getParentAlignment(), dpadView.getChildAlignment(), false);
            }
        }
    }

    /**
     * Sends the change notice for one item that had to wait for the layout pass. Not posted: the list
     * posts the first commit's PostedUpdate (kind 0).
     */
    public static final class ItemChangedRunnable implements Runnable {
        public final int position;
        public final DpadListController<?> controller;

        public ItemChangedRunnable(int position, DpadListController<?> controller) {
            this.position = position;
            this.controller = controller;
        }

        @Override
        public void run() {
            // notifyItemChangedAt checks the range again and posts once more if a layout is still
            // being computed.
            controller.notifyItemChangedAt(position);
        }
    }

    /** Scrolls a list without dpad view so the position sits offset px from its start edge. */
    public static final class SelectionScrollRunnable implements Runnable {
        public final DpadListController<?> controller;
        public final int position;
        public final int offset;
        public final int kind;

        public SelectionScrollRunnable(DpadListController<?> controller, int position, int offset, int kind) {
            this.controller = controller;
            this.position = position;
            this.offset = offset;
            this.kind = kind;
        }

        @Override
        public void run() {
            final RecyclerView recyclerView = controller.recyclerView;
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // Linear and grid managers place the row exactly offset pixels from the start; other
            // managers only bring it into view.
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, offset);
            } else {
                recyclerView.scrollToPosition(position);
            }
            // Marks that a recorded target has been scrolled to.
            controller.scrollTargetRestored = true;
        }
    }
}
