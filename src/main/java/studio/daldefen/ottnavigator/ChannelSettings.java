package studio.daldefen.ottnavigator;

import studio.daldefen.ottnavigator.ui.views.TabBarView;
import unnamed.PlayNextAction;
import unnamed.PlayerActionFunction;
import android.animation.Animator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.steamcrafted.materialiconlib.MaterialIconView;

import java.util.ArrayList;
import java.util.Set;

import studio.daldefen.ottnavigator.ui.views.VodSeekBar;
import kotlin.Unit;
import unnamed.ActionClickListener2;
import unnamed.ChapterNode;
import unnamed.Clock;
import unnamed.Function0;
import unnamed.SetUtils;
import unnamed.SourceFlagSupplier;

/**
 * The control panel of the VOD player: the views over the video (info line, controls with the
 * seek bar and the row of menu actions, the episode list under its tab bar, the next-episode
 * prompt) and the state that says which of them shows. The panel hides itself a few seconds
 * after the last key while playback runs.
 */
public final class ChannelSettings {
    /** Keys that move focus; the first of them only wakes the controls. */
    public static final Set<Integer> navigationKeys = SetUtils.setOf(new Integer[]{19, 20, 21, 22});
    public static final long HIDE_DELAY = 5000L;

    public final VodPlayActivity activity;
    public final VodPlayPresenter presenter;
    public final VodPlayPresenter host;
    public final VodPlayMenu playMenu;
    public final ArrayList<MenuAction> controllers = new ArrayList<>();

    public PanelState state = PanelState.Hidden;
    public View frontmostView;
    public View topBar;
    public View bottomBar;
    public RecyclerView channelList;
    public TabBarView tabBar;
    public View tabContainer;
    public LinearLayout controllersLayout;
    public View controllersRow;
    public View playPauseButton;
    public VodSeekBar seekBar;
    public TextView positionText;
    public TextView durationText;
    public View lockView;
    public View nextPanel;
    public ProgressBar countdownBar;
    public ViewGroup nextButtons;

    public boolean inputBlocked;
    public boolean awaitingFocus;
    public boolean scrubbing;
    public boolean hiding;
    public int hideGeneration;
    public Animator hideAnimator;
    public long hideAt;
    public long lastActionTime;
    public Long seekTarget;
    public ChapterNode shownItem;
    /** The found episodes' list that SearchResultsTask fills; its view is not in this copy. */
    public final EpisodeSearchAdapter searchAdapter = new EpisodeSearchAdapter();

    public kotlin.jvm.functions.Function0 cancelAction;
    public PlayNextAction playNextAction;
    public boolean autoPlayOnEnd;
    public boolean countdownEnabled;
    public long countdownMillis;
    public int countdownGeneration;
    public Animator countdownAnimator;

    public ChannelSettings(VodPlayActivity activity, VodPlayPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        this.host = presenter;
        this.playMenu = new VodPlayMenu(activity, presenter);
    }

    /** Finds the panel's views in the activity's layout and starts hidden. */
    public final void setup() {
        VodPlayActivity activity = this.activity;
        this.frontmostView = activity.findViewById(R.id.vod_panel_frontmost);
        this.topBar = activity.findViewById(R.id.vod_panel_top);
        this.bottomBar = activity.findViewById(R.id.vod_panel_bottom);
        this.channelList = (RecyclerView) activity.findViewById(R.id.vod_panel_episodes);
        this.tabBar = (TabBarView) activity.findViewById(R.id.vod_panel_tabs);
        this.tabContainer = activity.findViewById(R.id.vod_panel_tab_container);
        this.controllersLayout = (LinearLayout) activity.findViewById(R.id.vod_panel_controllers);
        this.controllersRow = activity.findViewById(R.id.vod_panel_controllers_row);
        this.playPauseButton = activity.findViewById(R.id.vod_panel_play_pause);
        this.seekBar = (VodSeekBar) activity.findViewById(R.id.vod_panel_seek);
        this.positionText = (TextView) activity.findViewById(R.id.vod_panel_position);
        this.durationText = (TextView) activity.findViewById(R.id.vod_panel_duration);
        this.lockView = activity.findViewById(R.id.vod_panel_lock);
        this.nextPanel = activity.findViewById(R.id.vod_panel_next);
        this.countdownBar = (ProgressBar) activity.findViewById(R.id.vod_next_countdown);
        this.nextButtons = (ViewGroup) activity.findViewById(R.id.vod_next_buttons);
        // A drag on the seek bar seeks to where it ends (PlayerActionFunction 0: the fraction of
        // the length).
        this.seekBar.setOnDragEnd(new PlayerActionFunction(this, 0));
        this.playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelSettings.this.presenter.togglePlayPause();
            }
        });
        addController(new MenuAction(0, 0, new SourceFlagSupplier(this, 1), null,
                new Function0() {
                    @Override
                    public Object invoke() {
                        ChannelSettings.this.playMenu.showSpeedMenu();
                        return Unit.INSTANCE;
                    }
                }, 0));
        addController(new MenuAction(R.string.vod_play_audio_subs, 0, null, null, new Function0() {
            @Override
            public Object invoke() {
                VodPlayMenu.showTracks(ChannelSettings.this.playMenu, 0, 1);
                return Unit.INSTANCE;
            }
        }, 0));
        addController(new MenuAction(R.string.vod_play_more, 0, null, null, new Function0() {
            @Override
            public Object invoke() {
                ChannelSettings.this.playMenu.showMoreMenu();
                return Unit.INSTANCE;
            }
        }, 0));
        setState(PanelState.Hidden);
    }

    /** An action of the row: its button (text from its title, else its text) runs it on a click. */
    private void addController(MenuAction action) {
        View button = addButton(this.controllersLayout, View.generateViewId(), action.iconRes);
        String title = action.title != null ? (String) action.title.invoke() : null;
        ((TextView) button.findViewById(R.id.vod_btn_text)).setText(title != null ? title : this.activity.getString(action.textRes));
        button.setOnClickListener(new ActionClickListener2(this, action, 2));
        action.view = button;
        this.controllers.add(action);
    }

    private static long now() {
        return System.currentTimeMillis() + Clock.offset;
    }

    private static void setShown(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    /** Switches to the state and shows the views that belong to it. */
    public final void setState(PanelState state) {
        this.state = state;
        boolean controls = state == PanelState.Info || state == PanelState.Panel;
        setShown(this.topBar, controls);
        setShown(this.bottomBar, state == PanelState.Panel);
        setShown(this.tabContainer, state == PanelState.Episodes);
        setShown(this.channelList, state == PanelState.Episodes);
        setShown(this.nextPanel, state == PanelState.Next);
        if (state != PanelState.Next) {
            Animator animator = this.countdownAnimator;
            if (animator != null) {
                animator.cancel();
            }
            this.countdownAnimator = null;
            this.countdownGeneration++;
        }
        if (controls || state == PanelState.Episodes) {
            resetHideTimer();
        } else {
            this.hideAt = 0L;
        }
        refresh();
    }

    /** Opens the controls; a key (not a touch) only wakes them before it moves focus. */
    public static void showPanel(ChannelSettings settings, boolean touchMode, int focusFlags) {
        settings.setState(PanelState.Panel);
        settings.awaitingFocus = !touchMode;
        if (!touchMode && (focusFlags & 2) != 0) {
            settings.playPauseButton.requestFocus();
        }
    }

    public final void showControls() {
        showPanel(this, false, 0);
    }

    public final void showControls(boolean focus, boolean touchMode) {
        showPanel(this, touchMode, focus ? 2 : 0);
    }

    /** Shows the info line on top. */
    public final void showTopBar() {
        if (this.state == PanelState.Hidden || this.state == PanelState.Info) {
            setState(PanelState.Info);
        } else {
            resetHideTimer();
        }
    }

    /** Opens the controls with focus on the row of actions (or the given view). */
    public final void showBottomBar(View focus) {
        showPanel(this, false, 0);
        this.awaitingFocus = false;
        View target = focus != null ? focus : this.controllersRow;
        target.requestFocus();
    }

    /** Brings a hidden panel back as the info line. */
    public final void reveal() {
        if (this.state == PanelState.Hidden) {
            setState(PanelState.Info);
        }
    }

    public final void hide() {
        if (this.state == PanelState.Next) {
            return;
        }
        setState(PanelState.Hidden);
    }

    public final void hidePanel() {
        setState(PanelState.Hidden);
    }

    /** A tap shows the controls or, when they show, hides them. */
    public final void toggle() {
        if (this.state == PanelState.Hidden) {
            showPanel(this, true, 0);
        } else {
            hide();
        }
    }

    /**
     * A button of the next-episode prompt clicked: ClickDispatcher2's default (kind 7, the cancel
     * button VodPlayPresenter.showNextEpisodePrompt sets) calls this with the prompt's cancel
     * callback. The first commit's body is not in this copy; inferred: the prompt closes (which runs
     * its cancel action), or when nothing is open the callback runs directly.
     */
    public static void onOptionClicked(ChannelSettings controller, kotlin.jvm.functions.Function0 callback) {
        if (!controller.dismiss()) {
            callback.invoke();
        }
    }

    /**
     * The prompt's cancel action (ActionRunner's default, kind 29, kept in cancelAction and run by
     * dismiss) calls this with the cancel callback; inferred: the callback runs.
     */
    public static void invokeWith(ChannelSettings controller, kotlin.jvm.functions.Function0 callback) {
        callback.invoke();
    }

    /** Closes what is open; false when nothing was. */
    public final boolean dismiss() {
        PanelState state = this.state;
        if (state == PanelState.Hidden) {
            return false;
        }
        if (state == PanelState.Next) {
            kotlin.jvm.functions.Function0 cancel = this.cancelAction;
            this.cancelAction = null;
            this.playNextAction = null;
            setState(PanelState.Hidden);
            if (cancel != null) {
                cancel.invoke();
            }
            return true;
        }
        if (state == PanelState.Episodes) {
            setState(PanelState.Panel);
            return true;
        }
        setState(PanelState.Hidden);
        return true;
    }

    /** The panel stays for another HIDE_DELAY after each key. */
    public final void resetHideTimer() {
        this.lastActionTime = now();
        this.hideAt = this.lastActionTime + HIDE_DELAY;
    }

    public final void onKeyHandled() {
        resetHideTimer();
    }

    /** Called every second: hides the panel once its time is up while playback runs. */
    public final void refreshState() {
        PanelState state = this.state;
        if ((state == PanelState.Info || state == PanelState.Panel) && this.hideAt > 0L && now() >= this.hideAt
                && !this.scrubbing && this.presenter.isPlaybackActive()) {
            setState(PanelState.Hidden);
            return;
        }
        show();
    }

    /** The menu is open while the row of actions holds the focus. */
    public final boolean isMenuOpen() {
        return this.controllersRow != null && this.controllersRow.hasFocus();
    }

    public final void closeMenu() {
        this.playPauseButton.requestFocus();
    }

    /** Puts the current position (or the seek target) and the duration on the seek bar. */
    public final void show() {
        VodSeekBar seekBar = this.seekBar;
        if (seekBar == null) {
            return;
        }
        VodIntentState data = this.presenter.playData;
        long duration = data != null ? data.duration : 0L;
        long position = this.seekTarget != null ? this.seekTarget.longValue() : this.presenter.getPlaybackPosition();
        seekBar.setSeekable(duration > 0L);
        if (!this.scrubbing) {
            seekBar.setPosition(duration > 0L ? Math.min(1.0f, (float) position / duration) : 0.0f);
        }
        if (this.positionText != null) {
            this.positionText.setText(formatTime(position));
        }
        if (this.durationText != null) {
            this.durationText.setText(duration > 0L ? formatTime(duration) : "");
        }
    }

    public final void refreshProgress() {
        show();
    }

    /** The play/pause button, the lock and the actions that show, then the progress. */
    public final void refresh() {
        View playPause = this.playPauseButton;
        if (playPause != null) {
            playPause.setActivated(this.presenter.isPlaybackActive());
        }
        if (this.presenter.screenLocked) {
            showLockedState();
        } else {
            showUnlockedState();
        }
        show();
    }

    public final void refreshControls() {
        refresh();
    }

    public final void update() {
        refresh();
    }

    public final void onPlayPause() {
        resetHideTimer();
        refresh();
    }

    /** While the screen is locked only the lock shows. */
    public final void showLockedState() {
        setShown(this.lockView, true);
        setShown(this.controllersLayout, false);
        setShown(this.controllersRow, false);
    }

    public final void showUnlockedState() {
        setShown(this.lockView, false);
        setShown(this.controllersLayout, true);
        setShown(this.controllersRow, true);
    }

    /** The seek bar shows the target (null: the playing position) with its time in the bubble. */
    public final void setSeekTarget(Long target) {
        this.seekTarget = target;
        if (this.seekBar != null) {
            this.seekBar.setBubble(target != null ? formatTime(target.longValue()) : null);
        }
        show();
    }

    /** The actions of the row that show now. */
    public final ArrayList<MenuAction> getControllers() {
        ArrayList<MenuAction> result = new ArrayList<>();
        for (MenuAction action : this.controllers) {
            if (action.isVisible == null || Boolean.TRUE.equals(action.isVisible.invoke())) {
                result.add(action);
            }
        }
        return result;
    }

    /** Episodes can be listed when the playing item has them. */
    public final boolean canOpenEpisodes() {
        VodIntentState data = this.presenter.playData;
        return data != null && data.episodes != null && !data.episodes.isEmpty();
    }

    public final void openEpisodes() {
        setState(PanelState.Episodes);
        View first = this.channelList.getChildAt(0);
        (first != null ? first : this.channelList).requestFocus();
    }

    /** The playing item changed: the panel shows it. */
    public final void showItem(ChapterNode item) {
        this.shownItem = item;
        refresh();
    }

    /** Before search results are shown: the shown item and seek target are cleared, as clearSelection does. */
    public final void resetSearch() {
        clearSelection();
    }

    public final void clearSelection() {
        this.shownItem = null;
        this.seekTarget = null;
    }

    /** Loads the playing item again. */
    public final void reload() {
        this.presenter.resetAndLoad(true);
    }

    /** Counts the next-episode prompt down with the time left; paused playback holds it. */
    public final void updateNextCountdown(long remaining, boolean playing) {
        if (this.state != PanelState.Next || !this.countdownEnabled || this.countdownAnimator != null) {
            return;
        }
        ProgressBar bar = this.countdownBar;
        long total = this.countdownMillis > 0L ? this.countdownMillis : 10000L;
        long done = Math.max(0L, Math.min(total, total - remaining));
        bar.setProgress((int) (bar.getMax() * done / total));
        bar.setEnabled(playing);
    }

    /** A button of the next-episode prompt, from the card button layout. */
    public final View addButton(ViewGroup parent, int id, int icon) {
        View button = LayoutInflater.from(this.activity).inflate(R.layout.vod_card_button, parent, false);
        button.setId(id);
        ((MaterialIconView) button.findViewById(R.id.vod_btn_icon)).setIcon(icon);
        parent.addView(button);
        return button;
    }

    public final void setVideoBounds(Rect bounds) {
        View frontmost = this.frontmostView;
        if (frontmost != null) {
            ViewGroup.LayoutParams params = frontmost.getLayoutParams();
            params.width = bounds.width();
            params.height = bounds.height();
            frontmost.setLayoutParams(params);
        }
    }

    /** Without focus (a touch layout) the controls take no key focus. */
    public final void setFocusMode(boolean focusable) {
        View playPause = this.playPauseButton;
        if (playPause != null) {
            playPause.setFocusable(focusable);
        }
        this.awaitingFocus = focusable && this.state == PanelState.Panel;
    }

    public static ArrayList<View> childViews(LinearLayout layout) {
        ArrayList<View> views = new ArrayList<>();
        int count = layout.getChildCount();
        for (int i = 0; i < count; i++) {
            views.add(layout.getChildAt(i));
        }
        return views;
    }

    /** Moves focus from the focused view of the list by step, staying at the ends. */
    public static void moveFocus(int step, ArrayList views) {
        int size = views.size();
        if (size == 0) {
            return;
        }
        int focused = -1;
        for (int i = 0; i < size; i++) {
            View view = (View) views.get(i);
            if (view != null && view.hasFocus()) {
                focused = i;
                break;
            }
        }
        int target = focused < 0 ? 0 : Math.max(0, Math.min(size - 1, focused + step));
        View view = (View) views.get(target);
        if (view != null) {
            view.requestFocus();
        }
    }

    /** h:mm:ss, or m:ss under an hour. */
    public static String formatTime(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        long minutes = (seconds / 60L) % 60L;
        long secs = seconds % 60L;
        return hours > 0L
                ? String.format(java.util.Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(java.util.Locale.ROOT, "%d:%02d", minutes, secs);
    }
}
