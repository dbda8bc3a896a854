/*
 * Builds the recording dialogs for channels, guide programs and saved recordings, and sends the
 * start paths here through checks for DRM, premium status and storage. Entry points such as
 * toggleRecording and startRecording reject channels with a DRM scheme and show a running
 * recording instead of starting another. Otherwise they hand a follow-up action to runIfPremium,
 * which posts it once a storage root is known. Menu items carry action objects that run when
 * chosen. checkRecordingConflicts weighs overlapping live recordings against the provider's
 * connection limit before invoking its callback. Helper methods turn a recording's state, problem
 * code and times into the strings these dialogs show.
 */
package studio.daldefen.ottnavigator.recording;

import unnamed.Function0;

import android.app.Activity;
import android.os.Build;
import android.os.PowerManager;
import android.text.format.Formatter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.DeviceRegistry;
import studio.daldefen.ottnavigator.integration.cast.PlaybackController;

import unnamed.AccountManager;
import unnamed.ActionJob;
import unnamed.ActionRunner;
import unnamed.ActionWithId;
import unnamed.ActivityAction2;
import unnamed.ActivityExitHelper;
import unnamed.PremiumHooks;
import unnamed.UsageTracker;
import unnamed.AppState2;
import unnamed.BackgroundTask2;
import unnamed.CallbackDispatcher4;
import unnamed.Channel2;
import unnamed.ChannelRecord;
import unnamed.ChannelRepository;
import unnamed.Clock;
import unnamed.DeferredAction10;
import unnamed.DeferredAction9;
import unnamed.DeleteShardTask;
import unnamed.DialogBuilder;
import unnamed.EpgProgram;
import kotlin.jvm.functions.Function1;
import unnamed.Helpers2;
import unnamed.HourlySlotsBuilder;
import unnamed.Keys;
import unnamed.ChannelDrm;
import unnamed.MediaTrack2;
import unnamed.StringConcat;
import unnamed.ObjectUtils;
import unnamed.OpenRecordingsAction;
import unnamed.PinManager;
import unnamed.PlayerState;
import unnamed.ArchiveSource;
import unnamed.LiveSource;
import unnamed.SeekSource;
import unnamed.ProviderPremiumAction;
import unnamed.RecordDurationAction;
import unnamed.ShowRecordingAction;
import unnamed.RecordingTask3;
import unnamed.ScheduleFallbackAction;
import unnamed.ScheduleRecordingAction;
import unnamed.Settings2;
import unnamed.ShowRecordingAction;
import unnamed.StreamProvider;
import unnamed.SwitchAction2;
import unnamed.SwitchedAction;
import unnamed.SwitchedInvoker;
import unnamed.ActivityActionInvoker;
import unnamed.TaskDispatcher4;
import unnamed.TaskInvoker2;
import unnamed.TimeFormatUtils;
import unnamed.UiHelper;
import kotlin.Unit;

public final class RecordingMenus {
    /**
     * Set to true by NotificationPermissionTask the first time it considers the notification
     * prompt, so later recordings skip the prompt.
     */
    public static boolean notificationPermissionAsked;

    /**
     * Shows the quick record dialog for a channel. Warning notes come first, then an until-end
     * item when the current program has more than a minute left, fixed durations of 30, 60, 120
     * and 240 minutes, and an item that opens the schedule-by-time menu.
     */
    public static Unit showRecordMenu(Channel2 channel, Activity activity) {
        MediaTrack2 currentEvent = ChannelRepository.getCurrentProgram(AppState2.repository, channel, false, 0L, 6);
        long now = System.currentTimeMillis();
        DialogBuilder dialogBuilder = new DialogBuilder(14, null, Keys.concat(App.appContext.getString(R.string.recording_record), ": ", channel.displayName()), false);
        ArrayList<String> notes = new ArrayList<>();
        StreamProvider provider = AccountManager.providerOf(channel);
        // A missing provider counts as a limit of one, so it also triggers the single-connection
        // warning.
        if ((provider != null ? provider.getConnectionLimit() : 1) <= 1) {
            notes.add(App.appContext.getString(R.string.recording_one_connection));
        }
        boolean lowPowerStandby = false;
        // isLowPowerStandbyEnabled exists only from API 33; any failure leaves the flag false and
        // falls through to the other notes.
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                lowPowerStandby = ((PowerManager) App.appContext.getSystemService("power")).isLowPowerStandbyEnabled();
            } catch (Exception ignored) {
            }
        }
        // Exactly one power note is shown: low-power standby takes precedence, then the sleepSeen
        // setting, else the keep-awake advice.
        if (lowPowerStandby) {
            notes.add(App.appContext.getString(R.string.recording_low_power_standby));
        } else if (Settings2.sleepSeen.get(true)) {
            notes.add(App.appContext.getString(R.string.recording_sleep_seen));
        } else {
            notes.add(App.appContext.getString(R.string.recording_keep_awake));
        }
        for (String note : notes) {
            DialogBuilder.addText(dialogBuilder, note, null, 2);
        }
        // Needs a real program that ends more than a minute from now. With now at 20:00:00, an end
        // at 20:00:45 hides the item and an end at 20:01:01 shows it.
        if (!currentEvent.isPlaceholder() && currentEvent.info.endTime > 60000L + now) {
            String untilEnd = App.appContext.getString(R.string.recording_until_end);
            // The subtitle shows the program end plus the preroll margin, converted from
            // milliseconds to whole seconds for formatDuration.
            String subtitle = currentEvent.getDisplayName() + "\n" + TimeFormatUtils.formatHourMinute(currentEvent.info.endTime, TimeFormatUtils.use12HourClock) + " + " + TimeFormatUtils.formatDuration(activity.getResources(), (int) (RecordingManager.getPrerollMillis() / 1000L));
            DialogBuilder.addItem(dialogBuilder, untilEnd, subtitle, null, false, false, null, 1098, null, null, null, null, true, null, null, false, null, null, null, new ShowRecordingAction(now, channel, currentEvent.info, activity), 522172);
        }
        // Each item passes its minutes to RecordDurationAction; the label is built from seconds,
        // so 30 becomes 1800.
        for (Integer minutes : Arrays.asList(30, 60, 120, 240)) {
            int durationMinutes = minutes;
            DialogBuilder.addItem(dialogBuilder, TimeFormatUtils.formatDuration(activity.getResources(), durationMinutes * 60), null, null, false, false, null, 1306, null, null, null, null, false, null, null, false, null, null, null, new RecordDurationAction(activity, channel, now, durationMinutes), 524222);
        }
        DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.recording_at_time), null, null, false, false, null, 239, null, null, null, null, false, null, null, false, null, null, null, new ActivityAction2(activity, channel, 1), 524222);
        dialogBuilder.show(activity);
        return Unit.INSTANCE;
    }

    /**
     * Adds at most one recording item for a guide program to an existing dialog, choosing by
     * state. A recording running for this start gets stop, and one in any other state gets cancel.
     * A past program gets save-from-archive, a program already airing gets record-until-end, and a
     * future one gets schedule. Nothing is added without a program, available storage and visible
     * accounts, or when the channel is missing or has a DRM scheme.
     */
    public static void addRecordingActions(Activity activity, DialogBuilder dialogBuilder, EpgProgram epgProgram) {
        Integer itemIcon = 1098;
        if (epgProgram != null && RecordingFiles.isStorageAvailable() && !AccountManager.visibleAccounts.isEmpty()) {
            Channel2 channel = ChannelRepository.getChannel(AppState2.repository, epgProgram.separator);
            if (channel == null) {
                return;
            }
            if (ChannelDrm.drmScheme(channel) != null) {
                return;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Existing recordings are matched by program start time and channel id, not by title.
            Recording existing = RecordingStore.findByStart(epgProgram.startTime, channel.id);
            if (existing != null && existing.state == Recording.State.RECORDING) {
                DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.recording_stop), epgProgram.prefix, null, false, true, null, 1638, null, null, null, null, false, null, null, false, null, null, null, new ActionWithId(27, existing), 524204);
                return;
            }
            if (existing != null) {
                DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.recording_cancel), epgProgram.prefix, null, false, true, null, itemIcon, null, null, null, Boolean.TRUE, false, null, null, false, null, null, null, new ActionWithId(27, existing), 523180);
                return;
            }
            if (epgProgram.endTime <= currentTimeMillis) {
                // A past program is offered only when the channel is marked and the program
                // started at or after the channel's expiry time; otherwise nothing is added.
                if (channel.isMarked && epgProgram.startTime >= channel.getExpiryMillis()) {
                    DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.recording_save_archive), epgProgram.prefix, null, false, true, null, 473, null, null, null, null, false, null, null, false, null, null, null, new DeferredAction10(activity, channel, epgProgram, 13), 524204);
                }
                return;
            }
            if (epgProgram.startTime <= currentTimeMillis) {
                DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.recording_until_end), epgProgram.prefix, null, false, true, null, itemIcon, null, null, null, null, false, null, null, false, null, null, null, new ShowRecordingAction(currentTimeMillis, channel, epgProgram, activity), 524204);
                return;
            }
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.recording_schedule), epgProgram.prefix, null, false, true, null, itemIcon, null, null, null, Boolean.FALSE, false, null, null, false, null, null, null, new ScheduleRecordingAction(activity, channel, epgProgram, 14), 523180);
        }
    }

    /**
     * Counts the connections a new recording on this channel would share. The callback runs at
     * once when fewer than the provider's limit are in use; otherwise a conflict dialog opens
     * whose record item still runs the callback. A live recording counts when it is active, on the
     * same channel, and overlaps the requested interval.
     */
    public static void checkRecordingConflicts(Activity activity, Channel2 channel, long startMillis, long endMillis, Function0 callback) {
        StreamProvider provider = AccountManager.providerOf(channel);
        int connectionLimit = provider != null ? provider.getConnectionLimit() : 1;
        String channelId = channel.id;
        Iterable<Recording> recordings = RecordingStore.getRecordings();
        ArrayList<Recording> overlapping = new ArrayList<>();
        for (Recording recording : recordings) {
            // The overlap test is strict on both ends, so a recording ending exactly at
            // startMillis or starting exactly at endMillis does not count.
            if (recording.state.active && recording.type == Recording.Type.Live && ObjectUtils.equal(recording.channelId, channelId) && recording.startMs < endMillis && recording.endMs > startMillis) {
                overlapping.add(recording);
            }
        }
        int size = overlapping.size();
        long soon = System.currentTimeMillis() + 60000L;
        // A channel that is already being watched on a cast device or in this player takes one more connection.
        counted:
        {
            // Both viewing checks apply only to recordings starting within the next minute; later
            // starts never collide with what is being watched now.
            if (startMillis <= soon) {
                if (CastManager.isActiveSession()) {
                    PlaybackController playbackController = DeviceRegistry.playback;
                    if (playbackController != null) {
                        ChannelRecord mediaInfo = playbackController.mediaInfo;
                        SeekSource source = mediaInfo != null ? mediaInfo.type : null;
                        Channel2 cast = source instanceof LiveSource ? ((LiveSource) source).channel
                                : source instanceof ArchiveSource ? ((ArchiveSource) source).channel : null;
                        if (cast != null && ObjectUtils.areEqual(cast.id, channel.id)) {
                            size++;
                            // A matching cast session counts once and skips the player check, so
                            // the same channel is not counted twice.
                            break counted;
                        }
                    }
                }
            }
            if (activity instanceof PlayerActivity && startMillis <= System.currentTimeMillis() + 60000L) {
                PlayerActivity playerActivity = (PlayerActivity) activity;
                PlayerState playerState = playerActivity.playerState;
                if (ObjectUtils.areEqual(playerState.channel.id, channel.id)) {
                    Channel2 playingChannel = playerActivity.playerState.channel;
                    // The playing channel is not counted when PlayerRegistry already holds an
                    // entry for its id.
                    if (!PlayerRegistry.activityRefs.containsKey(playingChannel.id)) {
                        size++;
                    }
                }
            }
        }
        // With a limit of 2 and one overlapping recording, size is 1 and the callback runs at
        // once. If the player also shows the channel, size becomes 2 and the dialog opens.
        if (size < connectionLimit) {
            callback.invoke();
            return;
        }
        String title = App.appContext.getString(R.string.recording_conflict_title);
        DialogBuilder dialogBuilder = new DialogBuilder(14, null, title, false);
        // The message reports size + 1, which includes the recording about to start, against the
        // limit; with size 2 and limit 2 it reads 3 of 2.
        DialogBuilder.addText(dialogBuilder, String.format(App.appContext.getString(R.string.recording_conflict),
                Arrays.copyOf(new Object[]{Integer.valueOf(size + 1), Integer.valueOf(connectionLimit)}, 2)), null, 2);
        DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.recording_record), null, null, false, false, null, 1098, null, null, null, null, true, null, null, false, null, null, null, new SwitchedInvoker(callback, 1), 522174);
        dialogBuilder.show(activity);
    }

    /**
     * Gate for starting recordings. A non-premium user gets the registered PremiumHooks handler if
     * one is set; otherwise the request is tracked and a message is shown, and in both cases the
     * callback is not run. With premium and no storage root yet, a PremiumCheckAction is posted
     * whose invoke calls this method again. With a root, ProviderPremiumAction is posted with the
     * root and the callback.
     */
    public static void runIfPremium(Function0 callback, Activity activity) {
        if (!App.appContext.isPremium()) {
            kotlin.jvm.functions.Function2<Activity, Object, kotlin.Unit> premiumHandler = PremiumHooks.onPremiumRequired;
            if (premiumHandler != null) {
                premiumHandler.invoke(activity, null);
                return;
            }
            UsageTracker.getInstance().trackPremiumRequest();
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.feature_requires_premium));
            return;
        }
        String storageRoot = RecordingFiles.getStorageRoot();
        if (storageRoot == null) {
            PremiumCheckAction fallback = new PremiumCheckAction(callback, activity);
            Clock.post(new ActivityActionInvoker(3, fallback, activity));
            return;
        }
        Clock.post(new ProviderPremiumAction(storageRoot, activity, callback, 5));
    }

    /**
     * Shows the dialog for one saved recording, preferring the store's current copy so that state,
     * size and gaps are fresh. Play appears only when bytes were written, stop or cancel only for
     * active states, delete only for inactive ones, and details only when problem details exist.
     * The callback is passed on to the stop and delete actions.
     */
    public static void showRecordingMenu(Activity activity, Recording recording, Function0 callback) {
        Recording current = recording;
        Recording stored = RecordingStore.findById(recording.id);
        if (stored != null) {
            current = stored;
        }
        Recording.State status = current.state;
        int gapCount = current.gapCount;
        DialogBuilder dialogBuilder = new DialogBuilder(14, null, current.title, false);
        DialogBuilder.addText(dialogBuilder, current.channelName, null, 2);
        DialogBuilder.addText(dialogBuilder, buildRecordingInfo(activity, current), null, 2);
        int ordinal = status.ordinal();
        String problemText;
        // Partial, failed and missed recordings show what went wrong.
        if (ordinal != 3 && ordinal != 4 && ordinal != 5) {
            problemText = null;
        } else {
            problemText = getProblemText(current.problem);
        }
        if (problemText != null) {
            DialogBuilder.addText(dialogBuilder, problemText, null, 2);
        }
        if (gapCount > 0) {
            String gapsFormat = App.appContext.getString(R.string.recording_gaps);
            // Gap time is shown in whole seconds. If formatDuration returns null, the text falls
            // back to the number with the short seconds suffix; for example, 45000 ms of gaps
            // becomes 45 plus that suffix.
            int gapSeconds = (int) (current.gapMs / 1000L);
            String gapDuration = TimeFormatUtils.formatDuration(activity.getResources(), gapSeconds);
            DialogBuilder.addText(dialogBuilder,
                    String.format(gapsFormat,
                            Arrays.copyOf(new Object[]{Integer.valueOf(gapCount),
                                    gapDuration == null ? StringConcat.concatIntString(gapSeconds, activity.getString(R.string.seconds_short)) : gapDuration}, 2)), null, 2);
        }
        if (current.sizeBytes > 0L) {
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.recording_play), null, null, false, false, null, 1033, null, null, null, null, true, null, null, false, null, null, null, new TaskDispatcher4(activity, current, 21), 522174);
        }
        if (status.active) {
            // A running recording offers stop and any other active state offers cancel, both
            // through the same ActionJob.
            int textId = status == Recording.State.RECORDING ? R.string.recording_stop : R.string.recording_cancel;
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(textId), null, null, false, false, null, 1638, null, null, null, null, false, null, null, false, null, null, null, new ActionJob(current, callback, 16), 524222);
        }
        if (!status.active) {
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.recording_delete), null, null, false, false, null, 2533, null, null, null, null, false, null, null, false, null, null, null, new DeferredAction10(activity, current, callback, 12), 524222);
        }
        if (!current.problemDetails.isEmpty()) {
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.recording_details), null, null, false, false, null, 764, null, null, null, null, false, null, null, false, null, null, null, new TaskInvoker2(current, activity, 11), 524222);
        }
        dialogBuilder.show(activity);
    }

    /**
     * Lists active recordings on channels other than channelKey. None does nothing, one goes
     * straight to its details menu, and several get a picker with the first item focused. The
     * subtitle is dropped when the title equals the channel name, so the same text is not shown
     * twice.
     */
    public static void showRecordingChoices(Activity activity, String channelKey, Function1 callback) {
        ArrayList<Recording> recordings = getRecordingsExcluding(channelKey);
        int size = recordings.size();
        if (size != 0) {
            if (size != 1) {
                DialogBuilder dialogBuilder = new DialogBuilder(14, null, App.appContext.getString(R.string.recording_now), false);
                int index = 0;
                for (Recording recording : recordings) {
                    String channelName = recording.channelName;
                    String title = recording.title;
                    if (ObjectUtils.areEqual(title, channelName)) {
                        title = null;
                    }
                    DialogBuilder.addItem(dialogBuilder, channelName, title, null, false, false, null, 1098, null, null, null, null, index == 0, null, null, false, null, null, null, new DeferredAction10(activity, recording, callback, 11), 522172);
                    index++;
                }
                dialogBuilder.show(activity);
                return;
            }
            showRecordingDetailsMenu(activity, recordings.get(0), callback);
        }
    }

    /**
     * Details dialog for an active recording, with go-to-channel, stop and recordings-list items.
     * The channel item appears only while the channel still resolves; without it, the stop item
     * takes focus.
     */
    public static void showRecordingDetailsMenu(Activity activity, Recording recording, Function1 callback) {
        DialogBuilder dialogBuilder = new DialogBuilder(14, null, recording.title, false);
        if (!ObjectUtils.areEqual(recording.title, recording.channelName)) {
            DialogBuilder.addText(dialogBuilder, recording.channelName, null, 2);
        }
        DialogBuilder.addText(dialogBuilder, buildRecordingInfo(activity, recording), null, 2);
        Channel2 channel = ChannelRepository.getChannel(AppState2.repository, recording.channelId);
        if (channel != null) {
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.recording_go_to_channel), channel.displayName(), null, false, false, null, 1034, null, null, null, null, true, null, null, false, null, null, null, new SwitchedAction(callback, channel, 21), 522172);
        }
        String stopText = App.appContext.getString(R.string.recording_stop);
        Integer stopIcon = 1638;
        boolean focusStop = channel == null;
        DialogBuilder.addItem(dialogBuilder, stopText, null, null, false, false, null, stopIcon, null, null, null, null, focusStop, null, null, false, null, null, null, new ActionWithId(27, recording), 522174);
        DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.recordings), null, null, false, false, null, 632, null, null, null, null, false, null, null, false, null, null, null, new OpenRecordingsAction(activity, 1), 524222);
        dialogBuilder.show(activity);
    }

    /**
     * Offers today and the following six days, each opening HourlySlotsBuilder for that day's
     * start.
     */
    public static void showScheduleMenu(Channel2 channel, Activity activity) {
        DialogBuilder dialogBuilder = new DialogBuilder(14, null, Keys.concat(App.appContext.getString(R.string.recording_at_time), ": ", channel.displayName()), false);
        DialogBuilder.addText(dialogBuilder, App.appContext.getString(R.string.recording_schedule_note), null, 2);
        Calendar calendar = Calendar.getInstance();
        // Truncates the calendar to local midnight today by zeroing hour of day, minute, second
        // and millisecond.
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        long dayStart = calendar.getTimeInMillis();
        for (int day = 0; day < 7; day++) {
            // Adds whole 24-hour steps to today's midnight; day 2 is dayStart + 172800000 ms.
            long dayMillis = day * 24 * 3600000L + dayStart;
            DialogBuilder.addItem(dialogBuilder, TimeFormatUtils.formatRelativeDay(dayMillis), null, null, false, false, null, null, null, null, null, null, day == 0, null, null, false, null, null, null, new HourlySlotsBuilder(activity, channel, dayMillis), 522238);
        }
        dialogBuilder.show(activity);
    }

    /**
     * Uses the same premium gate as runIfPremium, but with premium it posts BackgroundTask2 for
     * the recording directly, without the storage-root step.
     */
    public static void showRecordingPremium(Activity activity, Recording recording) {
        if (!App.appContext.isPremium()) {
            kotlin.jvm.functions.Function2<Activity, Object, kotlin.Unit> premiumHandler = PremiumHooks.onPremiumRequired;
            if (premiumHandler != null) {
                premiumHandler.invoke(activity, null);
                return;
            }
            UsageTracker.getInstance().trackPremiumRequest();
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.feature_requires_premium));
            return;
        }
        Clock.post(new BackgroundTask2(recording, activity, 15));
    }

    /**
     * Maps a stored problem code to a message. Several codes share a message: storage and
     * storage_unavailable, http and nosource, nodata and network. Null and unknown codes fall back
     * to the generic error text.
     */
    public static String getProblemText(String problem) {
        int textId;
        if (problem != null) {
            switch (problem) {
                case "interrupted":
                    textId = R.string.recording_problem_interrupted;
                    break;
                case "storage":
                    textId = R.string.recording_problem_storage_unavailable;
                    break;
                case "storage_unavailable":
                    textId = R.string.recording_problem_storage_unavailable;
                    break;
                case "missed":
                    textId = R.string.recording_problem_missed;
                    break;
                case "nodata":
                    textId = R.string.recording_problem_network;
                    break;
                case "writeerror":
                    textId = R.string.recording_problem_write;
                    break;
                case "premium":
                    textId = R.string.feature_requires_premium;
                    break;
                case "unsupportedformat":
                    textId = R.string.recording_problem_format;
                    break;
                case "channel_gone":
                    textId = R.string.recording_problem_channel_gone;
                    break;
                case "drm":
                    textId = R.string.recording_problem_drm;
                    break;
                case "gaps":
                    textId = R.string.recording_problem_gaps;
                    break;
                case "http":
                    textId = R.string.recording_problem_http;
                    break;
                case "nosource":
                    textId = R.string.recording_problem_http;
                    break;
                case "network":
                    textId = R.string.recording_problem_network;
                    break;
                case "nospace":
                    textId = R.string.recording_problem_no_space;
                    break;
                default:
                    textId = R.string.error_occurred;
                    break;
            }
        } else {
            textId = R.string.error_occurred;
        }
        return App.appContext.getString(textId);
    }

    /**
     * A channel whose active recording is running shows the in-progress dialog. An active
     * recording in any other state is ignored and the call goes on like a channel with none: first
     * the DRM check, then the premium gate with ScheduleFallbackAction.
     */
    public static void toggleRecording(Channel2 channel, Activity activity) {
        Recording active = RecordingStore.findActive(channel.id);
        if (active != null) {
            if (active.state != Recording.State.RECORDING) {
                active = null;
            }
            if (active != null) {
                showInProgress(activity, active);
                return;
            }
        }
        // Any non-null DRM scheme blocks recording, and its value goes to getProblemText, which
        // returns the matching message or the generic error.
        String problem = ChannelDrm.drmScheme(channel);
        if (problem != null) {
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, getProblemText(problem));
            return;
        }
        runIfPremium(new ScheduleFallbackAction(channel, activity, 3), activity);
    }

    /**
     * Starts a recording from a channel or a guide program. A finished guide program is reported
     * with its state if already recorded. Otherwise it is saved from the archive through the
     * premium gate when the channel is marked and the program started at or after the channel's
     * expiry time, or it is refused as not in the archive. A guide request without a program shows
     * the no-guide message. Otherwise a running recording on the channel is shown instead, and a
     * new one goes through runIfPremium.
     */
    public static void startRecording(Activity activity, Channel2 channel, boolean fromGuide, EpgProgram epgProgram) {
        String problem = ChannelDrm.drmScheme(channel);
        if (problem != null) {
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, getProblemText(problem));
            return;
        }
        Recording recording = null;
        if (fromGuide && epgProgram != null && epgProgram.endTime <= System.currentTimeMillis()) {
            Recording existing = RecordingStore.findByStart(epgProgram.startTime, channel.id);
            if (existing != null) {
                UiHelper.showMessageNoDuration(UiHelper.instance, activity, existing.title + ": " + getStateText(existing));
                return;
            }
            if (channel.isMarked && epgProgram.startTime >= channel.getExpiryMillis()) {
                runIfPremium(new DeferredAction9(activity, channel, epgProgram, 13), activity);
                return;
            }
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.recording_not_in_archive));
            return;
        }
        if (fromGuide && epgProgram == null) {
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.no_teleguide));
            return;
        }
        Recording active = RecordingStore.findActive(channel.id);
        if (active != null && active.state == Recording.State.RECORDING) {
            recording = active;
        }
        if (recording != null) {
            showInProgress(activity, recording);
            return;
        }
        runIfPremium(new RecordingTask3(channel, activity), activity);
    }

    /**
     * Returns a new list of active recordings whose channel id differs from channelKey, so callers
     * can change it without touching the store's list.
     */
    public static ArrayList getRecordingsExcluding(String channelKey) {
        ArrayList<Recording> activeRecordings = RecordingStore.getActiveRecordings();
        ArrayList<Recording> result = new ArrayList<>();
        for (Recording recording : activeRecordings) {
            if (!ObjectUtils.areEqual(recording.channelId, channelKey)) {
                result.add(recording);
            }
        }
        return result;
    }

    public static void showScheduledToast(Activity activity, Recording recording) {
        String scheduled = App.appContext.getString(R.string.recording_scheduled);
        UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                scheduled + ": " + recording.title + "\n" + App.appContext.getString(R.string.recording_schedule_note));
        // The confirmation message is always shown; ActionRunner is posted only when
        // skipNotification is off.
        if (Settings2.skipNotification.get(true)) {
            return;
        }
        Clock.post(new ActionRunner(recording, activity, 19));
    }

    /**
     * Archive recordings are reported as queued and live ones as started. When a live recording
     * starts on the channel the player is actively showing, the player is registered in
     * PlayerRegistry for that channel and its stream is restarted with the current playerState
     * values. ActionRunner is posted afterwards unless skipNotification is set.
     */
    public static void showStartedToast(Activity activity, Recording recording) {
        Recording.Type mode = recording.type;
        int textId = mode == Recording.Type.Archive ? R.string.recording_archive_queued : R.string.recording_started;
        UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(textId) + ": " + recording.title);
        if (mode == Recording.Type.Live && activity instanceof PlayerActivity) {
            PlayerActivity playerActivity = (PlayerActivity) activity;
            if (playerActivity.playerState.isActive()) {
                if (ObjectUtils.areEqual(playerActivity.playerState.channel.id, recording.channelId)) {
                    PlayerRegistry.register(playerActivity.playerState.channel, playerActivity);
                    PlayerState playerState = playerActivity.playerState;
                    PlayerActivity.startStreamWithDefaults(playerActivity, 0, playerState.archive, playerState.channel, playerState.bread, 0, 0L, false, 112);
                }
            }
        }
        if (Settings2.skipNotification.get(true)) {
            return;
        }
        Clock.post(new ActionRunner(recording, activity, 19));
    }

    /**
     * Maps the state's ordinal to a label. Ordinal 1 reads downloading for archive recordings and
     * in progress for live ones. Ordinals outside 0 to 6 return null.
     */
    public static String getStateText(Recording recording) {
        int textId;
        switch (recording.state.ordinal()) {
            case 0:
                textId = R.string.recording_state_scheduled;
                break;
            case 1:
                textId = recording.type == Recording.Type.Archive ? R.string.recording_state_downloading : R.string.recording_in_progress;
                break;
            case 2:
                textId = R.string.recording_state_completed;
                break;
            case 3:
                textId = R.string.recording_state_partial;
                break;
            case 4:
                textId = R.string.recording_state_failed;
                break;
            case 5:
                textId = R.string.recording_state_missed;
                break;
            case 6:
                textId = R.string.recording_state_cancelled;
                break;
            default:
                return null;
        }
        return App.appContext.getString(textId);
    }

    /**
     * Prefers the first active recording on this channel, then the only active recording anywhere.
     * With none it shows a message, and otherwise it opens the picker.
     */
    public static void stopOrShowRecording(Activity activity, Channel2 channel, CallbackDispatcher4 callback) {
        ArrayList<Recording> activeRecordings = RecordingStore.getActiveRecordings();
        Recording match = null;
        for (Recording candidate : activeRecordings) {
            if (ObjectUtils.areEqual(candidate.channelId, channel.id)) {
                match = candidate;
                break;
            }
        }
        if (match != null) {
            showInProgress(activity, match);
            return;
        }
        if (activeRecordings.size() == 1) {
            showInProgress(activity, activeRecordings.get(0));
            return;
        }
        if (activeRecordings.isEmpty()) {
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.recording_none_now));
            return;
        }
        // Reaching here means two or more active recordings, none on this channel, so the picker
        // skips its single-item shortcut.
        showRecordingChoices(activity, channel.id, callback);
    }

    /**
     * Minimal dialog for a running recording: the in-progress note with the channel name and a
     * focused stop item.
     */
    public static void showInProgress(Activity activity, Recording recording) {
        DialogBuilder dialogBuilder = new DialogBuilder(14, null, recording.title, false);
        DialogBuilder.addText(dialogBuilder, Keys.concat(App.appContext.getString(R.string.recording_in_progress), " · ", recording.channelName), null, 2);
        DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.recording_stop), null, null, false, false, null, 1638, null, null, null, null, true, null, null, false, null, null, null, new SwitchAction2(activity, recording, 20), 522174);
        dialogBuilder.show(activity);
    }

    /**
     * Builds the info line: day and time range, state, size and duration, plus the watched
     * position, separated by middle dots. Size is skipped when zero, and duration parts are
     * skipped when formatDuration returns null. Archive entries always show the scheduled range.
     * In-progress live entries use the actual start and, once finished, the earlier of the finish
     * and the scheduled end.
     */
    public static String buildRecordingInfo(Activity activity, Recording recording) {
        long end;
        StringBuilder sb = new StringBuilder();
        boolean live = recording.state.inProgress;
        // An in-progress recording started at 20:03 in a 20:00 slot shows 20:03; a startedAt of 0
        // keeps 20:00.
        long liveStart = live && recording.startedAt > 0L ? recording.startedAt : recording.startMs;
        if (live && recording.finishedAt > 0L) {
            // A finish past the scheduled end is clamped, so a finish at 21:05 with an end of
            // 21:00 shows 21:00.
            end = Math.min(recording.finishedAt, recording.endMs);
        } else {
            end = recording.endMs;
        }
        if (recording.type == Recording.Type.Archive) {
            sb.append(TimeFormatUtils.formatRelativeDay(recording.startMs));
            sb.append(' ');
            sb.append(TimeFormatUtils.formatHourMinute(recording.startMs, TimeFormatUtils.use12HourClock));
            sb.append('-');
            sb.append(TimeFormatUtils.formatHourMinute(recording.endMs, TimeFormatUtils.use12HourClock));
        } else {
            sb.append(TimeFormatUtils.formatRelativeDay(liveStart));
            sb.append(' ');
            sb.append(TimeFormatUtils.formatHourMinute(liveStart, TimeFormatUtils.use12HourClock));
            sb.append('-');
            sb.append(TimeFormatUtils.formatHourMinute(end, TimeFormatUtils.use12HourClock));
        }
        sb.append(" · ");
        sb.append(getStateText(recording));
        if (recording.sizeBytes > 0L) {
            sb.append(" · ");
            sb.append(Formatter.formatShortFileSize(activity, recording.sizeBytes));
        }
        // durationMs is truncated to whole seconds before formatting.
        String duration = TimeFormatUtils.formatDuration(activity.getResources(), (int) (recording.durationMs / 1000L));
        if (duration != null) {
            sb.append(" · ");
            sb.append(duration);
        }
        if (recording.watchedSeconds > 0) {
            String watched = TimeFormatUtils.formatDuration(activity.getResources(), recording.watchedSeconds);
            if (watched != null) {
                sb.append(" · ");
                sb.append(String.format(App.appContext.getString(R.string.recording_watched_to), Arrays.copyOf(new Object[]{watched}, 1)));
            }
        }
        return sb.toString();
    }

    /**
     * Returns recordings that are not cancelled, hiding adult ones unless they may be shown. When
     * favoritesEnabled is on, adult recordings are hidden. Otherwise they appear only while
     * PinManager.isUnlocked(1) is true.
     */
    public static ArrayList getVisibleRecordings() {
        // The setting is read once and cached in ActivityExitHelper.cachedEnabled; a changed
        // setting is not reread while the cached value is set.
        Boolean cached = ActivityExitHelper.cachedEnabled;
        boolean enabled;
        if (cached != null) {
            enabled = cached;
        } else {
            enabled = Settings2.favoritesEnabled.get(true);
            ActivityExitHelper.cachedEnabled = enabled;
        }
        boolean showLocked = true;
        if (!enabled) {
            if (!PinManager.isUnlocked(1)) {
                showLocked = false;
            }
        } else {
            showLocked = false;
        }
        Iterable<Recording> recordings = RecordingStore.getRecordings();
        ArrayList<Recording> visible = new ArrayList<>();
        for (Recording recording : recordings) {
            if (recording.state != Recording.State.CANCELLED && (showLocked || !recording.adult)) {
                visible.add(recording);
            }
        }
        return visible;
    }
}
