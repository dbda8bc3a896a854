/*
 * Slides a side panel in and out by translating a set of views horizontally and clipping the
 * list's parent to the visible part. A single offset from 0 (closed) to 1 (open) drives this: show
 * and cancelSlideIn flip isOpen and call animateTo, which animates or jumps the offset through
 * applyOffset. resetIfClosed restores width, translations and focus highlight once fully closed.
 * Focus, touch-mode and window-focus listeners are registered while the host is attached, and key
 * events update a serial counter and the last d-pad key code.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Controller for the slide-out side panel. */
public final class SlideDrawerController {
	public final View hostView;
	public final DpadListController<ScreenType> behavior;
	public final List<View> slidingViews;
	public final Function0 onOpen;
	public final Function0 onFocusFailed;
	public final Function0 onHidden;
	public final ActivityActionRunner onSettle;
	public final Function1 onDrag;
	public final List<View> staticViews;

	public final RecyclerView recyclerView;
	public final View parentView;
	/**
	 * The list's layout width at construction; applyOffset uses it for the clip width and
	 * resetIfClosed restores it.
	 */
	public final int originalWidth;

	public final FocusTracker focusListener;

	public final WindowFocusListener2 windowFocusListener;
	public final TouchModeListener3 touchModeListener;

	/**
	 * The running slide animation, if any; cleared when it ends normally or when animateTo
	 * replaces it.
	 */
	public ValueAnimator animator;
	/**
	 * Current slide position, from 0 for closed to 1 for open.
	 */
	public float offset;
	/**
	 * Multiplied by offset to get the translation in pixels; resetIfClosed sets it back to 0.
	 */
	public int slideDistance;
	public boolean isOpen;
	public WeakReference<View> pendingFocus;
	/**
	 * Incremented on every onKeyEvent call, null events included, and handed to ResetTask.
	 */
	public int keyEventSerial;
	/**
	 * Key code of the last d-pad key-down, or 0 after any other event.
	 */
	public int pendingKeyCode;
	public boolean wasShown;
	/** Whether focus was inside the drawer list at the last focus change (FocusTracker). */
	public boolean drawerFocused;

	public SlideDrawerController(
		View hostView,
		DpadListController<ScreenType> behavior,
		List<View> slidingViews,
		Function0 onOpen,
		Function0 onFocusFailed,
		Function0 onHidden,
		ActivityActionRunner onSettle,
		Function1 onDrag,
		List<View> staticViews
	) {
		super();
		this.hostView = hostView;
		this.behavior = behavior;
		this.slidingViews = slidingViews;
		this.onOpen = onOpen;
		this.onFocusFailed = onFocusFailed;
		this.onHidden = onHidden;
		this.onSettle = onSettle;
		this.onDrag = onDrag;
		this.staticViews = staticViews;

		this.recyclerView = behavior.recyclerView;
		ViewParent parent = this.recyclerView.getParent();
		this.parentView = (View) parent;
		this.originalWidth = this.recyclerView.getLayoutParams().width;

		this.focusListener = new FocusTracker(1, this);
		this.windowFocusListener = new WindowFocusListener2(0, this);
		this.touchModeListener = new TouchModeListener3(1, this);

		behavior.hasPendingState = true;
		behavior.updateScrollSpeed(4, false);

		hostView.addOnAttachStateChangeListener(new AttachStateListener(this));
		// An already attached host gets no attach callback for that attachment, so listeners are
		// enabled here directly.
		if (hostView.isAttachedToWindow()) {
			this.setListenersEnabled(true);
		}
	}

	/** Opens the drawer: marks it open, tells the owner and slides it in. */
	public final void show() {
		// Repeated calls while open do nothing, so onOpen runs once per opening.
		if (this.isOpen) {
			return;
		}
		this.isOpen = true;
		this.onOpen.invoke();
		this.animateTo(1.0f);
	}

	/**
	 * Does not call onHidden itself; that happens in resetIfClosed once the offset reaches 0.
	 */
	public final void cancelSlideIn() {
		if (!this.isOpen) {
			return;
		}
		this.isOpen = false;
		this.animateTo(0.0f);
	}

	public final void animateTo(float targetOffset) {
		// Cancelling sets the old listener's cancelled flag, so its onAnimationEnd neither clears
		// the new animator nor resets the panel.
		ValueAnimator existing = this.animator;
		if (existing != null) {
			existing.cancel();
		}
		this.animator = null;

		float startOffset = this.offset;
		// Jumps straight to the target when animations are turned down, there is no distance to
		// travel or the host is detached.
		if (SettingsDefaults2.animationLevel.getInt() < 1 || startOffset == targetOffset || !this.hostView.isAttachedToWindow()) {
			this.applyOffset(targetOffset);
			this.resetIfClosed();
			return;
		}

		ValueAnimator animator = ValueAnimator.ofFloat(startOffset, targetOffset);
		// Duration scales with distance: a full 0-to-1 slide takes 160 ms and half of it 80 ms;
		// the 1 ms floor keeps tiny moves valid.
		long duration = (long) (Math.abs(targetOffset - startOffset) * 160.0f);
		if (duration < 1L) {
			duration = 1L;
		}
		animator.setDuration(duration);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.addUpdateListener(new AnimatorTargetUpdater(this));
		animator.addListener(new AnimatorListenerAdapter() {
			public boolean cancelled;

			@Override
			public final void onAnimationEnd(Animator animation) {
				// A cancelled animation skips cleanup, leaving the state to whatever replaced it.
				if (this.cancelled) {
					return;
				}
				SlideDrawerController.this.animator = null;
				SlideDrawerController.this.resetIfClosed();
			}

			@Override
			public final void onAnimationCancel(Animator animation) {
				this.cancelled = true;
			}
		});
		animator.start();
		this.animator = animator;
	}

	public final void applyOffset(float n) {
		this.offset = n;
		// Example: slideDistance 300 at n 0.5 gives r 150.
		int r = FloatRounding.round(this.slideDistance * n);
		// In right-to-left layouts (direction 1) the panel slides the other way, so the
		// translation is negated.
		boolean isRtl = this.hostView.getLayoutDirection() == 1;
		float translationX = isRtl ? -r : r;
		for (View view : this.slidingViews) {
			view.setTranslationX(translationX);
		}
		for (View view : this.staticViews) {
			// Unless also sliding, a static view gets the clamped value minus the full
			// translation, which is 0 when the clamp does not bite; a translation of 150 clamped
			// to 100 gives -50.
			float clamped = this.clampTranslation(view, translationX);
			float finalTranslation = this.slidingViews.contains(view) ? clamped : clamped - translationX;
			view.setTranslationX(finalTranslation);
		}

		Rect clip;
		// No clip once fully open or when there is no distance to slide.
		if (n >= 1.0f || this.slideDistance == 0) {
			clip = null;
		} else if (this.hostView.getLayoutDirection() == 1) {
			// The right-to-left clip starts slideDistance - r from the left edge; the large bottom
			// leaves height effectively unclipped.
			clip = new Rect(this.slideDistance - r, 0, this.slideDistance + this.originalWidth, 100000);
		} else {
			// Example: originalWidth 400 and r 150 clip the parent to x 0..550.
			clip = new Rect(0, 0, this.originalWidth + r, 100000);
		}
		this.parentView.setClipBounds(clip);
	}

	/**
	 * Sums each ancestor's left minus its parent's scroll to find the view's x inside the host,
	 * then limits the translation so the view passes neither edge of the host. If the walk leaves
	 * the tree without meeting hostView, the translation is returned unchanged.
	 */
	public final float clampTranslation(View view, float translationX) {
		int scrollX = 0;
		View current = view;
		while (current != null && current != this.hostView) {
			int contentLeft = current.getLeft();
			ViewParent parent = current.getParent();
			int parentScrollX = 0;
			if (parent instanceof View) {
				View parentView = (View) parent;
				parentScrollX = parentView.getScrollX();
			}
			scrollX += contentLeft - parentScrollX;
			ViewParent nextParent = current.getParent();
			if (nextParent instanceof View) {
				current = (View) nextParent;
			} else {
				current = null;
			}
		}
		if (current == null) {
			return translationX;
		}
		if (translationX >= 0.0f) {
			// Example: a host 1000 wide with a view at x 700 that is 200 wide allows at most 100
			// to the right.
			int maxTranslation = this.hostView.getWidth() - scrollX - view.getWidth();
			if (maxTranslation < 0) {
				maxTranslation = 0;
			}
			return Math.min(translationX, maxTranslation);
		}
		// Moving left is limited to the view's x, stopping it at the host's left edge.
		float maxNegative = -(float) (scrollX >= 0 ? scrollX : 0);
		return Math.max(translationX, maxNegative);
	}

	public final void resetIfClosed() {
		// Still open or partly visible: only the clip is dropped, and only once fully open;
		// everything else stays in place.
		if (this.isOpen || this.offset > 0.0f) {
			if (this.offset >= 1.0f) {
				this.parentView.setClipBounds(null);
			}
			return;
		}

		this.slideDistance = 0;

		for (View view : this.slidingViews) {
			view.setTranslationX(0.0f);
		}
		for (View view : this.staticViews) {
			view.setTranslationX(0.0f);
		}

		this.parentView.setClipBounds(null);

		ViewGroup.LayoutParams params = this.recyclerView.getLayoutParams();
		params.width = this.originalWidth;
		this.recyclerView.setLayoutParams(params);

		RecyclerView recycler = this.recyclerView;
		// Focus is read before the highlight is turned off, so the highlight can be restored for a
		// list that still holds focus.
		boolean hadFocus = recycler.hasFocus();
		DpadListController<ScreenType> behavior = this.behavior;
		behavior.updateFocusHighlight(false);
		behavior.updateScrollSpeed(4, false);
		if (hadFocus) {
			behavior.updateFocusHighlight(true);
		}

		// Runs once the panel is fully closed, whether that was reached by animation end or by a
		// direct jump.
		this.onHidden.invoke();
	}

	/**
	 * Listeners are always removed first, so enabling twice never registers duplicates; disabling
	 * also cancels any running slide, and a dead observer is skipped.
	 */
	public final void setListenersEnabled(boolean enabled) {
		ViewTreeObserver viewTreeObserver = this.hostView.getViewTreeObserver();
		if (!viewTreeObserver.isAlive()) {
			viewTreeObserver = null;
		}
		if (viewTreeObserver == null) {
			return;
		}
		FocusTracker focusTracker = this.focusListener;
		viewTreeObserver.removeOnGlobalFocusChangeListener(focusTracker);
		TouchModeListener3 touchModeTracker = this.touchModeListener;
		viewTreeObserver.removeOnTouchModeChangeListener(touchModeTracker);
		WindowFocusListener2 windowFocusTracker = this.windowFocusListener;
		viewTreeObserver.removeOnWindowFocusChangeListener(windowFocusTracker);
		if (enabled) {
			viewTreeObserver.addOnGlobalFocusChangeListener(focusTracker);
			viewTreeObserver.addOnTouchModeChangeListener(touchModeTracker);
			viewTreeObserver.addOnWindowFocusChangeListener(windowFocusTracker);
		} else {
			ValueAnimator anim = this.animator;
			if (anim != null) {
				anim.cancel();
			}
		}
	}

	public final boolean isRecyclerFocused() {
		RecyclerView recycler = this.recyclerView;
		// Visibility 0 is View.VISIBLE.
		return recycler.getVisibility() == 0 && recycler.hasFocus();
	}

	public final boolean isInPanel(View view) {
		boolean result = false;
		Iterable<View> iterable = (Iterable<View>) this.slidingViews;
		// An empty collection skips the loop and yields false.
		if (!(iterable instanceof Collection) || !((Collection<View>) iterable).isEmpty()) {
			for (View panelView : iterable) {
				if (isDescendantOf(view, panelView)) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	public final void onKeyEvent(KeyEvent keyEvent) {
		boolean isDirectionKey = false;
		int i = this.keyEventSerial;
		// A null event still advances the serial and, if a d-pad key is pending, posts a ResetTask
		// tagged with the new serial to the host's queue.
		if (keyEvent == null) {
			this.keyEventSerial = i + 1;
			if (this.pendingKeyCode != 0) {
				ResetTask task = new ResetTask(this.keyEventSerial, this);
				this.hostView.post(task);
			}
			return;
		}
		this.keyEventSerial = i + 1;
		// Action 0 is ACTION_DOWN; key-ups and non-direction keys clear pendingKeyCode.
		if (keyEvent.getAction() == 0) {
			int code = keyEvent.getKeyCode();
			if (code == KeyEvent.KEYCODE_DPAD_LEFT || code == KeyEvent.KEYCODE_DPAD_RIGHT || code == KeyEvent.KEYCODE_DPAD_UP || code == KeyEvent.KEYCODE_DPAD_DOWN) {
				isDirectionKey = true;
			}
		}
		this.pendingKeyCode = isDirectionKey ? keyEvent.getKeyCode() : 0;
	}

	public final boolean restoreFocus() {
		View view;
		Reference<View> pendingRef = this.pendingFocus;
		// The saved view is used only if it is still attached, shown, focusable and inside a
		// sliding view; otherwise it is discarded.
		if (pendingRef == null || (view = pendingRef.get()) == null || !view.isAttachedToWindow() || !view.isShown() || !view.isFocusable() || !this.isInPanel(view)) {
			view = null;
		}
		// Cleared whether or not focus succeeds, so each saved view is tried once.
		this.pendingFocus = null;
		if (view != null && view.requestFocus()) return true;
		// Falls back to onFocusFailed, whose Boolean result becomes the return value.
		Boolean result = (Boolean) this.onFocusFailed.invoke();
		return result.booleanValue();
	}

	/**
	 * Walks up through parents; a view counts as its own descendant.
	 */
	public static boolean isDescendantOf(View view, View ancestor) {
		while (view != null) {
			if (view == ancestor) {
				return true;
			}
			ViewParent parent = view.getParent();
			if (parent instanceof View) {
				view = (View) parent;
			} else {
				view = null;
			}
		}
		return false;
	}

}
