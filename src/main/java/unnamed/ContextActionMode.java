/*
 * Acts as a contextual action mode that keeps no title, subtitle or custom view of its own: it
 * forwards them to an ActionBarContextView and sends menu events to an ActionMode.Callback. Item
 * selections and menu mode changes arrive through the MenuBuilder.Callback methods and are passed
 * on to that callback. There is no constructor, so the public fields context, contextView,
 * callback and menu must be assigned before any method is called.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ContextActionMode extends ActionMode implements androidx.appcompat.view.menu.MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView contextView;
    public ActionMode.Callback callback;
    public WeakReference<View> customView;
    /**
     * Set by the first finish call, so onDestroyActionMode reaches the callback once and later
     * calls do nothing.
     */
    public boolean finished;
    public androidx.appcompat.view.menu.MenuBuilder menu;

    @Override
    public final boolean onMenuItemSelected(androidx.appcompat.view.menu.MenuBuilder menu, MenuItem menuItem) {
        return this.callback.onActionItemClicked(this, menuItem);
    }
    @Override
    public final void onMenuModeChange(androidx.appcompat.view.menu.MenuBuilder menu) {
        // Re-runs onPrepareActionMode so the callback can update items before the overflow menu is
        // shown.
        this.invalidate();
        this.contextView.showOverflowMenu();
    }
    @Override
    public final void finish() {
        if (!this.finished) {
            this.finished = true;
            this.callback.onDestroyActionMode(this);
        }
    }
    @Override
    public final View getCustomView() {
        // Only a weak reference is kept, so this returns null both when no custom view was set and
        // when the view has been collected.
        WeakReference weakReference = this.customView;
        if (weakReference != null) {
            return (View)weakReference.get();
        }
        return null;
    }
    @Override
    public final androidx.appcompat.view.menu.MenuBuilder getMenu() {
        return this.menu;
    }
    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is built on every call, from the context view's context rather than the
        // context field.
        return new androidx.appcompat.view.SupportMenuInflater(this.contextView.getContext());
    }
    @Override
    public final CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }
    @Override
    public final CharSequence getTitle() {
        return this.contextView.getTitle();
    }
    @Override
    public final void invalidate() {
        this.callback.onPrepareActionMode(this, menu);
    }
    @Override
    public final boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }
    @Override
    public final void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // A null view clears the reference, so getCustomView then returns null.
        WeakReference weakReference = view != null ? new WeakReference(view) : null;
        this.customView = weakReference;
    }
    @Override
    public final void setSubtitle(int i) {
        // The resource id is resolved with the context field, then handled by the CharSequence
        // overload.
        this.setSubtitle(this.context.getString(i));
    }
    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }
    @Override
    public final void setTitle(int title) {
        this.setTitle(this.context.getString(title));
    }
    @Override
    public final void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }
    @Override
    public final void setTitleOptionalHint(boolean b) {
        // The base class keeps the hint too, so it and the context view hold the same value.
        super.setTitleOptionalHint(b);
        this.contextView.setTitleOptional(b);
    }
}
