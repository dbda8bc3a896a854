/*
 * Shows a full-screen list of provider accounts, active ones first and inactive after, with back,
 * refresh, add and help buttons. show2 builds the views and a DpadListController, fills it through
 * reloadItems, registers a playback listener and shows the dialog; the listener's provider-change
 * callback posts a SafeRunnable to the main handler through refreshDelayed. The item binder and
 * the divider decoration both read the shared adapter, separatorPosition and summaries fields, so
 * adapter must be set before the first bind. After a delay a check runs, and if the list is still
 * empty a default playlist is fetched in the background and the result is posted back to the main
 * thread. dismissIfShowing closes this instance and posts a task that opens a new one.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.EditProviderActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.views.IconWithText;

public final class ProvidersDialog extends ThemedDialog {

    public int separatorPosition;
    public DpadListController<Account2> adapter;
    public IconWithText refreshButton;
    public Account2 selectedProvider;
    public volatile Map<Integer, String> summaries;
    public final Logger5 normalColor;
    public final Logger5 selectedColor;

    public ProvidersDialog() {
        super(12);
        // Starts empty so summary lookups in the binder return null, and every summary view is
        // hidden, until a map is assigned.
        this.summaries = EmptyMaps.INSTANCE;
        // Both colours are read from theme attributes through this.dialog's context when getValue
        // is called, so they can only be read once the dialog exists.
        this.normalColor = new Logger5(() -> UiHelper.getCachedColor(R.attr.fg_normal, this.dialog.getContext()));
        this.selectedColor = new Logger5(() -> UiHelper.getCachedColor(R.attr.fg_highlight, this.dialog.getContext()));
        // Stored as a weak reference so the static field does not keep a closed dialog in memory.
        EditProviderActivity.instanceRef = new WeakReference<>(this);
    }

    /**
     * Holds the mark icon, title and summary views looked up once from the provider_item layout.
     */
    public static final class ProviderViewHolder extends RecyclerView.ViewHolder {
        public final MaterialIconView markIcon;
        public final TextView summaryView;
        public final TextView titleView;

        public ProviderViewHolder(View view) {
            super(view);
            this.markIcon = (MaterialIconView) view.findViewById(R.id.provider_item_mark);
            this.titleView = (TextView) view.findViewById(R.id.provider_item_title);
            this.summaryView = (TextView) view.findViewById(R.id.provider_item_summary);
        }
    }

    /**
     * Closes the dialog through the superclass and tells DialogRenderer the screen closed, passing
     * false.
     */
    public static void dismissScreen(ProvidersDialog dialog, Activity activity) {
        dialog.callSuperDismiss();
        DialogRenderer.onScreenClosed(activity, false);
    }

    public static void closeScreen(ProvidersDialog dialog, Activity activity) {
        dialog.callSuperDismiss();
        DialogRenderer.onScreenClosed(activity, false);
    }

    // Closes the screen on a complete press and release of key code 21 (D-pad left).
    public static boolean handleBackKey(kotlin.jvm.internal.Ref.BooleanRef pressed, ProvidersDialog dialog, Activity activity, int keyCode, KeyEvent event) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; the flag makes sure a release is only acted
        // on after a first, non-repeated press reached this handler, so a key released here after
        // being pressed elsewhere does nothing. Returning true on the press consumes it.
        if (event.getAction() == 0 && event.getRepeatCount() == 0 && keyCode == 21) {
            pressed.element = true;
            return true;
        }
        if (event.getAction() == 1 && keyCode == 21 && pressed.element) {
            dialog.callSuperDismiss();
            DialogRenderer.onScreenClosed(activity, false);
            return true;
        }
        return false;
    }

    /**
     * The delay is -1, so the task goes through post and runs on the main thread as soon as
     * possible.
     */
    public static final void refreshDelayed(ProvidersDialog dialog) {
        long delay = Integer.valueOf(-1).longValue();
        SafeRunnable task = new SafeRunnable(dialog);
        if (delay <= 0) {
            ((Handler) Clock.mainHandler.getValue()).post(task);
            return;
        }
        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
    }

    /**
     * Splits AccountManager.accounts into active and inactive lists, keeping each group in its
     * source order, then joins them active first.
     */
    public final void reloadItems() {
        ArrayList<Account2> activeItems = new ArrayList<>();
        ArrayList<Account2> inactiveItems = new ArrayList<>();
        for (Account2 account : (Iterable<Account2>) AccountManager.accounts) {
            if (account.active) {
                activeItems.add(account);
                continue;
            }
            inactiveItems.add(account);
        }
        ArrayList<Account2> items = CollectionUtils.plus(activeItems, inactiveItems);
        Account2 selected = null;
        if (this.selectedProvider != null) {
            DpadListController<Account2> adapter = this.adapter;
            // A selection is restored only when the selected provider's index changes: for example
            // old index 0 and new index 2 means focus must follow it after the new layout, while
            // an unchanged index needs nothing.
            if (adapter.getItemsCopy().indexOf(this.selectedProvider) != items.indexOf(this.selectedProvider)) {
                selected = this.selectedProvider;
            }
        }
        // The separator goes before the first inactive item: 2 active and 3 inactive give 2. It is
        // 0 when nothing is inactive, and also when nothing is active, and the decoration draws
        // nothing for 0.
        this.separatorPosition = inactiveItems.isEmpty() ? 0 : activeItems.size();
        DpadListController<Account2> adapter = this.adapter;
        adapter.updateItems((List) items);
        adapter = this.adapter;
        adapter.notifyItemsChanged();
        adapter = this.adapter;
        // Decorations are invalidated so the gap offsets are computed again for the new
        // separatorPosition.
        adapter.recyclerView.invalidateItemDecorations();
        if (selected != null) {
            final Account2 target = selected;
            this.adapter.recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself so the selection runs once, on the first layout
                    // after the update; posting delays it until that layout pass is done.
                    view.removeOnLayoutChangeListener(this);
                    view.post(new SelectProviderRunnable(ProvidersDialog.this, target));
                }
            });
        }
        View refreshButton = this.refreshButton;
        if (refreshButton != null) {
            // Visibility 8 is GONE and 0 is VISIBLE; the refresh button shows only when
            // AccountManager reports visible accounts.
            refreshButton.setVisibility(AccountManager.hasVisibleAccounts() ^ true ? 8 : 0);
        }
        // The new item list is handed to a ClosureTask that Clock runs deferred.
        Clock.runDeferred(new ClosureTask(items, this, 28));
    }

    @Override
    public final void show2(final Activity activity) {
        // While providers are locked the screen is not shown at all.
        if (Features.providersLocked) {
            return;
        }
        super.show2(activity);

        // One flag object is shared by both key listeners built from backHandler, the back icon's
        // and the list's.
        kotlin.jvm.internal.Ref.BooleanRef backPressed = new kotlin.jvm.internal.Ref.BooleanRef();
        BackKeyHandler backHandler = new BackKeyHandler(backPressed, this, activity);

        View backIcon = this.dialog.findViewById(R.id.manage_back_icon);
        backIcon.setOnClickListener(new ClickHandler7(this, activity, 1));
        backIcon.setOnKeyListener(new KeyListenerAdapter(1, backHandler));
        UiHelper.applyFocusAnimator(backIcon);

        this.dialog.findViewById(R.id.click_catcher).setOnClickListener(new ItemClickListener3(this, activity));

        // NOTE joins the two intro string resources with the separator from
        // StringTableThree.lookup(1); the same text also goes to the add flow and to the
        // empty-list check.
        String NOTE = CollectionUtils.joinToString((Iterable) Arrays.asList(new Integer[]{R.string.settings_provider_select_type_intro1, R.string.settings_provider_select_type_intro2}), StringTableThree.lookup(1), null, null, new MappingFunction(9), 30);
        ((TextView) this.dialog.findViewById(R.id.providers_screen_note)).setText(NOTE);

        // The refresh button may be absent from the layout, so each use below checks for null.
        this.refreshButton = (IconWithText) this.dialog.findViewById(R.id.manage_refresh);
        IconWithText refreshButton = this.refreshButton;
        if (refreshButton != null) {
            refreshButton.setIcon_QDZElBA(61);
        }
        // Text labels are added only outside touch mode.
        if (!UiHelper.isTouchMode(null)) {
            IconWithText buttonText = this.refreshButton;
            if (buttonText != null) {
                Context context = App.appContext;
                buttonText.setLabel(context.getString(R.string.reload_data), true);
            }
        }
        View refreshButton2 = this.refreshButton;
        if (refreshButton2 != null) {
            refreshButton2.setOnClickListener(new ClickHandler4(activity, 1));
        }
        UiHelper.applyFocusAnimator(this.refreshButton);

        final IconWithText addItem = (IconWithText) this.dialog.findViewById(R.id.providers_screen_add);
        addItem.setIcon_QDZElBA(86);
        Context context2 = App.appContext;
        addItem.setLabel(context2.getString(R.string.btn_add_provider), false);
        addItem.setOnClickListener(new AddProviderClickListener(this, activity, NOTE, 1));
        UiHelper.applyFocusAnimator(addItem);

        RecyclerView recyclerView = (RecyclerView) this.dialog.findViewById(R.id.providers_screen_list);
        // The binder below reads ProvidersDialog.this.adapter, so the field must be assigned
        // before any item is bound.
        DpadListController<Account2> adapter = new DpadListController<Account2>(
                recyclerView,
                new AbstractViewBinder<ProviderViewHolder, Account2>(R.layout.provider_item, new ItemMapper(5)) {
                    @Override
                    public final void bind(RecyclerView.ViewHolder holder, Object item) {
                        ProviderViewHolder providerVh = (ProviderViewHolder) holder;
                        Account2 provider = (Account2) item;

                        int color;
                        DpadListController<Account2> adapter2 = ProvidersDialog.this.adapter;
                        // With fewer than 2 items the single entry always uses the normal colour,
                        // whether it is active or not.
                        if (adapter2.items.size() < 2) {
                            color = ((Number) ProvidersDialog.this.normalColor.getValue()).intValue();
                        } else if (provider.active) {
                            color = ((Number) ProvidersDialog.this.selectedColor.getValue()).intValue();
                        } else {
                            color = ((Number) ProvidersDialog.this.normalColor.getValue()).intValue();
                        }
                        // Inactive providers are dimmed only when there is more than one provider
                        float alpha = !provider.active && ProvidersDialog.this.adapter.items.size() >= 2 ? 0.65f : 1.0f;
                        providerVh.markIcon.setColor(color);
                        providerVh.markIcon.setIcon(UiHelper.getLayoutCode(provider.active));
                        providerVh.markIcon.setAlpha(alpha);
                        providerVh.titleView.setTextColor(color);
                        providerVh.titleView.setText(provider.name);
                        providerVh.titleView.setAlpha(alpha);
                        // Summaries are keyed by provider id; a missing or empty entry hides the
                        // summary line with GONE.
                        String summary = ProvidersDialog.this.summaries.get(provider.id);
                        providerVh.summaryView.setText((CharSequence) summary);
                        providerVh.summaryView.setVisibility(summary == null || summary.length() == 0 ? 8 : 0);
                        // A new click listener is set on every bind so it always carries the
                        // provider now shown in this row.
                        providerVh.itemView.setOnClickListener(new ProviderMenuClickListener(provider, ProvidersDialog.this, activity));
                    }
                },
                null,
                new KeyListenerAdapter(1, backHandler),
                null, null, null, 0,
                new MappingFunction(8), 0, 0, null, 7412
        );
        // Assigned before reloadItems further down, which uses this field.
        this.adapter = adapter;

        // Draws a separator line above the first inactive provider
        final class DividerDecoration extends RecyclerView.ItemDecoration {
            /**
             * A 13 dp gap is left above the first inactive row and the line is drawn in it.
             */
            public final int topMargin = UiHelper.dpToPx(13);
            public final Paint paint;

            public DividerDecoration() {
                Paint paint = new Paint();
                paint.setColor((int) ((Number) normalColor.getValue()).intValue());
                // Alpha 48 out of 255 makes the line faint.
                paint.setAlpha(48);
                paint.setStrokeWidth((float) UiHelper.dpToPx(1));
                this.paint = paint;
            }

            @Override
            public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the row at separatorPosition gets the top gap; a position of 0 means no
                // gap.
                if (ProvidersDialog.this.separatorPosition > 0 && parent.getChildAdapterPosition(view) == ProvidersDialog.this.separatorPosition) {
                    outRect.top = this.topMargin;
                }
            }

            @Override
            public final void onDraw(Canvas canvas, RecyclerView parent) {
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    if (ProvidersDialog.this.separatorPosition > 0 && parent.getChildAdapterPosition(child) == ProvidersDialog.this.separatorPosition) {
                        // The line sits in the middle of the gap and follows the row's translation
                        // while it animates: a top of 200 px with a 26 px margin gives y = 187.
                        float lineY = (child.getTop() + child.getTranslationY()) - (((float) this.topMargin) / 2.0f);
                        canvas.drawLine((float) parent.getPaddingLeft(), lineY, (float) (parent.getWidth() - parent.getPaddingRight()), lineY, this.paint);
                    }
                }
            }
        }

        DividerDecoration decoration = new DividerDecoration();
        adapter.recyclerView.addItemDecoration(decoration);

        final IconWithText helpButton = (IconWithText) this.dialog.findViewById(R.id.manage_help);
        // The help button shows only when UiHelper.hasProvider() is true.
        helpButton.setVisibility(UiHelper.hasProvider() ? 0 : 8);
        helpButton.setIcon_QDZElBA(14);
        if (!UiHelper.isTouchMode(null)) {
            Context appContext = App.appContext;
            helpButton.setLabel(appContext.getString(R.string.prov_btn_help), true);
        }
        helpButton.setOnClickListener(new ActionClickListener(2, activity));
        UiHelper.applyFocusAnimator(helpButton);

        // Runs after the adapter and the decoration exist, since it uses both and sets
        // separatorPosition.
        reloadItems();

        // Registered before showing; onShow removes it again.
        PlaybackListeners.addListener(this.listener);
        this.dialog.show();

        // With items present, focus handling is posted to run after the list lays out; with none,
        // focus goes to the add button.
        if (this.adapter.items.size() > 0) {
            this.adapter.recyclerView.post(new DeferredAction12(7, this));
        } else {
            addItem.requestFocus();
        }

        View window = this.dialog.getWindow() != null ? this.dialog.getWindow().getDecorView() : null;
        // The 120 ms value goes to the slide-in listener, which is added only when ANIMATION_LEVEL
        // is at least 1.
        long delay = (long) Integer.valueOf(120).intValue();
        if (window != null && SettingsDefaults2.ANIMATION_LEVEL.getInt() >= 1) {
            window.setVisibility(0);
            window.getViewTreeObserver().addOnGlobalLayoutListener(new SlideInOnLayoutListener(window, true, false, delay));
        }

        // The wait before the empty-list check; a value of zero or less posts it right away
        // instead of delayed.
        long count = (long) CutoutModeReader.multiply(1, 1000.0);
        WeakReference activityRef = new WeakReference(activity);
        CheckEmptyRunnable task = new CheckEmptyRunnable(activityRef, this, activity, NOTE);
        if (count <= 0) {
            ((Handler) Clock.mainHandler.getValue()).post(task);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, count);
        }
    }

    /**
     * Starts the add-provider flow with the intro note, unless providers are locked.
     */
    public final void showAddDialog(Activity activity, String note) {
        if (Features.providersLocked) {
            return;
        }
        new ActionHandler3(activity, this, new SwitchFunction(this, activity, 6)).start(note);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.providers_screen;
    }

    @Override
    public final int getAltLayoutId() {
        return R.layout.providers_screen_vertical;
    }

    @Override
    public final void dismissIfShowing(Activity activity) {
        // Closes this dialog, then posts a task that opens a fresh ProvidersDialog; the delay is
        // -1, so it goes through post.
        super.dismissDialog();
        long count = Integer.valueOf(-1).longValue();
        ShowScreenRunnable task = new ShowScreenRunnable(activity);
        if (count <= 0) {
            ((Handler) Clock.mainHandler.getValue()).post(task);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, count);
        }
    }

    /**
     * Lets static helpers and listener classes reach the superclass dismissDialog.
     */
    private void callSuperDismiss() {
        super.dismissDialog();
    }

    @Override
    public final void onShow() {
        // Unregisters the playback listener that show2 registers.
        PlaybackListeners.removeListener(this.listener);
    }

    /**
     * Each provider change schedules a refresh on the main thread through refreshDelayed.
     */
    public final PlaybackListeners.PlaybackListener listener = new PlaybackListeners.PlaybackListener() {
        @Override public void onProvidersChanged() { ProvidersDialog.refreshDelayed(ProvidersDialog.this); }
    };

    public static final class SelectProviderRunnable implements Runnable {
        public final ProvidersDialog dialog;
        public final Account2 account;

        public SelectProviderRunnable(ProvidersDialog dialog, Account2 account) {
            this.dialog = dialog;
            this.account = account;
        }

        @Override
        public final void run() {
            // Finds the account in the list and selects it; runs after the layout that follows a
            // reload.
            this.dialog.adapter.findAndSelect(this.account, null);
        }
    }

    public static final class ShowScreenRunnable implements Runnable {
        public final Activity activity;

        public ShowScreenRunnable(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void run() {
            Activity activity = this.activity;
            try {
                // No new screen is opened for a finishing activity; any exception is logged so it
                // does not escape the handler.
                if (!activity.isFinishing()) {
                    new ProvidersDialog().show2(activity);
                }
            } catch (Exception e) {
                Clock.logError(e, null);
            }
        }
    }

    public static final class CheckEmptyRunnable implements Runnable {
        public final WeakReference activityRef;
        public final ProvidersDialog dialog;
        public final Activity activity;
        public final String note;

        public CheckEmptyRunnable(WeakReference activityRef, ProvidersDialog dialog, Activity activity, String note) {
            this.activityRef = activityRef;
            this.dialog = dialog;
            this.activity = activity;
            this.note = note;
        }

        @Override
        public final void run() {
            ProvidersDialog dialog = this.dialog;
            try {
                // Does nothing if the activity has been collected or is finishing, or if the list
                // is no longer empty.
                Activity activity = (Activity) this.activityRef.get();
                if (activity != null && !activity.isFinishing()) {
                    DpadListController<Account2> adapter = dialog.adapter;
                    if (adapter.items.size() == 0) {
                        // The network fetch runs off the main thread through AppState2.
                        AppState2.runInBackground(AppState2.INSTANCE, new DefaultPlaylistProvider(this.activity, dialog, this.note));
                    }
                }
            } catch (Exception e) {
                Clock.logError(e, null);
            }
        }
    }

    public static final class DefaultPlaylistProvider implements Function0<Unit> {
        public final Activity activity;
        public final ProvidersDialog dialog;
        public final String note;

        public DefaultPlaylistProvider(Activity activity, ProvidersDialog dialog, String note) {
            this.activity = activity;
            this.dialog = dialog;
            this.note = note;
        }

        @Override
        public final Unit invoke() {
            Account2 found = null;
            if (!Features.providersLocked && !Features.defaultPlaylistDisabled) {
                // Accept the default playlist only if its content looks like an M3U playlist
                for (Map.Entry entry : Collections.singletonMap(PlaylistDefaults.defaultPlaylistUrl.getValue(), "#EXTM3U").entrySet()) {
                    String url = (String) entry.getKey();
                    String header = (String) entry.getValue();
                    try {
                        String content = HttpUtils.INSTANCE.fetchText(url, null, null, null, true);
                        // A null reply or one not starting with the header leaves found as null.
                        if (content == null || !StringUtils.startsWith(content, header, false)) {
                            continue;
                        }
                        // The new account has type "_playlist", the default playlist name and URL,
                        // and is marked active.
                        found = new Account2("_playlist", (String) PlaylistDefaults.defaultPlaylistName.getValue(), AccountManager.findProviderType("_playlist"));
                        found.url = url;
                        found.active = true;
                        break;
                    } catch (Exception e) {
                    }
                }
            }
            long delay = Integer.valueOf(-1).longValue();
            Activity activity = this.activity;
            // The weak reference is null when there is no activity.
            WeakReference activityRef = activity != null ? new WeakReference(activity) : null;
            ActivityLaunchTask task = new ActivityLaunchTask(activityRef, found, this.dialog, activity, this.note);
            if (delay <= 0) {
                ((Handler) Clock.mainHandler.getValue()).post(task);
            } else {
                ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
            }
            return Unit.INSTANCE;
        }
    }
}
