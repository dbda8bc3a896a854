/*
 * Shows a TV programme guide: a list of channel rows with programme timelines, a time ruler, a
 * header with category, day, clock, now and close controls, and an optional description panel.
 * show2 must run first: it sizes the columns from the screen width, creates the GuideCache every
 * part shares, builds the views and adapter, picks the starting category and registers playback,
 * recording and clock callbacks, which onShow removes again. Keys move the row through
 * guideState.selectedIndex (scrollToRow, scrollByPage) and the time through currentProgram,
 * cursorTime and lastUpdate (shiftProgram, jumpToNow); each path ends in refreshPreview, which
 * redraws the highlight and rebinds the description panel. Select presses and taps go to
 * onProgramTapped.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionViewHor;
import studio.daldefen.ottnavigator.ui.widget.guide.GuideList;
import studio.daldefen.ottnavigator.ui.widget.guide.GuideRulerView;

public final class GuideDialog extends ThemedDialog {
    /** Length of one guide time slot (30 minutes). */
    private static final long SLOT_MILLIS = 1800000L;

    /**
     * Set just before a channel or archive programme is handed to a callback; the dismiss listener
     * reads it to skip onDismissed.
     */
    public boolean launched;
    /**
     * Set when the select key auto-repeats into a long press, so the key-up that ends the hold is
     * swallowed instead of acting as a tap.
     */
    public boolean okLongPressed;
    /**
     * Channel last sent to the preview panel; a second tap on that channel selects it instead of
     * previewing again.
     */
    public Channel2 lastPreviewChannel;
    /**
     * Created in show2 and shared with the ruler, the adapter and every row view; most methods
     * here read it and so must not run before show2.
     */
    public GuideCache guideState;
    public GuideList guideList;
    public GuideRulerView rulerView;
    public GuideAdapter adapter;
    public View headerView;
    public TextView categoryView;
    public TextView dayView;
    public TextView clockView;
    public ShowDescriptionViewHor previewView;
    /**
     * channelWidth and rowHeight are pixel sizes set in show2 before the adapter exists, because
     * GuideAdapter.onCreateViewHolder reads them for every new row.
     */
    public int channelWidth;
    public int rowHeight;
    public final boolean compact;
    public final ChannelGroup initialCategory;
    public final Channel2 initialChannel;
    public final Function22<Channel2, ChannelGroup, Unit> onChannelSelected;
    public final SectionState onProgramSelected;
    public final Function0<Unit> onDismissed;
    public final boolean validateConnections;
    /**
     * Fixed in the constructor: true when the device profile is wide or WideLayout is enabled. It
     * selects column widths, row height, the close button and whether the description panel may
     * appear.
     */
    public final boolean isWide;
    /**
     * True only when both preview settings are on; onProgramTapped also needs a description panel
     * before a first tap previews instead of selecting.
     */
    public final boolean previewEnabled;
    /**
     * Main-thread handler for the clock refresh and the recording redraws; onShow clears
     * everything posted to it.
     */
    public final Handler handler;
    /** Run when the recordings change: the rows are redrawn with their recording marks. */
    public final Function0<Unit> refreshTask;
    public boolean hasCurrentItem;
    /**
     * Added in show2 and removed in onShow, together with refreshTask.
     */
    public final GuidePlaybackListener playerListener;

    public GuideDialog(ChannelGroup group, Channel2 channel, Function22 onChannelSelected, SectionState onProgramSelected, int mask) {
        // When mask has the 2 bit set, group is replaced by null, and the 4 bit does the same for
        // channel. The guide is then non-compact, has no dismiss callback and validates
        // connections.
        this(false, (mask & 2) != 0 ? null : group, (mask & 4) != 0 ? null : channel, onChannelSelected, onProgramSelected, null, true);
    }

    public GuideDialog(boolean compact, ChannelGroup initialCategory, Channel2 initialChannel, Function22 onChannelSelected,
            SectionState onProgramSelected, Function0<Unit> onDismissed, boolean validateConnections) {
        super(5);
        this.compact = compact;
        this.initialCategory = initialCategory;
        this.initialChannel = initialChannel;
        this.onChannelSelected = onChannelSelected;
        this.onProgramSelected = onProgramSelected;
        this.onDismissed = onDismissed;
        this.validateConnections = validateConnections;
        boolean wide;
        if (!DeviceProfiles.resolveMode().wide) {
            wide = WideLayout.isEnabled();
        } else {
            wide = true;
        }
        this.isWide = wide;
        this.previewEnabled = Settings2.GUIDE_PREVIEW_FIRST_CLICK.getBool(true) && Settings2.PREVIEW_ENABLED.getBool(true);
        this.handler = new Handler(Looper.getMainLooper());
        this.refreshTask = () -> {
            // Recording changes may come from any thread; the rows are redrawn on the main one.
            handler.post(() -> {
                GuideList list = this.guideList;
                if (list != null) {
                    list.invalidateRows();
                }
            });
            return Unit.INSTANCE;
        };
        this.hasCurrentItem = AppCache.current.get() != null;
        this.playerListener = new GuidePlaybackListener(this);
    }

    public final void scrollByPage(int direction) {
        // Pages by one row less than fit on screen so one row stays in view: a 560 px list with 56
        // px rows holds 10 and pages by 9. A list not yet laid out (height 0) still moves by one
        // row.
        int pageSize = Math.max(1, guideList.getHeight() / Math.max(1, rowHeight) - 1);
        scrollToRow(direction * pageSize + guideState.selectedIndex);
    }

    public final void refreshSelection() {
        // Re-derives the programme under the time pointer for the selected channel, using
        // findProgramAt with lastUpdate, then redraws highlight and preview. With no current
        // channel, for example an empty list, nothing changes.
        Channel2 channel = guideState.currentChannel();
        if (channel == null) {
            return;
        }
        List<MediaTrack2> programs = guideState.loadPrograms(channel);
        guideState.currentProgram = GuideCache.findProgramAt(guideState.lastUpdate, programs);
        refreshPreview();
    }

    public final void changeCategory(ChannelGroup group, Channel2 channel) {
        // The header label changes at once; loading the category's channels is left to a
        // BackgroundTask run through Clock.runAsync.
        categoryView.setText(group.name + "  \u25be");
        Clock.runAsync(new BackgroundTask(group, this, channel, 8));
    }

    public final void updateClock() {
        // Redraws the clock text, the rows and the ruler for the current time (system time plus
        // Clock.offset), then posts a DispatchRunnable16 on the main handler 30 seconds later;
        // onShow's removeCallbacksAndMessages(null) drops that pending post.
        clockView.setText(TimeFormatUtils.formatHourMinute(System.currentTimeMillis() + Clock.offset, TimeFormatUtils.use12HourClock));
        guideList.invalidateRows();
        rulerView.invalidate();
        handler.postDelayed(new DispatchRunnable16(6, this), 30000L);
    }

    @Override
    public final boolean onEvent(KeyCode action) {
        // Claims only SHOW_GUIDE events.
        return action == KeyCode.SHOW_GUIDE;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.w_guide;
    }

    @Override
    public final void onShow() {
        // Undoes the registrations made at the end of show2: the playback listener, the recording
        // callback and every pending handler post, the clock refresh included.
        PlaybackListeners.removeListener(playerListener);
        RecordingStore.changeCallbacks.remove(refreshTask);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean onKey(int keyCode, KeyEvent event) {
        // Two modes. With focus in the header, D-pad down (20) on key-down returns to the list and
        // back (4) is consumed on both actions, returning to the list on key-up; every other key
        // returns false so normal focus moves work there. In the list, moves happen on key-down
        // (action 0) while select and back act on key-up (action 1).
        if (headerView.findFocus() != null) {
            if (event.getAction() == 0 && keyCode == 20) {
                focusList();
                return true;
            }
            if (keyCode == 4) {
                if (event.getAction() == 1) {
                    focusList();
                    return true;
                }
                return true;
            }
        } else {
            int action = event.getAction();
            if (action != 0) {
                // Actions other than down and up are consumed without effect.
                if (action != 1) {
                    return true;
                }
                if (KeyCodeSets.confirmKeys.contains(keyCode)) {
                    // The release that ends a long press must not also open the programme.
                    if (okLongPressed) {
                        okLongPressed = false;
                        return true;
                    }
                    Channel2 channel = guideState.currentChannel();
                    if (channel != null) {
                        // currentProgram may be null, which onProgramTapped treats as selecting
                        // the channel.
                        onProgramTapped(channel, guideState.currentProgram);
                        return true;
                    }
                    return true;
                }
                if (keyCode == 4) {
                    long windowStart = guideState.cursorTime;
                    // Back first returns the guide to the current time slot, then closes it
                    if (windowStart != (System.currentTimeMillis() + Clock.offset) / SLOT_MILLIS * SLOT_MILLIS) {
                        jumpToNow();
                        return true;
                    }
                    dismissDialog();
                    return true;
                }
                // Consumed on key-up because their work was done on key-down.
                if (keyCode == 19 || keyCode == 20 || keyCode == 21 || keyCode == 22 || keyCode == 166 || keyCode == 167
                        || keyCode == 92 || keyCode == 93 || keyCode == 275 || keyCode == 274 || keyCode == 82) {
                    return true;
                }
            } else {
                if (keyCode == 19) {
                    if (guideState.selectedIndex == 0) {
                        // Only the first press moves to the header; auto-repeat is eaten, so
                        // holding up while scrolling stops at row 0 instead of leaving the list.
                        if (event.getRepeatCount() == 0) {
                            adapter.updateSelection(false);
                            categoryView.requestFocus();
                            return true;
                        }
                        return true;
                    }
                    scrollToRow(guideState.selectedIndex - 1);
                    return true;
                }
                if (keyCode == 20) {
                    scrollToRow(guideState.selectedIndex + 1);
                    return true;
                }
                if (keyCode == 21) {
                    // Left and right step one programme back or forward on the selected channel.
                    shiftProgram(-1);
                    return true;
                }
                if (keyCode == 22) {
                    shiftProgram(1);
                    return true;
                }
                // These keys move by a screen of rows through scrollByPage, up for the first set
                // and down for the second.
                if (keyCode == 166 || keyCode == 92 || keyCode == 275) {
                    scrollByPage(-1);
                    return true;
                }
                if (keyCode == 167 || keyCode == 93 || keyCode == 274) {
                    scrollByPage(1);
                    return true;
                }
                if (keyCode == 82) {
                    // The menu key opens the category menu once per press, not on auto-repeat.
                    if (event.getRepeatCount() == 0) {
                        showCategoryMenu();
                        return true;
                    }
                    return true;
                }
                if (keyCode == 4) {
                    // Back is consumed on key-down so only its key-up acts.
                    return true;
                }
                if (KeyCodeSets.confirmKeys.contains(keyCode)) {
                    // Holding the select key opens the channel menu
                    if (event.getRepeatCount() == 1) {
                        // Repeat count 1 fires once per hold; the flag then makes the matching
                        // key-up skip onProgramTapped.
                        okLongPressed = true;
                        Channel2 channel = guideState.currentChannel();
                        ChannelMenus.showChannelMenuWithDefaults(channel, dialog.activity, null, null, null, 28);
                        return true;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int getContentId() {
        return R.id.guide_root;
    }

    @Override
    public final void show2(Activity activity) {
        // Order matters below: column width and row height are computed before the adapter exists,
        // guideState before the ruler, list and adapter that read it, and the guideState listener
        // before changeCategory starts the first load.
        super.show2(activity);
        Context context = dialog.getContext();
        int width = activity.getWindow().getDecorView().getWidth();
        Number number = width;
        // The decor width is 0 before the first layout, so the configuration's screenWidthDp is
        // used instead; a laid-out width of 1920 px at density 2 gives 960 dp.
        if (width <= 0) {
            number = null;
        }
        float widthDp;
        if (number != null) {
            widthDp = number.intValue() / activity.getResources().getDisplayMetrics().density;
        } else {
            widthDp = activity.getResources().getConfiguration().screenWidthDp;
        }
        boolean wide = this.isWide;
        int columnWidth;
        // Below 600 dp every layout gets a 150 dp channel column; from 600 dp, wide layouts get
        // 190 dp and others 240 dp.
        if (widthDp < 600.0F) {
            columnWidth = UiHelper.dpToPx(150);
        } else if (wide) {
            columnWidth = UiHelper.dpToPx(190);
        } else {
            columnWidth = UiHelper.dpToPx(240);
        }
        channelWidth = columnWidth;
        rowHeight = UiHelper.dpToPx(wide ? 56 : 50);
        // Scale handed to GuideCache: 5 × density only for non-wide layouts at 600 dp or more,
        // otherwise 3.5 × density; at density 2 that is 10 or 7.
        float scale = (!wide && !(widthDp < 600.0F) ? 5.0F : 3.5F) * activity.getResources().getDisplayMetrics().density;
        this.guideState = new GuideCache(scale);
        // GUIDE_TRANSPARENCY is read as a percentage: 30 gives the backdrop alpha 0.7.
        dialog.findViewById(R.id.guide_back).setAlpha(1.0F - (int) Settings2.GUIDE_TRANSPARENCY.getNumber(true) / 100.0F);
        this.headerView = dialog.findViewById(R.id.guide_header);
        // bg_dark at alpha 153 of 255 (60 %), shared by the header and the ruler strip.
        int headerColor = androidx.core.graphics.ColorUtils.setAlphaComponent(UiHelper.getCachedColor(R.attr.bg_dark, context), 153);
        headerView.setBackgroundColor(headerColor);
        dialog.findViewById(R.id.guide_ruler_holder).setBackgroundColor(headerColor);
        this.categoryView = (TextView) dialog.findViewById(R.id.guide_category);
        this.dayView = (TextView) dialog.findViewById(R.id.guide_day);
        clockView = (TextView) dialog.findViewById(R.id.guide_clock);
        TextView nowView = (TextView) dialog.findViewById(R.id.guide_now);
        String nowText = App.instance.getString(R.string.guide_now);
        // Title-cases the first letter of the localized label when it is lower case and keeps the
        // rest; an empty string is left as is.
        if (nowText.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char first = nowText.charAt(0);
            nowText = StringUtils.appendRest(builder,
                    Character.isLowerCase(first) ? CharUtils.titlecase(first, Locale.getDefault()) : String.valueOf(first),
                    nowText, 1);
        }
        nowView.setText(nowText);
        nowView.setOnClickListener(new ActionClickListener(1, this));
        MaterialIconView closeView = (MaterialIconView) dialog.findViewById(R.id.guide_close);
        // The close button is VISIBLE (0) only in wide layouts, otherwise GONE (8).
        closeView.setVisibility(wide ? 0 : 8);
        closeView.setIcon(341);
        closeView.setColor(UiHelper.getCachedColor(R.attr.fg_normal, context));
        closeView.setOnClickListener(new ClickDispatcher3(0, this));
        categoryView.setOnClickListener(new GuideCategoryClickListener(0, this));
        dayView.setOnClickListener(new GuideDayClickListener(0, this));
        for (View view : Arrays.asList(new View[]{categoryView, dayView, dialog.findViewById(R.id.guide_now),
                dialog.findViewById(R.id.guide_close)})) {
            UiHelper.applyFocusAnimator(new View[]{view});
        }
        this.rulerView = new GuideRulerView(context, guideState);
        ViewGroup rulerHolder = (FrameLayout) dialog.findViewById(R.id.guide_ruler_holder);
        ViewGroup.MarginLayoutParams rulerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The ruler starts after channelWidth so its time scale sits over the row timelines, not
        // over the channel column.
        rulerParams.setMarginStart(channelWidth);
        rulerHolder.addView(rulerView, rulerParams);
        (this.guideList = new GuideList(context, new DispatchingLambda(4, this))).setLayoutManager(new LinearLayoutManager(context, 1, false));
        GuideAdapter guideAdapter = this.adapter = new GuideAdapter(this);
        guideList.setAdapter(guideAdapter);
        ViewGroup listHolder = (FrameLayout) dialog.findViewById(R.id.guide_list_holder);
        listHolder.addView(guideList, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        guideList.addOnLayoutChangeListener(new LayoutChangeListener4(this));
        boolean compact = this.compact;
        // The description panel exists only in non-wide layouts with position "top" or "bottom";
        // otherwise previewView stays null and taps select channels directly.
        if (!wide) {
            String position = Settings2.GUIDE_DESCRIPTION_POSITION.getText(true);
            if (ObjectUtils.areEqual(position, "top") || ObjectUtils.areEqual(position, "bottom")) {
                boolean largePreview = Settings2.GUIDE_LARGE_PREVIEW.getBool(true);
                ShowDescriptionViewHor descriptionView = new ShowDescriptionViewHor(context, null, 0);
                descriptionView.posterWidthDp = 220;
                descriptionView.posterHeightDp = 120;
                descriptionView.setPosterAllowedAlways(true);
                ViewGroup column = (LinearLayout) dialog.findViewById(R.id.guide_column);
                int height = UiHelper.dpToPx(largePreview ? 220 : 120);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                if (ObjectUtils.areEqual(position, "top")) {
                    // Index 1 places the panel right after the column's first child; "bottom"
                    // appends it at the end.
                    column.addView(descriptionView, 1, params);
                } else {
                    column.addView(descriptionView, params);
                }
                if (largePreview) {
                    descriptionView.setLargePreview(true);
                }
                descriptionView.setBackgroundColor(androidx.core.graphics.ColorUtils.setAlphaComponent(UiHelper.getCachedColor(R.attr.bg_dark, context), 153));
                View mediaHolder = descriptionView.findViewById(R.id.media_holder);
                if (mediaHolder != null) {
                    // The media area is at least as wide as the channel column.
                    mediaHolder.setMinimumWidth(channelWidth);
                }
                ShowDescriptionView.applyCompact(descriptionView, compact, 2);
                descriptionView.setShowActions(false);
                // With validateConnections false the panel is told not to validate the number of
                // connections for its preview.
                if (!validateConnections) {
                    descriptionView.setValidateNumOfConnectionsForPreview(false);
                }
                previewView = descriptionView;
            }
        }
        // Installed before changeCategory starts the first load.
        guideState.listener = new GuideChannelLoaded(this);
        ChannelGroup category = this.initialCategory;
        // Start category: initialCategory if given and not locked. Otherwise the group named by
        // setting "126" if it has channels; else the group from setting "117" if it has channels
        // and is not an adult group while adult content is barred; else Favorites when it has
        // channels and GUIDE_SKIP_PRIMARY_GROUP is off, or All. Whatever this chain yields is
        // replaced by All when it is locked.
        resolve: {
            if (category != null) {
                if (!DefaultGroups.isLocked(activity, category, null, null, 24)) {
                    break resolve;
                }
            }
            ChannelRepository repository = AppState2.repository;
            category = ChannelRepository.findGroup(repository, null, AppSettings.readString(AppState2.settings, "126"), 1);
            fallback: {
                if (category == null
                        || ((Collection) ChannelRepository.collectChannels(repository, category, false, false, true, false, 46)).isEmpty()) {
                    category = ChannelRepository.findGroup(repository, null, AppSettings.getString("117"), 1);
                    if (category != null
                            && !((Collection) ChannelRepository.collectChannels(repository, category, false, false, true, false, 46)).isEmpty()) {
                        if (Settings2.Companion.isAdultAllowed() || category.type != GroupType.Adult) {
                            break fallback;
                        }
                    }
                    if (!Settings2.GUIDE_SKIP_PRIMARY_GROUP.getBool(true)) {
                        if (!((Collection) ChannelRepository.collectChannels(repository,
                                ChannelGroups.FAVORITES.getValue(), false, false, true, false, 46)).isEmpty()) {
                            category = ChannelGroups.FAVORITES.getValue();
                        } else {
                            category = ChannelGroups.ALL.getValue();
                        }
                    } else {
                        category = ChannelGroups.ALL.getValue();
                    }
                }
            }
            if (DefaultGroups.isLocked(activity, category, null, null, 24)) {
                category = ChannelGroups.ALL.getValue();
            }
        }
        changeCategory(category, initialChannel);
        if (!compact) {
            // Only non-compact dialogs register an activity listener, keyed by the dialog id. The flag
            // is set even when the owner is not a BaseTopLevelActivity.
            ActiveDialog activeDialog = this.dialog;
            GuideLifecycleListener backCallback = new GuideLifecycleListener(6, this);
            Activity owner = activeDialog.activity;
            BaseTopLevelActivity topLevelActivity;
            if (owner instanceof BaseTopLevelActivity) {
                topLevelActivity = (BaseTopLevelActivity) owner;
            } else {
                topLevelActivity = null;
            }
            if (topLevelActivity != null) {
                topLevelActivity.lifecycleListeners.add(new Pair3(String.valueOf(activeDialog.id), backCallback));
            }
            activeDialog.backHandlerRegistered = true;
        }
        if (this.onDismissed != null) {
            // Closing the guide by launching a channel or programme does not run onDismissed.
            dialog.setOnDismissListener(d -> { if (!launched) onDismissed.invoke(); });
        }
        PlaybackListeners.addListener(playerListener);
        RecordingStore.changeCallbacks.add(refreshTask);
        // Starts the 30-second clock refresh before the dialog appears.
        updateClock();
        dialog.show();
        // Focus goes to the list so the D-pad drives row selection at once.
        guideList.requestFocus();
    }

    public final void focusList() {
        // Leaves the header: clears its focus, focuses the list and turns the highlight back on,
        // reversing the up-at-row-0 step in onKey.
        View focused = headerView.findFocus();
        if (focused != null) {
            focused.clearFocus();
        }
        guideList.requestFocus();
        adapter.updateSelection(true);
    }

    public final void jumpToNow() {
        // Moves the window to the slot holding now and the time pointer lastUpdate to now. Both
        // are set before updateTimeLabel, which reads cursorTime, and refreshSelection, which
        // reads lastUpdate.
        guideState.updateCursor((System.currentTimeMillis() + Clock.offset) / SLOT_MILLIS * SLOT_MILLIS);
        guideState.lastUpdate = System.currentTimeMillis() + Clock.offset;
        updateTimeLabel();
        refreshSelection();
    }

    public final void shiftProgram(int step) {
        // Steps the programme highlight by step along the selected channel's schedule, starting
        // from currentProgram or else the programme at lastUpdate; with neither, nothing happens.
        // The target must overlap the loaded window, ending after windowStart and starting before
        // windowEnd, or the step is ignored.
        Channel2 channel = guideState.currentChannel();
        if (channel != null) {
            List<MediaTrack2> programs = guideState.loadPrograms(channel);
            if (programs != null) {
                MediaTrack2 current = guideState.currentProgram;
                if (current == null) {
                    current = GuideCache.findProgramAt(guideState.lastUpdate, programs);
                    if (current == null) {
                        return;
                    }
                }
                // indexOf gives -1 when current is not in the list, so a step of 1 then asks for
                // index 0.
                MediaTrack2 next = (MediaTrack2) CollectionUtils.getOrNull(programs.indexOf(current) + step, programs);
                if (next != null) {
                    long end = next.info.endTime;
                    if (end > guideState.windowStart) {
                        long start = next.info.startTime;
                        GuideCache state = this.guideState;
                        if (start < state.windowEnd) {
                            state.currentProgram = next;
                            long previousStart = state.cursorTime;
                            long time = Math.max(next.info.startTime, state.windowStart);
                            long windowStart = state.cursorTime;
                            // Keep the selected program inside the visible time window
                            if (time < windowStart) {
                                state.updateCursor(time / SLOT_MILLIS * SLOT_MILLIS);
                            } else if (time > state.pixelsToMillis(state.offsetMinutes) + windowStart - SLOT_MILLIS) {
                                state.updateCursor(time / SLOT_MILLIS * SLOT_MILLIS - SLOT_MILLIS);
                            }
                            boolean shifted = previousStart != guideState.cursorTime;
                            // The pointer follows the programme start but never precedes the
                            // window, so a programme that began earlier is pointed at cursorTime.
                            guideState.lastUpdate = Math.max(next.info.startTime, guideState.cursorTime);
                            if (shifted) {
                                // The day label is refreshed only when the window actually moved.
                                updateTimeLabel();
                            }
                            refreshPreview();
                        }
                    }
                }
            }
        }
    }

    public final void scrollToRow(int row) {
        // An empty channel list leaves everything untouched.
        if (!guideState.channels.isEmpty()) {
            // Row -1 becomes 0 and row 50 of 40 channels becomes 39.
            guideState.selectedIndex = kotlin.ranges.RangesKt.coerceIn(row, 0, guideState.channels.size() - 1);
            refreshSelection();
            int selected = guideState.selectedIndex;
            LinearLayoutManager layoutManager = (LinearLayoutManager) guideList.getLayoutManager();
            int firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
            // -1 means no row is fully visible, for example before layout; the selection is then
            // put at the top.
            if (firstPosition == -1) {
                layoutManager.scrollToPositionWithOffset(selected, 0);
                return;
            }
            if (selected < firstPosition) {
                layoutManager.scrollToPositionWithOffset(selected, 0);
                return;
            }
            if (selected > lastPosition) {
                // Offset height minus rowHeight places the row at the bottom edge: a 560 px list
                // with 56 px rows puts it at 504 px.
                layoutManager.scrollToPositionWithOffset(selected, Math.max(0, guideList.getHeight() - rowHeight));
            }
        }
    }

    public final void refreshPreview() {
        // Runs after every row or time change, so the on-screen highlight and row drawings match
        // guideState before the panel is rebound.
        adapter.updateSelection(true);
        guideList.invalidateRows();
        Object channel = guideState.currentChannel();
        if (channel != null) {
            MediaTrack2 program = guideState.currentProgram;
            ShowDescriptionViewHor preview = this.previewView;
            if (preview != null) {
                // A real programme is shown; a missing or placeholder programme falls back to the
                // channel itself.
                ShowDescriptionView.bind(preview, program != null && !program.isPlaceholder() ? program : channel, null, 14);
            }
        }
    }

    public final void updateTimeLabel() {
        rulerView.invalidate();
        guideList.invalidateRows();
        TextView label = this.dayView;
        long windowStart = guideState.cursorTime;
        // The date is taken at the middle of the window, cursorTime plus half of
        // pixelsToMillis(offsetMinutes), so a window crossing midnight shows the day its middle
        // falls on.
        String text = TimeFormatUtils.formatLongDate(guideState.pixelsToMillis(guideState.offsetMinutes / 2.0F) + windowStart);
        if (text.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char first = text.charAt(0);
            text = StringUtils.appendRest(builder,
                    Character.isLowerCase(first) ? CharUtils.titlecase(first, Locale.getDefault()) : String.valueOf(first),
                    text, 1);
        }
        label.setText(text);
    }

    /**
     * Without a guide source, the channel's own group is used. If that is also null, the tap is
     * ignored. A finished programme opens the archive, or a message when the channel has no
     * archive. An upcoming one opens ShowReminder. A live programme, or no programme, falls
     * through to channel selection.
     */
    public final void onProgramTapped(Channel2 channel, MediaTrack2 track) {
        ChannelGroup group = guideState.guideSource;
        if (group == null) {
            group = channel.group;
            if (group == null) {
                return;
            }
        }
        if (track != null) {
            long start = track.info.startTime;
            long end = track.info.endTime;
            long now = System.currentTimeMillis() + Clock.offset;
            // Live means start <= now < end: a 20:00–21:00 programme tapped at 20:30 is live and
            // goes to channel selection, while at 21:00 it counts as finished because end is
            // exclusive.
            if (start > now || now >= end) {
                if (track.info.endTime <= System.currentTimeMillis() + Clock.offset) {
                    if (!channel.isMarked) {
                        UiHelper.showMessageNoDuration(UiHelper.instance, dialog.activity,
                                App.instance.getString(R.string.error_archive_not_supported_this_channel));
                        return;
                    }
                    Pair3 archive = ChannelGroups.openArchiveChannel(dialog.activity, channel, track.info);
                    if (archive != null) {
                        EpgProgram archiveProgram = (EpgProgram) archive.first;
                        Channel2 archiveChannel = (Channel2) archive.second;
                        // launched is set before any dismiss so the dismiss listener skips
                        // onDismissed; only compact guides close themselves here.
                        launched = true;
                        if (this.compact) {
                            dialog.dismiss();
                        }
                        onProgramSelected.apply(new MediaTrack2(archiveProgram, false), archiveChannel, group);
                        return;
                    }
                    return;
                }
                new ShowReminder(track, dialog.activity, null).show();
                return;
            }
        }
        // With preview enabled the first tap on a channel only previews it
        if (!previewEnabled || this.previewView == null || ObjectUtils.areEqual(lastPreviewChannel, channel)) {
            launched = true;
            if (this.compact) {
                dialog.dismiss();
            }
            onChannelSelected.invoke(channel, group);
            return;
        }
        // Remembers the channel so the next tap on it selects instead of previewing again.
        lastPreviewChannel = channel;
        ShowDescriptionViewHor preview = this.previewView;
        if (preview != null) {
            ShowDescriptionView.startPreview(preview, channel);
        }
    }

    public final void showCategoryMenu() {
        ChannelGroup current = guideState.guideSource;
        // The current source's name goes to the builder; each repository group becomes one item,
        // the current one checked, and choosing an item runs an ArgTask holding this dialog and
        // that group.
        DialogBuilder builder = new DialogBuilder(14, null, current != null ? current.name : null, false);
        for (ChannelGroup group : (List<ChannelGroup>) ChannelRepository.getAllGroups(AppState2.repository, 7)) {
            String id = group.id;
            ChannelGroup selected = guideState.guideSource;
            boolean isCurrent = ObjectUtils.areEqual(id, selected != null ? selected.id : null);
            String name = group.name;
            Boolean checked = isCurrent ? Boolean.TRUE : null;
            GroupType type = group.type;
            DialogBuilder.addItem(builder, name, null, null, false, false, null, type.icon, null, null, null, checked, isCurrent,
                    null, null, false, null, null, null, new ArgTask(this, group, 5), 521118);
        }
        builder.show(dialog.activity);
    }
}
