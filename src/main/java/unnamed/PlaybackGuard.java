/*
 * Decides, before a channel or archive event starts playing in PlayerActivity, whether a prompt,
 * dialog or deferred action should take over playback. checkPlayAllowed runs its gates in a fixed
 * order: a global bypass flag, a counted error message, a premium limit on old archive events, a
 * leave-archive confirm, the adult PIN, recording connection conflicts, an offer to resume a
 * recent archive, and finally a deferred start through AppState2.g. Each gate that shows UI
 * returns true and is given a callback built from the same arguments, so the chosen path can
 * continue later. Only the branch taken for channels without an "ext" extra can return false. The
 * two static fields are shared by every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import studio.daldefen.ottnavigator.App;
import unnamed.AppConfig;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.PlayerRegistry;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingGlobals;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.ui.Bread;

public final class PlaybackGuard {

    /**
     * Read by the leave-archive gate as the time of the last prompt, which needs 60 000 ms to have
     * passed since it; checkPlayAllowed itself never writes it.
     */
    public static long lastPromptTime;
    /**
     * Counts the calls that reach the AppState2.k check; its low two bits decide which of those
     * calls show the unreachable-stream message.
     */
    public static int promptCounter;

    /**
     * Returns true when a gate has taken over (message, dialog, PIN request or deferred start).
     * Returns false only on the direct branch when no recent-archive dialog is shown. Reason 1 is
     * the value the archive-age and leave-archive gates test for, and reason 0 the one the sharing
     * and recent-archive checks need. isRestart only reaches the PlayCheckRetry built for the
     * recent-archive dialog.
     */
    public static boolean checkPlayAllowed(
            PlayerActivity activity,
            int reason,
            MediaTrack2 archiveEvent,
            Channel2 channel,
            Bread customBread,
            int startMode,
            boolean isRestart
    ) {
        Logger5 logger5 = Clock.c;

        // AppState2.c skips every later gate, including the PIN check.
        if (AppState2.c) {
            return true;
        }

        if (AppState2.k) {
            promptCounter++;
            // The counter is incremented and then tested. Starting from 0, the message shows on
            // the 3rd call, then on the 7th, the 11th and every fourth call after that. The calls
            // in between fall through to the other gates.
            if ((promptCounter & 3) == 3) {
                UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                        App.appContext.getString(R.string.error_stream_not_reachable_no_resource));
                return true;
            }
        }

        // Every "now" in this method is System.currentTimeMillis() + Clock.offset. Without an archive
        // event the start is now, so this block never returns.
        if (reason == 1 && !App.appContext.isPremium()) {
            Logger5 logger = Clock.c;
            long eventStart = (archiveEvent != null)
                    ? archiveEvent.info.startTime
                    : System.currentTimeMillis() + Clock.offset;
            // 3L * 86400000L is three days in milliseconds. For a non-premium user, an event that
            // started 4 days ago is locked and one from 2 days ago plays on.
            if (eventStart + 3L * 86400000L < System.currentTimeMillis() + Clock.offset) {
                kotlin.jvm.functions.Function2 onPremiumLocked = DialogRenderer.d;
                // A registered DialogRenderer.d handler replaces the default premium tracking and
                // message.
                if (onPremiumLocked != null) {
                    onPremiumLocked.invoke(activity, null);
                } else {
                    UsageTracker.getInstance().trackPremiumRequest();
                    HashMap<String, String> properties = AppFlags.stringMap;
                    UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.feature_requires_premium));
                }
                return true;
            }
        }

        Logger5 clockLogger = Clock.c;
        // Asks before leaving the current channel. It needs at least 60 s since lastPromptTime,
        // premium, askLeaveArchive on, a non-archive reason and a target channel other than the current
        // one.
        if (lastPromptTime + 60000L < System.currentTimeMillis() + Clock.offset
                && App.appContext.isPremium()
                && Settings2.askLeaveArchive.isOn(true)
                && reason != 1
                && !ObjectUtils.a(channel, activity.playerState.channel)
                && activity.playerState.isArchive()
        ) {
            String prompt = App.appContext.getString(R.string.arch_ask_leave_ask);
            EpgProgram currentProgram = activity.playerState.currentProgram(false);
            String programTitle = (currentProgram != null) ? currentProgram.formatTitle() : null;
            long waitMillis = (long) CutoutModeReader.f(10, 1000.0);
            // The timed confirm gets a PlayerLaunchTask holding the original arguments, plus a
            // Timeout2 of waitMillis.
            PlayerLaunchTask action = new PlayerLaunchTask(activity, reason, archiveEvent, channel, customBread, startMode);
            UiActions.showTimedConfirm(activity, prompt, programTitle, null,
                    new Timeout2(waitMillis), null, action, 40);
            return true;
        }

        // An adult-locked channel always stops here. The PIN dialog receives a PlayCheckRetry over
        // the same arguments, and the method returns true before any PIN is entered.
        if (channel.isAdultLocked()) {
            PinManager.requestPin(activity, 1, true,
                    new PlayCheckRetry(activity, reason, archiveEvent, channel, customBread, startMode));
            return true;
        }

        Set<String> pendingIds = RecordingGlobals.pendingIds;
        // One retry callback is shared by the stop items and the anyway item of the conflict
        // dialog.
        PlayCheckRetry callback = new PlayCheckRetry(activity, reason, archiveEvent, channel, customBread, startMode);

        if (reason == 0 || reason == 1) {
            // A lastTag that matches this channel is a one-shot pass: it is cleared and the
            // conflict check is skipped, so the next play of the same channel is checked again.
            if (ObjectUtils.a(RecordingGlobals.lastTag, channel.id)) {
                RecordingGlobals.lastTag = null;
            } else if (!RecordingGlobals.pendingIds.contains(channel.id)) {
                ArrayList recordings = RecordingStore.getActiveRecordings();
                ArrayList conflicting = new ArrayList();
                Iterator ri = recordings.iterator();
                while (ri.hasNext()) {
                    Object next = ri.next();
                    // Recordings are matched by channel number here, but the sharing test below
                    // also needs the same channel id.
                    if (((Recording) next).channelNumber == channel.number) {
                        conflicting.add(next);
                    }
                }

                if (!conflicting.isEmpty()) {
                    StreamProvider provider = AccountManager.providerOf(channel);
                    // Without a provider the limit is 1. Example: one matching recording with a
                    // limit of 1 gives 2 > 1, a conflict; with a limit of 2 it gives 2 > 2, false,
                    // and the later gates run.
                    int connectionLimit = (provider != null) ? provider.getConnectionLimit() : 1;
                    if (conflicting.size() + 1 > connectionLimit) {
                        boolean allowedToShare = false;
                        if (reason == 0 && !conflicting.isEmpty()) {
                            Iterator fi = conflicting.iterator();
                            while (fi.hasNext()) {
                                Recording rec = (Recording) fi.next();
                                // On a plain start (reason 0), a live recording of this same
                                // channel id lets the player register with PlayerRegistry and skip
                                // the dialog.
                                if (ObjectUtils.a(rec.channelId, channel.id) && rec.type == Recording.Type.Live) {
                                    PlayerRegistry.register(channel, activity);
                                    allowedToShare = true;
                                    break;
                                }
                            }
                        }
                        if (!allowedToShare) {
                            DialogBuilder builder = new DialogBuilder(14, null,
                                    App.appContext.getString(R.string.recording_conflict_title), false);
                            DialogBuilder.addText(builder,
                                    String.format(App.appContext.getString(R.string.recording_busy),
                                            conflicting.size(), connectionLimit),
                                    null, 2);

                            // first is true only for the first item added across both loops and is
                            // passed to addItem; the final anyway item always passes false.
                            boolean first = true;
                            Iterator watchLoop = conflicting.iterator();
                            while (watchLoop.hasNext()) {
                                Recording rec = (Recording) watchLoop.next();
                                // Watch items exist only for live recordings whose channel still
                                // resolves in the repository. Recordings of other types get only a
                                // stop item.
                                if (rec.type == Recording.Type.Live) {
                                    Channel2 recChannel = ChannelRepository.getChannel(
                                            AppState2.e, rec.channelId);
                                    if (recChannel != null) {
                                        DialogBuilder.addItem(builder,
                                                App.appContext.getString(R.string.recording_busy_watch),
                                                rec.title,
                                                null, false, false, null, 1035,
                                                null, null, null, null, first,
                                                null, null, false, null, null, null,
                                                new PlaybackGuardAction(recChannel, activity, 19),
                                                522172);
                                        first = false;
                                    }
                                }
                            }
                            // Every conflicting recording gets a stop item carrying the recording,
                            // the channel and the retry callback.
                            Iterator stopLoop = conflicting.iterator();
                            while (stopLoop.hasNext()) {
                                Recording rec = (Recording) stopLoop.next();
                                DialogBuilder.addItem(builder,
                                        App.appContext.getString(R.string.recording_busy_stop),
                                        rec.title, null, false, false, null, 1638,
                                        null, null, null, null, first,
                                        null, null, false, null, null, null,
                                        new MultiActionTask(rec, channel, activity, callback, 5),
                                        522172);
                                first = false;
                            }
                            DialogBuilder.addItem(builder,
                                    App.appContext.getString(R.string.recording_busy_anyway),
                                    null, null, false, false, null, 1033,
                                    null, null, null, null, false,
                                    null, null, false, null, null, null,
                                    new ActionJob(channel, callback, 15),
                                    524222);
                            builder.show(activity);
                            return true;
                        }
                    }
                }
            }
        }

        // Channels without an external link go straight to playback only when the setting is off and the type is 4
        if (channel.getExtra("ext") == null
                && (Settings2.recentArchiveAnyCodec.isOn(true) || AppSettings.getCodec(channel) != 4)) {
            if (channel.isMarked
                    && reason == 0
                    && App.appContext.isPremium()
            ) {
                ArrayList<TrackedEntry> pending = RequestCancelHelper.pending;
                ArrayList recentArchives = new ArrayList();
                for (TrackedEntry entry : (Iterable<TrackedEntry>) RequestCancelHelper.pending) {
                    if (!ObjectUtils.a(entry.item.separator, channel.id)) continue;
                    // Drops entries for other channels and entries whose time expiresAt plus
                    // StringUtils2.d(6) lies before now.
                    if (entry.expiresAt + StringUtils2.d(6) < System.currentTimeMillis() + Clock.offset) continue;
                    recentArchives.add(entry);
                }

                // Keeps the entry with the largest expiresAt. On ties the earlier entry in list order
                // wins, because the compare is strict.
                TrackedEntry newestArchive = null;
                Iterator it = recentArchives.iterator();
                if (it.hasNext()) {
                    newestArchive = (TrackedEntry) it.next();
                    if (it.hasNext()) {
                        TrackedEntry next = newestArchive;
                        long maxTimestamp = newestArchive.expiresAt;
                        do {
                            TrackedEntry candidate = (TrackedEntry) it.next();
                            long candidateTimestamp = candidate.expiresAt;
                            // Example: expiresAt values 5, 9, 9 in list order select the entry
                            // holding the first 9.
                            if (maxTimestamp < candidateTimestamp) {
                                next = candidate;
                                maxTimestamp = candidateTimestamp;
                            }
                        } while (it.hasNext());
                        newestArchive = next;
                    }
                }

                TrackedEntry best = newestArchive;
                if (best != null) {
                    Logger5 logger = Clock.c;
                }

                if (best != null) {
                    Logger5 logger = Clock.c;
                    ArrayList archiveCandidates = RequestCancelHelper.pending;
                    ActionTask6 onArchiveSelected = new ActionTask6(activity, channel, best, customBread, 4);

                    // Unlike the earlier PlayCheckRetry, this one also carries isRestart.
                    PlayCheckRetry onConfirmed = new PlayCheckRetry(
                            activity, reason, archiveEvent, channel, customBread, startMode, isRestart);

                    // With offerRecentArchive off this returns false, even though a recent entry was found.
                    if (!Settings2.offerRecentArchive.isOn(true)) {
                        return false;
                    }

                    ChannelRepository repository = AppState2.e;
                    // The filter above makes best.item.separator equal channel.id, so this looks
                    // up the same id again. If the lookup gives null, the header text and the live
                    // line are null.
                    Channel2 foundChannel = ChannelRepository.getChannel(repository, best.item.separator);

                    EpgProgram archiveProgram = best.item;
                    MediaTrack2 archiveTrack = new MediaTrack2(archiveProgram, false);

                    MediaTrack2 liveTrack = null;
                    if (foundChannel != null) {
                        liveTrack = ChannelRepository.getCurrentProgram(repository, foundChannel, false, 0L, 6);
                    }

                    // The dialog itself gets a PlaybackGuardAction over best and onConfirmed, in
                    // addition to the three item actions.
                    DialogBuilder builder = new DialogBuilder(12, new PlaybackGuardAction(best, onConfirmed, 21),
                            App.appContext.getString(R.string.player_live_recent_archive), false);

                    DialogBuilder.addText(builder,
                            foundChannel != null ? foundChannel.displayName() : null,
                            null, 2);

                    // The archive line reads "[start-end] title", with both times passed through
                    // TimeFormatUtils.formatHourMinute under the 12-hour setting.
                    DialogBuilder.addItem(builder,
                            App.appContext.getString(R.string.player_live_recent_archive_archive),
                            "[" + TimeFormatUtils.formatHourMinute(archiveTrack.info.startTime, TimeFormatUtils.use12HourClock)
                                    + "-" + TimeFormatUtils.formatHourMinute(archiveTrack.info.endTime, TimeFormatUtils.use12HourClock)
                                    + "] " + archiveTrack.getTitle(),
                            null,
                            false, false, null, 729,
                            null, null, null, null, false,
                            null, null, false, null, null, null,
                            new ArchiveAction(best, onArchiveSelected, 22),
                            524220);

                    // The live line uses the current program of foundChannel. It is null when the
                    // channel was not found or getCurrentProgram gave null.
                    DialogBuilder.addItem(builder,
                            App.appContext.getString(R.string.player_live_recent_archive_live),
                            liveTrack == null ? null
                                    : "[" + TimeFormatUtils.formatHourMinute(liveTrack.info.startTime, TimeFormatUtils.use12HourClock)
                                    + "-" + TimeFormatUtils.formatHourMinute(liveTrack.info.endTime, TimeFormatUtils.use12HourClock)
                                    + "] " + liveTrack.getTitle(),
                            null,
                            false, false,
                            new IntResult(15),
                            null, null, null, null, null, false,
                            null, null, false, null, null, null,
                            new ActionJob(best, onConfirmed, 17),
                            524252);

                    // The do-not-offer item passes best and onConfirmed to a DispatchingCallable.
                    DialogBuilder.addItem(builder,
                            App.appContext.getString(R.string.do_not_offer_any_more),
                            null, null, false, false,
                            new IntResult(15),
                            null, null, null, null, null, false,
                            null, null, false, null, null, null,
                            new DispatchingCallable(best, onConfirmed, 0),
                            524254);

                    builder.show(activity);
                    return true;
                }
            }
            // Reached when the channel is not marked, the reason is not 0, the user is not
            // premium, or no recent entry is left after filtering.
            return false;
        }

        // Channels with an "ext" extra, and those with the setting off and codec 4, are started
        // through a DeferredAction11 handed to AppState2.g, with reason == 0 passed as a flag.
        AppState2.g(AppState2.instance,
                new DeferredAction11(archiveEvent, channel, reason == 0, activity));
        return true;
    }
}
