/*
 * Runs a multi-view screen that plays several channels at once inside a 16:9 box and lets remote
 * keys and dialogs add, remove, focus and mute them. videoViews holds the views in display order.
 * addChannel and removeView2 change that list, and arrangeViews then sizes each view either as a
 * grid or as one enlarged focusedView with the rest beside it. arrangeViews relies on screenWidth
 * and screenHeight, which updateScreenSize must set first. updateOverlays numbers the views and
 * shows channel and program, then schedules a HideIndexTask that clears them unless a later update
 * bumped updateCounter. soundView is the one view given full volume, and lifecycle callbacks
 * pause, stop and restart every view's player.
 */
package studio.daldefen.ottnavigator;

import unnamed.Channel;
import unnamed.Clock;

import unnamed.Pair3;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

import kotlin.Unit;

import unnamed.Analytics;
import unnamed.ChannelBrowseDialog;
import unnamed.ChannelGroup;
import unnamed.Function22;
import unnamed.MediaTrack2;
import unnamed.SectionState;
import unnamed.VideoViewAction;
import unnamed.Channel2;
import unnamed.AppState2;
import unnamed.PlaybackListeners;
import unnamed.SearchDialog;
import unnamed.ChannelRepository;
import unnamed.ChannelResolver;
import unnamed.CollectionUtils;
import unnamed.BuildConfigFlags;
import unnamed.ChannelData;
import unnamed.DeviceType;
import unnamed.EpgProgram;
import unnamed.EventLog;
import unnamed.Features;
import unnamed.HintDialog;
import unnamed.HintSettings;
import unnamed.HintState;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import unnamed.KeyCodeSets;
import unnamed.DialogBuilder;
import unnamed.IntResult;
import unnamed.PlayerMode;
import unnamed.Prefs;
import unnamed.ScreenCounter;
import unnamed.StringHelpers;
import unnamed.CacheRecord;
import unnamed.AppCache;
import unnamed.TextHelpers;
import unnamed.TimeSpans;
import unnamed.UiHelper;
import unnamed.UserActivity;
import unnamed.RetryingPlayer;
import unnamed.SwitchFunction;
import unnamed.bl0;
import unnamed.ArgTask;
import unnamed.DispatchTask;
import unnamed.BackgroundTask2;
import unnamed.LambdaDispatcher;
import unnamed.j01;
import unnamed.j11;
import unnamed.jh0;
import unnamed.jp0;
import unnamed.ActionTask2;
import unnamed.no0;
import unnamed.ActionRunner;
import unnamed.ObfuscatedTask;
import unnamed.ps0;
import unnamed.PipMenuAction;
import unnamed.qv0;
import unnamed.sl0;
import unnamed.ts0;
import unnamed.SwitchedAction;
import unnamed.uo0;
import unnamed.DispatchingAction2;
import unnamed.x11;
import unnamed.TaskInvoker2;
import unnamed.TaskDispatcher4;
import unnamed.PlayerTask;

public final class StudioActivity extends BaseTopLevelActivity {
    public static final int MODE_DEFAULT;

    static {
        MODE_DEFAULT = 0;
    }

    /**
     * The order here is the on-screen order: it sets grid slots, the numbers in overlays and
     * menus, and the left/right cycling order. Being copy-on-write, a loop over it keeps its
     * snapshot even if removeView2 changes the list meanwhile.
     */
    public final CopyOnWriteArrayList<StudioVideoView> videoViews = new CopyOnWriteArrayList<>();
    /**
     * Bumped by each updateOverlays call; a HideIndexTask acts only if its token still equals this
     * value, so only the latest overlay update hides the badges.
     */
    public final AtomicInteger updateCounter = new AtomicInteger();
    public FrameLayout holderLayout;
    /**
     * Size of the 16:9 holder box computed by updateScreenSize, not of the whole screen;
     * arrangeViews divides it among the views.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * The view whose player was last set to volume 1; null when none has been chosen.
     */
    public StudioVideoView soundView;
    /**
     * When non-null and still in videoViews, arrangeViews enlarges this view; null gives the plain
     * grid.
     */
    public StudioVideoView focusedView;

    /**
     * Does nothing while ChannelData.suspended is set or when there are 0 or more than 20 views,
     * so earlier sizes stay as they are.
     */
    public void arrangeViews() {
        if (ChannelData.suspended) return;
        CopyOnWriteArrayList<StudioVideoView> views = videoViews;
        int count = views.size();
        StudioVideoView focus = focusedView;

        // The focused view gets this percent of both holder dimensions and every other view the
        // rest; the settings menu offers 50 to 90.
        int focusPercent = (int) Prefs.STUDIO_FOCUS_SIZE.number(true);
        int otherPercent = 100 - focusPercent;

        if (!(1 <= count && count < 21)) return;

        // focusedView is looked up by equality in the list, so a focus left over from a removed
        // view falls back to the grid below.
        StudioVideoView focused = null;
        for (StudioVideoView view : views) {
            if (Objects.equals(view, focus)) {
                focused = view;
                break;
            }
        }
        if (focused != null) {
            // The other views keep their list order, which decides their slots on the end edge.
            ArrayList<StudioVideoView> others = new ArrayList<>();
            for (StudioVideoView view : views) {
                if (!Objects.equals(view, focus)) others.add(view);
            }
            FrameLayout.LayoutParams focusedLP = (FrameLayout.LayoutParams) focused.getLayoutParams();
            // Margins are reset because the grid layout may have left offsets on this view.
            focusedLP.setMargins(0, 0, 0, 0);
            int maxWidth = screenWidth;
            // A lone view is centered at 95 percent whatever the focus size. Otherwise it sits at
            // the start edge; for example, a 1600×900 box at 70 percent gives 1120×630.
            if (count == 1) {
                focusedLP.width = maxWidth * 95 / 100;
                focusedLP.height = screenHeight * 95 / 100;
                focusedLP.gravity = Gravity.CENTER;
            } else {
                focusedLP.width = maxWidth * focusPercent / 100;
                focusedLP.height = screenHeight * focusPercent / 100;
                focusedLP.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
            }
            focused.setLayoutParams(focusedLP);

            int i = 0;
            for (StudioVideoView view : others) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                // At 70 percent focus each other view gets 30 percent, e.g. 480×270 in a 1600×900
                // box, placed on the end edge.
                layoutParams.width = screenWidth * otherPercent / 100;
                layoutParams.height = screenHeight * otherPercent / 100;
                switch (others.size()) {
                    case 1: {
                        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                        break;
                    }
                    // Two side views are both centered vertically, then pushed apart by half their
                    // height. With a height of 270, the first gets a bottom margin of 135 and the
                    // second a top margin of 135, so together they span the middle 540 pixels.
                    case 2: {
                        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                        int height = screenHeight;
                        if (i == 0) {
                            layoutParams.bottomMargin = height * otherPercent / 100 / 2;
                        } else {
                            layoutParams.topMargin = height * otherPercent / 100 / 2;
                        }
                        break;
                    }
                    default: {
                        layoutParams.gravity = Gravity.END | Gravity.TOP;
                        // Integer math runs left to right, so the multiply happens before the
                        // divide. At 900 high and 30 percent, slots get top margins 0, 270, 540
                        // and 810. The index wraps every five views, so the sixth takes the first
                        // slot's margin.
                        layoutParams.topMargin = (i % 5) * screenHeight * otherPercent / 100;
                        break;
                    }
                }
                view.setLayoutParams(layoutParams);
                i++;
            }
        } else {
            // Without a usable focus, every view gets a grid slot from its list position.
            int index = 0;
            for (StudioVideoView activeChannelView : views) {
                initLayoutParams(index, count, activeChannelView);
                index++;
            }
        }
    }

    /**
     * Places one view by its list index among size views. One view is centered at 95 percent, two
     * sit side by side at half size, and three or four fill quarters. Five to nine form a 3×3 grid
     * by gravity, and 10 to 20 form grids of 4×3, 5×3 or 5×4 built from left and top margins.
     */
    private void initLayoutParams(int index, int size, StudioVideoView cv) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cv.getLayoutParams();
        // Clearing margins first matters because the margin-based grids and the focused layout
        // leave offsets that would otherwise shift the gravity-placed views.
        layoutParams.setMargins(0, 0, 0, 0);
        if (size == 1) {
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.width = screenWidth * 95 / 100;
            layoutParams.height = screenHeight * 95 / 100;
        } else if (size == 2) {
            // Two views keep half height, centered vertically, so a quarter of the box stays empty
            // above and below them.
            switch (index) {
                case 0: layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL; break;
                case 1: layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL; break;
                default: layoutParams.gravity = 0; break;
            }
            layoutParams.width = screenWidth / 2;
            layoutParams.height = screenHeight / 2;
        } else if (3 <= size && size < 5) {
            switch (index) {
                case 0: layoutParams.gravity = Gravity.START | Gravity.TOP; break;
                case 1: layoutParams.gravity = Gravity.END | Gravity.TOP; break;
                case 2: layoutParams.gravity = Gravity.START | Gravity.BOTTOM; break;
                case 3: layoutParams.gravity = Gravity.END | Gravity.BOTTOM; break;
                default: layoutParams.gravity = 0; break;
            }
            layoutParams.width = screenWidth / 2;
            layoutParams.height = screenHeight / 2;
        } else if (5 <= size && size < 10) {
            switch (index) {
                case 0: layoutParams.gravity = Gravity.START | Gravity.TOP; break;
                case 1: layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP; break;
                case 2: layoutParams.gravity = Gravity.END | Gravity.TOP; break;
                case 3: layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL; break;
                case 4: layoutParams.gravity = Gravity.CENTER; break;
                case 5: layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL; break;
                case 6: layoutParams.gravity = Gravity.START | Gravity.BOTTOM; break;
                case 7: layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM; break;
                case 8: layoutParams.gravity = Gravity.END | Gravity.BOTTOM; break;
                default: layoutParams.gravity = 0; break;
            }
            layoutParams.width = screenWidth / 3;
            layoutParams.height = screenHeight / 3;
        } else if (10 <= size && size < 13) {
            // Cells are filled row by row. With 11 views in a 1600×900 box, cells are 400×300, and
            // index 6 lands at left 800, top 300: the third cell of the second row.
            int finalWidth = screenWidth / 4;
            int finalHeight = screenHeight / 3;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            switch (index) {
                case 0: layoutParams.setMargins(0 * finalWidth, 0, 0, 0); break;
                case 1: layoutParams.setMargins(1 * finalWidth, 0, 0, 0); break;
                case 2: layoutParams.setMargins(2 * finalWidth, 0, 0, 0); break;
                case 3: layoutParams.setMargins(3 * finalWidth, 0, 0, 0); break;
                case 4: layoutParams.setMargins(0 * finalWidth, 1 * finalHeight, 0, 0); break;
                case 5: layoutParams.setMargins(1 * finalWidth, 1 * finalHeight, 0, 0); break;
                case 6: layoutParams.setMargins(2 * finalWidth, 1 * finalHeight, 0, 0); break;
                case 7: layoutParams.setMargins(3 * finalWidth, 1 * finalHeight, 0, 0); break;
                case 8: layoutParams.setMargins(0 * finalWidth, 2 * finalHeight, 0, 0); break;
                case 9: layoutParams.setMargins(1 * finalWidth, 2 * finalHeight, 0, 0); break;
                case 10: layoutParams.setMargins(2 * finalWidth, 2 * finalHeight, 0, 0); break;
                case 11: layoutParams.setMargins(3 * finalWidth, 2 * finalHeight, 0, 0); break;
            }
            layoutParams.width = finalWidth;
            layoutParams.height = finalHeight;
        } else if (13 <= size && size < 16) {
            // Here the cell left is (index mod 5) times the width and the top is (index div 5)
            // times the height, spelled out case by case.
            int finalWidth = screenWidth / 5;
            int finalHeight = screenHeight / 3;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            switch (index) {
                case 0: layoutParams.setMargins(0 * finalWidth, 0, 0, 0); break;
                case 1: layoutParams.setMargins(1 * finalWidth, 0, 0, 0); break;
                case 2: layoutParams.setMargins(2 * finalWidth, 0, 0, 0); break;
                case 3: layoutParams.setMargins(3 * finalWidth, 0, 0, 0); break;
                case 4: layoutParams.setMargins(4 * finalWidth, 0, 0, 0); break;
                case 5: layoutParams.setMargins(0 * finalWidth, 1 * finalHeight, 0, 0); break;
                case 6: layoutParams.setMargins(1 * finalWidth, 1 * finalHeight, 0, 0); break;
                case 7: layoutParams.setMargins(2 * finalWidth, 1 * finalHeight, 0, 0); break;
                case 8: layoutParams.setMargins(3 * finalWidth, 1 * finalHeight, 0, 0); break;
                case 9: layoutParams.setMargins(4 * finalWidth, 1 * finalHeight, 0, 0); break;
                case 10: layoutParams.setMargins(0 * finalWidth, 2 * finalHeight, 0, 0); break;
                case 11: layoutParams.setMargins(1 * finalWidth, 2 * finalHeight, 0, 0); break;
                case 12: layoutParams.setMargins(2 * finalWidth, 2 * finalHeight, 0, 0); break;
                case 13: layoutParams.setMargins(3 * finalWidth, 2 * finalHeight, 0, 0); break;
                case 14: layoutParams.setMargins(4 * finalWidth, 2 * finalHeight, 0, 0); break;
            }
            layoutParams.width = finalWidth;
            layoutParams.height = finalHeight;
        } else if (16 <= size && size < 21) {
            int finalWidth = screenWidth / 5;
            int finalHeight = screenHeight / 4;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            switch (index) {
                case 0: layoutParams.setMargins(0 * finalWidth, 0, 0, 0); break;
                case 1: layoutParams.setMargins(1 * finalWidth, 0, 0, 0); break;
                case 2: layoutParams.setMargins(2 * finalWidth, 0, 0, 0); break;
                case 3: layoutParams.setMargins(3 * finalWidth, 0, 0, 0); break;
                case 4: layoutParams.setMargins(4 * finalWidth, 0, 0, 0); break;
                case 5: layoutParams.setMargins(0 * finalWidth, 1 * finalHeight, 0, 0); break;
                case 6: layoutParams.setMargins(1 * finalWidth, 1 * finalHeight, 0, 0); break;
                case 7: layoutParams.setMargins(2 * finalWidth, 1 * finalHeight, 0, 0); break;
                case 8: layoutParams.setMargins(3 * finalWidth, 1 * finalHeight, 0, 0); break;
                case 9: layoutParams.setMargins(4 * finalWidth, 1 * finalHeight, 0, 0); break;
                case 10: layoutParams.setMargins(0 * finalWidth, 2 * finalHeight, 0, 0); break;
                case 11: layoutParams.setMargins(1 * finalWidth, 2 * finalHeight, 0, 0); break;
                case 12: layoutParams.setMargins(2 * finalWidth, 2 * finalHeight, 0, 0); break;
                case 13: layoutParams.setMargins(3 * finalWidth, 2 * finalHeight, 0, 0); break;
                case 14: layoutParams.setMargins(4 * finalWidth, 2 * finalHeight, 0, 0); break;
                case 15: layoutParams.setMargins(0 * finalWidth, 3 * finalHeight, 0, 0); break;
                case 16: layoutParams.setMargins(1 * finalWidth, 3 * finalHeight, 0, 0); break;
                case 17: layoutParams.setMargins(2 * finalWidth, 3 * finalHeight, 0, 0); break;
                case 18: layoutParams.setMargins(3 * finalWidth, 3 * finalHeight, 0, 0); break;
                case 19: layoutParams.setMargins(4 * finalWidth, 3 * finalHeight, 0, 0); break;
            }
            layoutParams.width = finalWidth;
            layoutParams.height = finalHeight;
        }
        // Setting the parameters back is what makes the changed values take effect in the next
        // layout pass.
        cv.setLayoutParams(layoutParams);
    }

    /**
     * Replaces every current view with the channels listed in codes only when at least two of them
     * are found, so a short or unknown list never empties the screen.
     */
    public void openChannelList(String codes, boolean showErrorIfNotFound) {
        ArrayList<Channel2> channels = new ArrayList<>();
        if (codes != null) {
            // Codes are comma separated, and ones the repository does not know are dropped
            // silently; "a,b,zz" with zz unknown still opens two views.
            Iterable<String> codeArray = (Iterable<String>) StringHelpers.splitByChars(codes, new char[] { ',' }, 0, 6);
            for (String code : codeArray) {
                Channel2 channel = ChannelRepository.getChannel(AppState2.repository, code);
                if (channel != null) channels.add(channel);
            }
        }

        if (channels.size() >= 2) {
            // Each removal passes skipRefresh true so it does not re-arrange on its own; a single
            // refresh is posted after all additions instead.
            ArrayList<StudioVideoView> currentViews = new ArrayList<>(videoViews);
            for (StudioVideoView cv : currentViews) {
                removeView2(cv, true);
            }
            for (Channel2 channel : channels) {
                // Each channel goes through addChannel, so ChannelResolver may still drop one and
                // leave fewer views than codes.
                addChannel(this, channel, null, 6);
            }
            // This refresh is posted after the detach tasks that removeView2 queued on the same
            // main handler, so it runs once the old views are gone and arranges only the new ones.
            WeakReference<FrameLayout> reference = new WeakReference<>(holderLayout);
            ((Handler) Clock.mainHandler.getValue()).post(new ReattachRefreshTask(reference, this));
        } else if (showErrorIfNotFound) {
            // The error appears only when the caller asks for it: the intent path in onCreate
            // passes false, and the single-preset path passes true.
            UiHelper.showMessageNoDuration(UiHelper.instance, this, App.instance.getString(R.string.error_search_nothing_found));
        }
    }

    /**
     * Lists the saved presets from AppCache.studioPresets; nothing is shown when none are stored.
     */
    public void showRestoreMenu() {
        CacheRecord config = AppCache.studioPresets.get();
        // A missing cache record counts as no presets.
        Map<String, String> savedStates = config != null ? config.params : null;
        if (savedStates != null && !savedStates.isEmpty()) {
            DialogBuilder menu = new DialogBuilder(14, null, App.instance.getString(R.string.restore_state), false);

            // Only the keys "1" to "9" are read, in that order; other keys in the map never
            // appear.
            for (int i = 1; i < 10; i++) {
                String channelsCode = savedStates.get(String.valueOf(i));
                if (channelsCode != null) {
                    Iterable<String> channelNames = (Iterable<String>) StringHelpers.splitByChars(channelsCode, new char[] { ',' }, 0, 6);
                    ArrayList<Channel2> channels = new ArrayList<>();
                    for (String code : channelNames) {
                        Channel2 channel = ChannelRepository.getChannel(AppState2.repository, code);
                        if (channel != null) channels.add(channel);
                    }
                    // A preset whose codes all fail to resolve is left out. Otherwise its item is
                    // titled with the channel names joined, and its action carries the raw code
                    // string.
                    if (!channels.isEmpty()) {
                        String channelTitles = CollectionUtils.joinToString(channels, null, null, null, (kotlin.jvm.functions.Function1<Channel2, CharSequence>) Channel2::displayName, 31);
                        DialogBuilder.addItem(menu, channelTitles, null, null, false, false, new IntResult(UiHelper.mapStyleIndex(i - 1)), null, null, null, null, null, false, null, null, false, null, null, null, new DispatchTask(25, channelsCode, this), 524254);
                    }
                }
            }
            menu.show(this);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.studio_screen);
        // holderLayout must be set before updateScreenSize, which reads its parent and layout
        // params.
        holderLayout = findViewById(R.id.studio_screen_holder);

        FrameLayout topLayer = (FrameLayout) findViewById(R.id.screen_top_layer);

        // Sizing happens before any view is added, so arrangeViews has a box to divide.
        updateScreenSize();
        View holderParentLayout = holderLayout;
        // A click anywhere on the holder opens the main menu.
        holderParentLayout.setOnClickListener(v -> showMainMenu());

        Intent intent = getIntent();
        if (intent != null) {
            // A code list in the intent is tried first, then two single-channel extras, each added
            // only if the repository resolves it.
            String tmpCodes = intent.getStringExtra(qv0.a(0));
            if (tmpCodes != null) openChannelList(tmpCodes, false);

            ChannelRepository repository = AppState2.repository;
            Channel2 channel1 = ChannelRepository.getChannel(repository, intent.getStringExtra(x11.a(1)));
            if (channel1 != null) addChannel(this, channel1, null, 6);

            Channel2 channel2 = ChannelRepository.getChannel(repository, intent.getStringExtra(bl0.a(4)));
            if (channel2 != null) addChannel(this, channel2, null, 6);
        }

        // Only when the intent produced no view does the stored preset decide. Exactly one preset
        // is opened directly, with an error if it yields fewer than two channels; none opens the
        // main menu, and several open the restore menu.
        if (videoViews.isEmpty()) {
            CacheRecord config = AppCache.studioPresets.get();
            Map<String, String> savedStates = config != null ? config.params : null;
            if (savedStates != null && savedStates.size() == 1) {
                String firstState = (String) CollectionUtils.firstItem(savedStates.values());
                openChannelList(firstState, true);
            } else if (savedStates == null || savedStates.isEmpty()) {
                showMainMenu();
            } else {
                showRestoreMenu();
            }
        }

        if (!BuildConfigFlags.restricted) {
            unnamed.Function0<String> hintText = () -> getString(R.string.studio_mode_hint);
            long lastShown = HintState.lastShownAt;
            // The studio hint shows at most once per TimeSpans.period(1), only with hints enabled
            // and not opted out. lastShownAt is stamped before the dialog opens, so another
            // onCreate within that period skips it.
            if (TimeSpans.period(1) + lastShown < System.currentTimeMillis() + Clock.offset
                    && Features.hintsEnabled && !HintSettings.OPT_OUT.isSet(true)) {
                String seen = HintSettings.SEEN.read(true);
                // The seen list is split on commas and compared as whole strings, so an entry "10"
                // does not count as "1".
                if (seen == null || !StringHelpers.splitByStrings(seen, new String[] { "," }, 0, 6).contains(String.valueOf(1))) {
                    HintState.lastShownAt = System.currentTimeMillis() + Clock.offset;
                    String text = hintText.invoke();
                    new HintDialog(text).show(this);
                }
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The size must be recomputed before arranging, since arrangeViews reads screenWidth and
        // screenHeight.
        updateScreenSize();
        arrangeViews();
    }

    @Override
    public void refreshIfVisible() {
        FrameLayout holder = holderLayout;
        // Skipped until onCreate has set holderLayout, because updateScreenSize dereferences it.
        if (holder == null) return;
        updateScreenSize();
        arrangeViews();
    }

    @Override
    public String getScreenName() {
        return j01.a(2);
    }

    @Override
    public void onStart() {
        super.onStart();

        // active is incremented while holding the lock object that ScreenCounter shares.
        synchronized (ScreenCounter.LOCK) {
            ScreenCounter.active += 1;
        }
    }

    @Override
    public void onStop() {
        ScreenCounter.LOCK.release();
        super.onStop();
        // Every player is stopped, released and marked needsRestart, so onResume rebuilds playback
        // instead of resuming a released player.
        for (StudioVideoView cv : videoViews) {
            RetryingPlayer player = cv.player;
            player.stop();
            cv.needsRestart = true;
            player.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // In picture-in-picture on API 24 and up, where isInPictureInPictureMode exists, the
        // players keep running; otherwise all of them pause.
        if (!(android.os.Build.VERSION.SDK_INT >= 24 && isInPictureInPictureMode())) {
            for (StudioVideoView cv : videoViews) {
                cv.player.pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        for (StudioVideoView cv : videoViews) {
            // Views released by onStop reload their stored channel and program. A view with no
            // channel only has its flag cleared and stays stopped.
            if (!cv.needsRestart) {
                cv.player.resume();
            } else {
                cv.needsRestart = false;
                Channel2 channel = cv.channel;
                if (channel != null) cv.updateChannel(channel, cv.epg, null);
            }
        }
    }

    /**
     * Adds a new view for channel only if ChannelResolver.resolve, given the channels already on
     * screen, returns one; otherwise nothing changes.
     */
    public static void addChannel(StudioActivity activity, Channel2 channel, EpgProgram epg, int playerFlags) {
        // Bit 2 of playerFlags forces live playback: 6 & 2 = 2 drops epg, while 4 & 2 = 0 keeps it
        // for archive playback.
        if ((playerFlags & 2) != 0) {
            epg = null;
        }
        CopyOnWriteArrayList<StudioVideoView> currentChannels = activity.videoViews;

        ArrayList<Channel2> currentChannelsObjects = new ArrayList<>();
        for (StudioVideoView activeChannel : currentChannels) {
            // Only views that currently have a channel are passed to the resolver.
            Channel2 tmpActiveChannel = activeChannel.getChannel();
            if (tmpActiveChannel != null) currentChannelsObjects.add(tmpActiveChannel);
        }
        Channel2 chan = ChannelResolver.resolve(activity, channel, currentChannelsObjects);
        if (chan == null) return;

        // Whether a live or an archive start is logged depends on whether an epg entry remains.
        if (epg == null) {
            EventLog.liveStarted();
        } else {
            EventLog.archiveStarted();
        }
        Analytics.event(no0.a(1));

        PlaybackListeners.stopWithDefaults(chan, null, null, 14);
        StudioVideoView view = new StudioVideoView(activity);
        // The view starts at 0×0 and gets its real size only when arrangeViews runs.
        FrameLayout.LayoutParams videoPlayerlayoutParams = new FrameLayout.LayoutParams(0, 0);
        view.setLayoutParams(videoPlayerlayoutParams);

        activity.holderLayout.addView(view);
        // The view joins the holder and the list before updateChannel starts playback, so list
        // order follows the order of adding.
        currentChannels.add(view);

        view.updateChannel(chan, epg, new TaskDispatcher4(activity, view, 23));
    }

    /**
     * Replaces what an existing view plays. Bit 4 of playerFlags drops epg; showChannelMenu's 12
     * has bit 4 set, so it plays live.
     */
    public static void playInView(StudioActivity activity, StudioVideoView view, Channel2 channel, EpgProgram epg, int playerFlags) {
        EpgProgram entry = (playerFlags & 4) != 0 ? null : epg;
        view.updateChannel(channel, entry, new TaskDispatcher4(activity, view, 23));
    }

    /**
     * Stops and releases the player at once, but detaches the view on a later turn of the main
     * handler. skipRefresh true leaves re-arranging to the caller.
     */
    public void removeView2(final StudioVideoView videoView, boolean skipRefresh) {
        CopyOnWriteArrayList<StudioVideoView> currentChannels = videoViews;
        // A view that is not in the list, including one already removed, is ignored.
        if (!currentChannels.remove(videoView)) return;
        Analytics.event(ts0.a(3));
        RetryingPlayer player = videoView.player;
        player.stop();
        videoView.needsRestart = true;
        player.release();
        // If the removed view had sound and exactly one view remains, that view gets full volume.
        // With more views left, none has sound until one is chosen.
        if (Objects.equals(soundView, videoView)) {
            soundView = null;
            if (currentChannels.size() == 1) {
                soundView = CollectionUtils.first(currentChannels);
                soundView.getPlayer().setVolume(1f);
            }
        }
        // Clearing focus makes the next arrangeViews fall back to the grid.
        if (Objects.equals(focusedView, videoView)) {
            focusedView = null;
        }
        ((Handler) Clock.mainHandler.getValue()).post(() -> {
            try {
                FrameLayout holder = holderLayout;
                holder.removeView(videoView);
                if (!skipRefresh) {
                    FrameLayout layout = holderLayout;
                    // With holderLayout null the task gets a null reference, which
                    // LayoutRefreshTask treats as "no attachment check".
                    WeakReference<FrameLayout> reference = layout != null ? new WeakReference<>(layout) : null;
                    ((Handler) Clock.mainHandler.getValue()).post(new LayoutRefreshTask(reference, this));
                }
            } catch (Exception t) {
                Clock.logError(t, null);
            }
        });
    }

    /**
     * Fits the largest 16:9 box inside the window minus system bars and cutout. It stores the box
     * size in screenWidth and screenHeight and applies it to holderLayout.
     */
    public void updateScreenSize() {
        Pair3 screenSize = UiHelper.getWindowSize(this, null);
        // The window size arrives as a pair: width first, then height.
        int fullWidth = ((Number) screenSize.first).intValue();
        int fullHeight = ((Number) screenSize.second).intValue();
        // The system bars and the display cutout (none on a TV) are kept clear.
        WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(getWindow().getDecorView());
        // When no root insets are available, zero insets are used, so the whole window counts as
        // the safe area.
        Insets insets = windowInsets != null
                ? windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout())
                : Insets.NONE;

        View holderParentLayout = holderLayout;
        ViewParent parent = holderParentLayout.getParent();
        View vH = parent instanceof View ? (View) parent : null;
        // The holder's parent is padded only if it is a View; the padding keeps the box out of the
        // inset areas.
        if (vH != null) {
            vH.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        }

        int safeScreenWidth = fullWidth - insets.left - insets.right;
        int safeScreenHeight = fullHeight - insets.top - insets.bottom;
        // A zero or negative safe area keeps the previous screenWidth and screenHeight.
        if (safeScreenWidth <= 0 || safeScreenHeight <= 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = holderLayout.getLayoutParams();
        double screenRatioX = (double) safeScreenWidth / safeScreenHeight;
        double holderRatio = 16 / 9D;
        // A wider 2400×1080 area gives a box 1080 high and about 1920 wide, and a taller 1440×1080
        // area gives 1440×810. An exact 16:9 area is used whole.
        if (screenRatioX > holderRatio) {
            layoutParams.width = (int) (safeScreenHeight * holderRatio);
            layoutParams.height = safeScreenHeight;
        } else if (screenRatioX < holderRatio) {
            layoutParams.width = safeScreenWidth;
            layoutParams.height = (int) (safeScreenWidth / holderRatio);
        } else {
            layoutParams.width = safeScreenWidth;
            layoutParams.height = safeScreenHeight;
        }
        // Because the stored size is the box itself, grid cells divide the 16:9 area and not the
        // full screen.
        screenWidth = layoutParams.width;
        screenHeight = layoutParams.height;
        holderLayout.setLayoutParams(layoutParams);
    }

    /**
     * With no view, the dialog adds channels. A live pick is added with flags 6, which drops any
     * program; an archive pick passes the show's info with flags 4, which keeps it.
     */
    public void showChannelMenu(StudioVideoView activeChannelView) {
        if (activeChannelView == null) {
            new ChannelBrowseDialog(null, null, null,
                    (Function22<ChannelGroup, Channel2, Unit>) (group, channel) -> {
                        addChannel(this, channel, null, 6);
                        return Unit.INSTANCE;
                    },
                    (SectionState) (group, channel, show) -> {
                        addChannel(this, (Channel2) channel, ((MediaTrack2) show).info, 4);
                        return Unit.INSTANCE;
                    }, null, false, 207).show2(this);
        } else {
            // With a view, the dialog opens on that view's group and channel, and a pick replaces
            // the channel in that same view.
            Channel2 channel = activeChannelView.getChannel();
            new ChannelBrowseDialog(channel != null ? channel.group : null, null, activeChannelView.getChannel(),
                    (Function22<ChannelGroup, Channel2, Unit>) (group, picked) -> {
                        playInView(this, activeChannelView, picked, null, 12);
                        return Unit.INSTANCE;
                    },
                    new VideoViewAction(this, activeChannelView), null, false, 198).show2(this);
        }
    }

    /**
     * Closes the studio and, if the first view in list order has a channel, opens the full player
     * on it; the focused and sound views are not considered.
     */
    public void openFullPlayer() {
        finish();
        StudioVideoView activeChannelView = CollectionUtils.firstOrNull(videoViews);
        Channel2 activeChannel = activeChannelView != null ? activeChannelView.getChannel() : null;
        if (activeChannel != null) {
            // The player class depends on whether PlayerMode reports rotating mode.
            Class<?> playerClass = PlayerMode.INSTANCE.isRotating() ? RotatingPlayerActivity.class : PlayerActivity.class;
            Intent intent = new Intent(this, playerClass);
            intent.putExtra(jp0.a(3), true);
            intent.putExtra(x11.a(1), activeChannel.id);
            startActivity(intent);
        }
    }

    public void showMainMenu() {
        // Overlays are refreshed first so the number badges on screen match the numbers in the
        // menu items.
        updateOverlays();

        DialogBuilder menu = new DialogBuilder(12, new ActionTask2(5, this), App.instance.getString(R.string.studio_mode_title), false);

        CopyOnWriteArrayList<StudioVideoView> currentChannels = videoViews;
        int index = 0;
        for (StudioVideoView cv : currentChannels) {
            index++;
            Channel2 channel = cv.getChannel();
            String channelName = channel != null ? channel.displayName() : null;
            // Items are numbered from 1, while viewIndex stays 0-based for showViewMenu, which
            // adds 1 back for its title.
            String title = String.valueOf(index) + jh0.a(2) + channelName;
            int viewIndex = index - 1;
            DialogBuilder.addItem(menu, title, null, null, false, false, new IntResult(15), null, null, null, null, null, false, null, null, false, null, null, null, (unnamed.Function0<Unit>) () -> {
                showViewMenu(viewIndex, cv);
                return Unit.INSTANCE;
            }, 524254);
        }
        String addTitle = App.instance.getString(R.string.studio_mode_add);
        String searchTitle = App.instance.getString(R.string.btn_search);
        DialogBuilder.addItem(menu, TextHelpers.builder(addTitle).append(j11.a(4)).append(searchTitle).append(sl0.a(1)).toString(), null, null, false, false, null, 840, null, null, null, null, false, null, null, false, null, null, null, new PlayerTask(4, this), 524222);
        // This add item opens showChannelMenu with no view, the channel browser, while the
        // combined add-and-search item above runs a PlayerTask.
        DialogBuilder.addItem(menu, App.instance.getString(R.string.studio_mode_add), null, null, false, false, null, 1266, null, null, null, null, false, null, null, false, null, null, null, (unnamed.Function0<Unit>) () -> {
            showChannelMenu(null);
            return Unit.INSTANCE;
        }, 524222);
        DialogBuilder.addText(menu, App.instance.getString(R.string.settings_extended), null, 2);

        CacheRecord config = AppCache.studioPresets.get();
        Map<String, String> savedStates = null;
        if (config != null) savedStates = config.params;
        // Saving is offered only with more than one view; openChannelList would not reopen a list
        // of fewer than two channels.
        if (currentChannels.size() > 1) {
            DialogBuilder.addItem(menu, App.instance.getString(R.string.save_state), null, null, false, false, null, 402, null, null, null, null, false, null, null, false, null, null, null, new TaskInvoker2(this, savedStates, 13), 524222);
        }

        // Restore appears only when at least one preset is stored.
        if (savedStates != null && !savedStates.isEmpty()) {
            DialogBuilder.addItem(menu, App.instance.getString(R.string.restore_state), null, null, false, false, null, 215, null, null, null, null, false, null, null, false, null, null, null, new LambdaDispatcher(21, this), 524222);
        }
        DialogBuilder.addItem(menu, App.instance.getString(R.string.menu_settings), null, null, false, false, null, 1876, null, null, null, null, false, null, null, false, null, null, null, (unnamed.Function0<Unit>) () -> {
            showSettingsMenu();
            return Unit.INSTANCE;
        }, 524222);

        DialogBuilder.addItem(menu, App.instance.getString(R.string.menu_exit), null, null, false, false, null, 517, null, null, null, null, false, null, null, false, null, null, null, new ObfuscatedTask(23, this), 524222);
        menu.show(this);
    }

    /**
     * The studio's own settings: the focused view's share of the screen and how long the overlays
     * stay up. A choice is stored and applied at once.
     */
    public void showSettingsMenu() {
        DialogBuilder menu = new DialogBuilder(12, null, App.instance.getString(R.string.menu_settings), false);
        // The current values are read so that their entries show as selected.
        int focusSize = (int) Prefs.STUDIO_FOCUS_SIZE.number(true);
        DialogBuilder.addText(menu, App.instance.getString(R.string.studio_mode_focus_size), null, 2);
        // Offers 50, 60, 70, 80 and 90 percent. value copies the loop variable because a lambda
        // can only capture an effectively final local.
        for (int percent = 50; percent <= 90; percent += 10) {
            int value = percent;
            DialogBuilder.addItem(menu, value + "%", null, null, false, false, null, null, null, null, null, value == focusSize, value == focusSize, null, null, false, null, null, null, (unnamed.Function0<Unit>) () -> {
                // The percent is stored first so that arrangeViews reads the new value.
                Prefs.STUDIO_FOCUS_SIZE.set(value);
                arrangeViews();
                return Unit.INSTANCE;
            }, 521214);
        }
        int overlayDelay = (int) Prefs.STUDIO_OVERLAY_DELAY.number(true);
        DialogBuilder.addText(menu, App.instance.getString(R.string.studio_mode_overlay_delay), null, 2);
        // Delays of 0, 3, 5 or 10 seconds are offered; 0 makes updateOverlays post the hide task
        // without delay.
        for (int seconds : new int[] { 0, 3, 5, 10 }) {
            DialogBuilder.addItem(menu, String.valueOf(seconds), null, null, false, false, null, null, null, null, null, seconds == overlayDelay, seconds == overlayDelay, null, null, false, null, null, null, (unnamed.Function0<Unit>) () -> {
                Prefs.STUDIO_OVERLAY_DELAY.set(seconds);
                updateOverlays();
                return Unit.INSTANCE;
            }, 521214);
        }
        menu.show(this);
    }

    @SuppressLint("SetTextI18n")
    public void updateOverlays() {
        // Each call takes a new token, so a hide task from an earlier call finds a different
        // counter and does nothing. With calls at 0 s and 2 s and a 3 s delay, the first task at 3
        // s sees 2, not 1, and skips; the second hides the overlays at 5 s.
        int updateCounterIndex = updateCounter.incrementAndGet();
        int index = 0;
        for (StudioVideoView overlay : videoViews) {
            // Numbers start at 1 in list order, as in the main menu.
            index++;
            overlay.getTextIndex().setText(String.valueOf(index));
            overlay.getTextIndex().setVisibility(View.VISIBLE);

            Channel2 channel = overlay.getChannel();
            // Only views with a channel get their text holder shown and filled.
            if (channel != null) {
                overlay.getTextHolder().setVisibility(View.VISIBLE);
                overlay.getChannelIcon().loadChannelPicture(channel);
                overlay.getChannelTitle().setText(channel.displayName());
                EpgProgram epg = overlay.getEpg();
                String showTitle = null;
                if (epg != null) showTitle = epg.prefix;
                // Without an epg prefix, the title comes from the repository's current program for
                // the channel.
                if (showTitle == null) {
                    showTitle = ChannelRepository.getCurrentProgram(AppState2.repository, channel, false, 0L, 6).getTitle();
                }
                overlay.getShowTitle().setText(showTitle);
            }
        }

        FrameLayout holder = holderLayout;
        // Overlay delay setting is in seconds
        long delay = (long) ((int) Prefs.STUDIO_OVERLAY_DELAY.number(true) * 1000.0);
        // With a setting of 5, the hide runs 5000 ms after this call, unless a newer update
        // changes the counter first.
        HideIndexTask task = new HideIndexTask(new WeakReference<>(holder), updateCounterIndex, this);
        if (delay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(task);
            return;
        }
        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
    }

    /**
     * index is 0-based; the title shows it 1-based. Closing the menu goes back to the main menu, as
     * closing the place picker goes back to this one.
     */
    public void showViewMenu(int index, StudioVideoView cv) {
        Channel2 channel = cv.getChannel();
        String channelName = channel != null ? channel.displayName() : null;
        String title = String.valueOf(index + 1) + jh0.a(2) + channelName;
        DialogBuilder menu = new DialogBuilder(12, (unnamed.Function0<Unit>) () -> {
            showMainMenu();
            return Unit.INSTANCE;
        }, title, false);

        // Minimize appears only on the focused view. Maximize appears only on another view when
        // there are at least two, and set sound is hidden for the view that already has it.
        if (Objects.equals(focusedView, cv)) {
            DialogBuilder.addItem(menu, App.instance.getString(R.string.studio_mode_minimize), null, null, false, false, null, 1457, null, null, null, null, false, null, null, false, null, null, null, new DispatchingAction2(27, this), 524222);
        }
        if (!Objects.equals(focusedView, cv) && videoViews.size() > 1) {
            DialogBuilder.addItem(menu, App.instance.getString(R.string.studio_mode_maximize), null, null, false, false, null, 1454, null, null, null, null, false, null, null, false, null, null, null, new SwitchedAction(this, cv, 26), 524222);
        }
        if (!Objects.equals(soundView, cv)) {
            DialogBuilder.addItem(menu, App.instance.getString(R.string.studio_mode_set_sound), null, null, false, false, null, 1405, null, null, null, null, false, null, null, false, null, null, null, new ArgTask(this, cv, 17), 524222);
        }
        DialogBuilder.addItem(menu, App.instance.getString(R.string.player_menu_select_channel_title), null, null, false, false, null, 1248, null, null, null, null, false, null, null, false, null, null, null, new DispatchTask(this, cv, 24), 524222);
        DialogBuilder.addItem(menu, App.instance.getString(R.string.studio_mode_remove), null, null, false, false, null, 2104, null, null, null, null, false, null, null, false, null, null, null, new BackgroundTask2(this, cv, 19), 524222);
        // Restart needs a channel, and changing place needs more than one view.
        if (cv.getChannel() != null) {
            DialogBuilder.addItem(menu, App.instance.getString(R.string.restart), null, null, false, false, new IntResult(79), null, null, null, null, null, false, null, null, false, null, null, null, new ActionRunner(this, cv, 25), 524254);
        }
        if (videoViews.size() > 1) {
            DialogBuilder.addItem(menu, App.instance.getString(R.string.change_pip_place), null, null, false, false, null, 1621, null, null, null, null, false, null, null, false, null, null, null, new PipMenuAction(this, index, cv, 1), 524222);
        }
        menu.show(this);
    }

    /**
     * Does nothing if the view already has sound. Otherwise it mutes only the previous sound view
     * and sets the new one to volume 1, leaving other views' volumes unchanged.
     */
    public void setMainView(StudioVideoView activeChannelView) {
        if (Objects.equals(activeChannelView, soundView)) return;
        StudioVideoView previous = soundView;
        if (previous != null) {
            RetryingPlayer player = previous.getPlayer();
            if (player != null) {
                player.setVolume(0f);
            }
        }
        soundView = activeChannelView;
        activeChannelView.getPlayer().setVolume(1f);
    }

    /**
     * Android delivers a long press only for keys whose down event was tracked, which onKeyDown
     * does for confirm keys and for D-pad left, right and up.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        UserActivity.touch(3);
        // 21 and 22 are D-pad left and right, and 19 is D-pad up.
        if (keyCode != 21 && keyCode != 22) {
            if (keyCode == 19) {
                StudioVideoView focusedChannelView = focusedView;
                new SearchDialog(this, null, null, new SwitchFunction(this, focusedChannelView, 11), 14);
                return true;
            }
            // A long press on a confirm key leaves the studio for the full player.
            if (KeyCodeSets.confirmKeys.contains(keyCode)) {
                openFullPlayer();
                return true;
            }
            return super.onKeyLongPress(keyCode, event);
        }
        CopyOnWriteArrayList<StudioVideoView> currentChannels = videoViews;
        // With one view or none, nothing changes, but the press is still consumed.
        if (currentChannels.size() > 1) {
            StudioVideoView activeChannelView = null;
            StudioVideoView tempMainView = soundView;
            if (tempMainView != null) {
                int currentIndex = currentChannels.indexOf(tempMainView);
                if (currentIndex != -1) {
                    boolean isFirst = keyCode == 21;
                    // Left and right move sound through the list with wrap-around: with three
                    // views and sound on index 0, left picks index 2 and right picks index 1.
                    int index = isFirst ? (currentIndex > 0 ? currentIndex - 1 : currentChannels.size() - 1) : (currentIndex < currentChannels.size() - 1 ? currentIndex + 1 : 0);
                    activeChannelView = currentChannels.get(index);
                }
            }
            // With no sound view, or one no longer in the list, sound goes to the first view.
            if (activeChannelView == null) activeChannelView = CollectionUtils.firstOrNull(currentChannels);
            if (activeChannelView != null) setMainView(activeChannelView);
        }
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        UserActivity.touch(3);
        if (!event.isCanceled()) {
            CopyOnWriteArrayList<StudioVideoView> currentChannels = videoViews;
            try {
                // Number keys 1..9 open the menu of the matching view
                if (8 <= keyCode && keyCode < 17) {
                    // KEYCODE_1 is 8, so key 1 gives index 0. A number beyond the view count opens
                    // the add-channel browser instead.
                    int index = keyCode - 8;
                    if (currentChannels.size() > index) {
                        showViewMenu(index, currentChannels.get(index));
                        return true;
                    }
                    showChannelMenu(null);
                    return true;
                }
                // Left and right move focus, and sound with it, through the list with wrap-around.
                // With four views and focus on index 3, right goes to 0. Without focus, left
                // starts at the first view and right at the last.
                if (keyCode == 21 || keyCode == 22) {
                    if (currentChannels.size() > 1) {
                        StudioVideoView activeChannelView = focusedView;
                        if (activeChannelView != null) {
                            int currentIndex = currentChannels.indexOf(activeChannelView);
                            if (currentIndex != -1) {
                                boolean isFirst = keyCode == 21;
                                int index = isFirst ? (currentIndex > 0 ? currentIndex - 1 : currentChannels.size() - 1) : (currentIndex < currentChannels.size() - 1 ? currentIndex + 1 : 0);
                                activeChannelView = currentChannels.get(index);
                            } else {
                                activeChannelView = null;
                            }
                        } else {
                            activeChannelView = keyCode == 21 ? CollectionUtils.firstOrNull(currentChannels) : CollectionUtils.lastOrNull(currentChannels);
                        }
                        if (activeChannelView == null) activeChannelView = CollectionUtils.firstOrNull(currentChannels);
                        if (activeChannelView != null) {
                            Analytics.event(ps0.a(2));
                            setMainView(activeChannelView);
                            // Focus is set after sound, and arrangeViews then enlarges the new
                            // focus.
                            focusedView = activeChannelView;
                            arrangeViews();
                            updateOverlays();
                        }
                    }
                    return true;
                }
                // D-pad down clears focus and returns to the grid; the key is consumed either way.
                if (keyCode == 20) {
                    if (focusedView != null) {
                        Analytics.event(uo0.a(1));
                        focusedView = null;
                        arrangeViews();
                        updateOverlays();
                        return true;
                    }
                    return true;
                }
                // D-pad up opens the channel browser for the focused view, or the add browser when
                // nothing is focused.
                if (keyCode == 19) {
                    showChannelMenu(focusedView);
                    return true;
                }
            } catch (Exception e) {
                // An exception is logged and the key falls through to the base handler.
                Clock.logError(e, null);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While activeOverlays is not empty, every key goes to the base class.
        if (!activeOverlays.isEmpty()) {
            return super.onKeyDown(keyCode, event);
        }
        UserActivity.touch(3);
        try {
            // Menu keys open the main menu on the down event itself.
            if (KeyCodeSets.menuKeys.contains(keyCode)) {
                showMainMenu();
                return true;
            }
            if (KeyCodeSets.confirmKeys.contains(keyCode)) {
                // Tracking lets the system deliver long presses to onKeyLongPress, while the short
                // action runs in onKeyUp.
                event.startTracking();
                return true;
            }
            // D-pad down (20) is not tracked here and goes to the base class.
            if (keyCode == 21 || keyCode == 22 || keyCode == 19) {
                event.startTracking();
                return true;
            }
        } catch (Exception e) {
            Clock.logError(e, null);
        }
        return super.onKeyDown(keyCode, event);
    }
}
