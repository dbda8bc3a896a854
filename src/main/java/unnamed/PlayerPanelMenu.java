/*
 * Builds and runs the sheet-style control panel of the player activity: a mirrored HUD, a row of
 * action buttons, an optional recent-channels strip and, in touch mode, on-screen transport
 * buttons. row is only assigned in show(), so rebuildButtons(), addButton() and updateRecents()
 * depend on show() having run first. lastTouch, refreshed on each key, and the activity's
 * lastInteractionTime together drive the auto-hide test in isCanceledOnTouchOutside(). Key
 * handling keeps seek keys, which are always consumed, apart from play/pause and back keys.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.PanelPrefs;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class PlayerPanelMenu extends ThemedDialog {
    /**
     * The panel's own HUD; while the dialog is up, the activity's HUD mirrors into it.
     */
    public PlayerHud hud;
    public final PlayerActivity activity;
    public final PlayerState owner;
    public LinearLayout row;
    public List<KeyCode> items = java.util.Collections.emptyList();
    /**
     * Clock-corrected time of the last key seen by the panel, starting at construction; feeds the
     * auto-hide check.
     */
    public long lastTouch;

    public PlayerPanelMenu(PlayerState owner2) {
        super(1);
        this.owner = owner2;
        this.activity = owner2.activity;
        Logger5 clock2 = Clock.companion;
        this.lastTouch = System.currentTimeMillis() + Clock.offset;
    }

    /**
     * Fills a panel button from an icon/title pair; the empty-length check keeps charAt(0) from
     * running on an empty title, which is shown as is.
     */
    public static void bindButton(View view, Pair3 pair3) {
        List all = PanelItems.ALL;
        PanelItems.setIcon((ChannelIconView) view.findViewById(R.id.menu_item_icon), pair3.first);
        TextView textView = (TextView) view.findViewById(R.id.menu_item_title);
        String str = (String) pair3.second;
        if (str.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char charAt = str.charAt(0);
            // Capitalize the first letter of the title.
            str = StringHelpers.joinWithTail(sb,
                    Character.isLowerCase(charAt) ? Preconditions2.titleCaseOf(charAt, Locale.getDefault()) : String.valueOf(charAt), str, 1);
        }
        textView.setText(str);
    }

    /**
     * Shifts view2 by half of view's height while view is visible (0) and unfocused, and back to 0
     * otherwise; for example, a 200 px tall view gives a 100 px offset.
     */
    public static final void animateSlide(View view, View view2, boolean z) {
        float f;
        int visibility = view.getVisibility();
        if (visibility == 0 && !view.hasFocus()) {
            float height = (float) view.getHeight();
            f = height / 2.0f;
        } else {
            f = 0.0f;
        }

        // Does nothing when view2 already sits at the target, so repeated calls do not restart the
        // animation.
        if (view2.getTranslationY() != f) {
            view2.animate().cancel();
            // Jumps straight to the target when animation is not requested or the animation level
            // setting is 0 or less; otherwise it animates over 150 ms.
            if (!z || SettingsDefaults2.animationLevel.getInt() <= 0) {
                view2.setTranslationY(f);
            } else {
                view2.animate().translationY(f).setDuration(150).start();
            }
        }
    }

    /**
     * Prepares one on-screen control: it is labelled for accessibility from the key code and made
     * INVISIBLE rather than GONE when unavailable, so the layout keeps its slot.
     */
    public static final void bindAction(PlayerPanelMenu playerPanelMenu, int i, boolean z, KeyCode keyCode, Function0<Unit> callback5) {
        Dialog dialog = playerPanelMenu.dialog;
        final View act = dialog.findViewById(i);
        act.setContentDescription(keyCode.description());
        act.setVisibility(z ? View.VISIBLE : View.INVISIBLE);
        act.setOnClickListener(new ClickDispatcher4(playerPanelMenu, callback5, 3));
    }

    @Override
    public final boolean allowsBackDismiss() {
        return false;
    }

    /**
     * Despite its name, this is the auto-hide test: it returns true once the panel has gone unused
     * for longer than the auto-hide delay.
     */
    @Override
    public final boolean isCanceledOnTouchOutside() {
        int delay = PanelItems.autoHideDelay();
        // A delay of 0 or less disables auto-hide, and a paused player also keeps the panel open.
        if (delay <= 0) {
            return false;
        }
        AbstractPlayer abstractPlayer = this.activity.player;
        if (abstractPlayer.isPaused()) {
            return false;
        }
        Logger5 clock2 = Clock.companion;
        // The later of the panel's and the activity's last interaction counts; for example, delay
        // 5000, lastTouch 1000, lastInteractionTime 3000 and now 9000 give 8000 < 9000, so true.
        long max = Math.max(this.lastTouch, this.activity.lastInteractionTime) + ((long) delay);
        return max < System.currentTimeMillis() + Clock.offset;
    }

    @Override
    public final boolean onEvent(KeyCode keyCode) {
        // Only MENU is claimed here; every other key code returns false.
        return keyCode == KeyCode.MENU;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.player_panel_menu;
    }

    @Override
    public final void onShow() {
        PlayerActivity playerActivity = this.activity;
        PlayerHud playerHud = playerActivity.hud;
        playerHud.setMirror(null);
        if (playerActivity.playerController.isSidePanelOpen()) {
            playerActivity.reopenSidePanel(true);
        } else {
            // With no side panel open, the activity's interaction time is reset to 0.
            playerActivity.lastInteractionTime = 0;
        }
    }

    @Override
    public final boolean onKey(int i, KeyEvent keyEvent) {
        Logger5 clock2 = Clock.companion;
        // Each key counts as activity, which pushes back auto-hide.
        this.lastTouch = System.currentTimeMillis() + Clock.offset;
        if (i != 89 && i != 90 && i != 274 && i != 275) {
            // Back keys are never consumed here, so they fall through to the default handling.
            if (!KeyCodeSets.backKeys.contains(i)) {
                Semaphore semaphore = ActionHelper.lock;
                KeyCode resolved = ActionHelper.resolve(i, null);
                if (resolved == KeyCode.PLAY_PAUSE) {
                    // PLAY_PAUSE is consumed on both down and up, but acts only on a non-canceled
                    // up (action 1), so one press toggles once.
                    if (keyEvent.getAction() != 1 || keyEvent.isCanceled()) {
                        return true;
                    }
                    this.owner.dispatch(KeyCode.PLAY_PAUSE);
                    return true;
                }
            }
            // Keys other than PLAY_PAUSE are left unconsumed.
            return false;
        }
        // Rewind and fast-forward keys: seek on key down, run other actions on key up.
        Semaphore semaphore2 = ActionHelper.lock;
        KeyCode resolved2 = ActionHelper.resolve(i, this.owner);
        // True for key codes 90 and 274; passed to seek as its boolean argument.
        boolean z = i == 90 || i == 274;
        KeyCode keyCode2 = KeyCode.SEEK;
        PlayerActivity playerActivity = this.activity;
        // A key resolved to SEEK seeks on each down event (0), repeats included, using the repeat
        // count; any other resolved action runs once on up (1).
        if (resolved2 != keyCode2) {
            if (keyEvent.getAction() == 1) {
                PlayerKeyHandler playerKeyHandler = playerActivity.keyHandler;
                playerKeyHandler.runAction(resolved2, null);
            }
        } else if (keyEvent.getAction() == 0) {
            PlayerKeyHandler playerKeyHandler2 = playerActivity.keyHandler;
            playerKeyHandler2.seek(keyEvent.getRepeatCount(), z);
        }
        // Seek-group keys are always consumed, even when no action ran.
        return true;
    }

    @Override
    public final boolean isSheet() {
        return true;
    }

    @Override
    public final void show(Activity activity) {
        PlayerState playerState = this.owner;
        PlayerActivity playerActivity = this.activity;
        // Runs before any use of this.dialog below, which every lookup in this method relies on.
        super.show(activity);
        Dialog dialog = this.dialog;
        dialog.findViewById(R.id.click_catcher).setOnClickListener(new PanelClickListener(this, 0));
        this.hud = new PlayerHud(playerActivity, null, 0, true);
        Dialog dialog2 = this.dialog;
        FrameLayout frameLayout = (FrameLayout) dialog2.findViewById(R.id.panel_hud_holder);
        // Adds the panel HUD at full width (-1) and wrap-content height (-2).
        frameLayout.addView(this.hud, new FrameLayout.LayoutParams(-1, -2));
        this.hud.bind(playerState, playerActivity);
        this.hud.expand();
        BooleanHolder booleanHolder = new BooleanHolder();
        // The archive state is captured once at show time and handed to the prepared callback
        // through the holder.
        booleanHolder.value = playerState.isArchive();
        this.hud.setOnPrepared(new BackgroundTask2(booleanHolder, this, 9));
        PlayerHud playerHud2 = playerActivity.hud;
        // From here on, the activity's HUD mirrors into the panel HUD; the refresh pushes the
        // current state across at once.
        playerHud2.setMirror(this.hud);
        PlayerHud playerHud3 = playerActivity.hud;
        playerHud3.refresh();
        Dialog dialog3 = this.dialog;
        this.row = (LinearLayout) dialog3.findViewById(R.id.panel_row);
        // When the panel layout setting equals 10, the body is rebuilt in this order: recents
        // title, recents list, button row, HUD; side and bottom padding are dropped.
        if ((int) Settings2.panelLayout.get(true) == 10) {
            Dialog dialog4 = this.dialog;
            LinearLayout linearLayout = (LinearLayout) dialog4.findViewById(R.id.panel_body);
            View findViewById = this.dialog.findViewById(R.id.panel_hud_holder);
            View findViewById2 = this.dialog.findViewById(R.id.panel_recent_title);
            View findViewById3 = this.dialog.findViewById(R.id.panel_recents);
            linearLayout.removeAllViews();
            LinearLayout linearLayout2 = this.row;
            Iterator it = Arrays.asList(new View[]{findViewById2, findViewById3, linearLayout2, findViewById}).iterator();
            while (it.hasNext()) {
                linearLayout.addView((View) it.next());
            }
            linearLayout.setPadding(0, linearLayout.getPaddingTop(), 0, 0);
        }
        // Buttons first, then the recents strip, since updateRecents hides the strip when
        // rebuildButtons has added a recents button instead.
        rebuildButtons();
        updateRecents();
        View seekBar = this.hud.getSeekBar();
        if (seekBar != null) {
            seekBar.setOnKeyListener(new KeyEventHandler(0, this));
        }
        UiHelper uiHelper = UiHelper.instance;
        LinearLayout linearLayout3 = this.row;
        uiHelper.getClass();
        // Touch mode shows the centre transport controls; otherwise focus is set for key
        // navigation.
        if (UiHelper.isTouchMode(linearLayout3)) {
            View findViewById4 = this.dialog.findViewById(R.id.panel_center);
            final MaterialIconView materialIconView = (MaterialIconView) this.dialog.findViewById(R.id.panel_pause);
            boolean z = false;
            // z is true when the content can be moved in time: archive playback or timeshift.
            if (playerState.isArchive() || playerState.hasTimeshift()) {
                z = true;
            }
            // z2 is true when the player can pause and the pause-in-panel setting is on.
            boolean z2 = playerActivity.player.pausable && Settings2.pauseInPanel.getBoolean(true);
            bindAction(this, R.id.panel_prev, true, KeyCode.PREVIOUS, new PanelChannelAction(this, false));
            bindAction(this, R.id.panel_next, true, KeyCode.NEXT, new PanelChannelAction(this, true));
            // Rewind shows for archive/timeshift, or when rewinding is possible and z2 holds (&&
            // binds tighter than ||).
            bindAction(this, R.id.panel_rewind, z || playerState.canRewind() && z2, KeyCode.REWIND, new SwitchCallback(25, this));
            bindAction(this, R.id.panel_forward, z, KeyCode.FAST_FORWARD, new TaskLambda(15, this));
            bindAction(this, R.id.panel_pause, z || z2, KeyCode.PLAY_PAUSE, new TaskInvoker2(this, materialIconView, 8));
            PlayerActivity playerActivity2 = this.activity;
            AbstractPlayer abstractPlayer = playerActivity2.player;
            // The pause icon starts from the player's current paused state.
            materialIconView.setIcon(abstractPlayer.isPaused() ? 1033 : 995);
            findViewById4.setVisibility(View.VISIBLE);
            View findViewById5 = this.dialog.findViewById(R.id.content_wrapper);
            findViewById5.post(new DispatchRunnable5(findViewById5, findViewById4, 5));
        } else {
            View seekBar2 = this.hud.getSeekBar();
            // Focus goes to the seek bar when it exists and is focusable, or else to the first
            // button in the row, if any.
            if (seekBar2 == null || !seekBar2.isFocusable()) {
                LinearLayout linearLayout4 = this.row;
                View childAt = linearLayout4.getChildAt(0);
                if (childAt != null) {
                    childAt.requestFocus();
                }
            } else {
                seekBar2.requestFocus();
            }
            // In other layouts the recents strip gets a deferred layout step and a focus listener
            // on the content wrapper.
            if ((int) Settings2.panelLayout.get(true) != 10) {
                final View findViewById6 = this.dialog.findViewById(R.id.content_wrapper);
                final View findViewById7 = this.dialog.findViewById(R.id.panel_recents);
                findViewById7.post(new MultiTaskRunnable(findViewById7, findViewById6, 4));
                findViewById6.getViewTreeObserver().addOnGlobalFocusChangeListener(new RecentsFocusListener(this, findViewById7, findViewById6));
            }
        }
        try {
            Dialog dialog14 = this.dialog;
            dialog14.show();
            if (PanelItems.autoHideDelay() > 0) {
                postWhenShowing(1000);
            }
        } catch (WindowManager.BadTokenException unused) {
            PlayerHud playerHud4 = playerActivity.hud;
            playerHud4.setMirror(null);
        }
    }

    /**
     * Inflates without attaching (false) so the button can be bound and given its focus animator
     * before it is added; the caller sets the listeners on the returned view.
     */
    public final View addButton(LayoutInflater layoutInflater, Pair3<? extends Object, String> pair3) {
        LinearLayout linearLayout = this.row;
        View inflate = layoutInflater.inflate(R.layout.player_panel_button, linearLayout, false);
        bindButton(inflate, pair3);
        UiHelper uiHelper = UiHelper.instance;
        View[] viewArr = {inflate};
        uiHelper.getClass();
        UiHelper.applyFocusAnimator(viewArr);
        LinearLayout linearLayout2 = this.row;
        linearLayout2.addView(inflate);
        return inflate;
    }

    public final void updateRecents() {
        Dialog dialog = this.dialog;
        final RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.panel_recents);
        Dialog dialog2 = this.dialog;
        final View findViewById = (TextView) dialog2.findViewById(R.id.panel_recent_title);
        List all = PanelItems.ALL;
        List m = PanelItems.recentChannels(this.owner);
        // The inline strip shows only when recents exist and are not offered as a row button
        // (hasRecents() false).
        boolean z = !m.isEmpty() && !hasRecents();
        findViewById.setVisibility(z ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(z ? View.VISIBLE : View.GONE);
        // The adapter is set whenever the list is not empty, even while the strip is hidden; the
        // list scrolls horizontally (orientation 0).
        if (!m.isEmpty()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            recyclerView.setAdapter(new RecentsAdapter(m, new DispatchLambda(11, this)));
        }
    }

    /**
     * Clears and refills the row from the current visible items, so it can be called again after
     * those items change.
     */
    public final void rebuildButtons() {
        LinearLayout linearLayout = this.row;
        linearLayout.removeAllViews();
        LayoutInflater from = LayoutInflater.from(this.activity);
        PlayerState state = this.owner;
        this.items = PanelItems.visibleItems(state);
        List<KeyCode> list = this.items;
        for (KeyCode compositeCallback : list) {
            MenuEntry entry = PanelItems.describe(compositeCallback, state);
            View button = addButton(from, new Pair3(entry.first, entry.second));
            // The tag lets later code map a button back to its key code.
            button.setTag(compositeCallback);
            button.setOnClickListener(new PanelItemClickListener(this, compositeCallback, button, 0));
            button.setOnLongClickListener(new LongClickHandler2(this));
        }
        Integer integer = 471;
        Context context = App.appContext;
        String string = context.getString(R.string.player_panel_more);
        // The "more" button is always added after the item buttons.
        View button2 = addButton(from, new Pair3(integer, string));
        button2.setOnClickListener(new IndexedClickListener(5, this));
        button2.setOnLongClickListener(new IndexedLongClickListener(1, this));
        // The recent-channels button is added last, and only when hasRecents() is true.
        if (hasRecents()) {
            Integer integer1 = 729;
            Context context2 = App.appContext;
            String string1 = context2.getString(R.string.category_recent_channels);
            addButton(from, new Pair3(integer1, string1)).setOnClickListener(new PanelClickListener(this, 1));
        }
        LinearLayout linearLayout2 = this.row;
        linearLayout2.post(new TaskRunnable7(6, this));
    }

    /**
     * True only when the recents preference is on and the owner has at least one recent channel.
     */
    public final boolean hasRecents() {
        if (PanelPrefs.of(this.activity).isRecentsEnabled()) {
            List all = PanelItems.ALL;
            List m = PanelItems.recentChannels(this.owner);
            if (!((Collection) m).isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
