/*
 * Runnable for the player screen that runs once per interval and reposts itself on the activity's
 * UI handler until the activity finishes. Each tick enforces the live auto-stop limit: it warns at
 * 10, 5 and 1 minutes left and finishes the activity once the limit has passed. While the HUD is
 * not in error mode, a tick also notifies playback listeners and, once playback has run past one
 * interval, bumps view counts for the channel, its group members and its group once per player
 * state. It then hands the next queued channel to the player before dispatching a final state
 * task.
 */
package unnamed;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.Bread;

public final class PlaybackTimerTask
implements Runnable {
    public final PlayerActivity activity;

    public PlaybackTimerTask(PlayerActivity playerActivity) {
        this.activity = playerActivity;
    }

    public final void checkStreamTimeout() {
        Integer one = 1;
        if (!this.activity.isFinishing()) {
            PlayerActivity activity = this.activity;
            // A per-stream live limit overrides the global auto-stop setting. A negative limit
            // disables the countdown entirely.
            Integer liveLimit = activity.playerState.liveLimit;
            int limitMinutes;
            if (liveLimit != null) {
                limitMinutes = liveLimit;
            } else {
                limitMinutes = (int) Settings2.liveStopSetting.getLong(true);
            }
            int groupOpenCount = 0;
            if (limitMinutes >= 0) {
                // minutes left before playback is stopped automatically
                long minutesLeft = limitMinutes - (System.currentTimeMillis() + Clock.offset - activity.playbackStartTime) / StringUtils2.scale(one);
                DispatchingLambda warning = new DispatchingLambda(10, this);
                // The warned flags live on the activity, so each warning fires only once, even
                // though the same minutesLeft value can repeat on several ticks.
                if (minutesLeft == 10L && !activity.warned10) {
                    activity.warned10 = true;
                    warning.invoke(10);
                } else if (minutesLeft == 5L && !activity.warned5) {
                    activity.warned5 = true;
                    warning.invoke(5);
                } else if (minutesLeft == 1L && !activity.warned1) {
                    activity.warned1 = true;
                    String message = TextJoin.join(App.appContext.getString(R.string.player_warn_turn_off), " ",
                            TimeFormatUtils.formatMinutesUntil(1L, activity.getResources()));
                    // The one-minute warning is a dialog rather than a toast. It offers a switch
                    // to archive and a stop item that carries a 60,000 ms Timeout2.
                    DialogBuilder dialogBuilder = new DialogBuilder(14, null, message, false);
                    DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.player_live_recent_archive_archive), null,
                            null, false, false, null, null, null, null, null, null, false, null, null, false, null,
                            null, null, new PageTask(23, this), 524286);
                    String stopLabel = TextJoin.join(App.appContext.getString(R.string.settings_player_auto_stop_live), " ",
                            TimeFormatUtils.formatMinutesUntil(1L, activity.getResources()));
                    long timeoutMillis = (long) NumberUtils.multiply(60, 1000.0);
                    DialogBuilder.addItem(dialogBuilder, stopLabel, null, null, false, false, null, null, null, null, null, null, false, null,
                            new Timeout2(timeoutMillis), false, null, null, null, new ActivityTask3(limitMinutes, 0, this), 507902);
                    dialogBuilder.show(activity);
                } else if (minutesLeft < 0L) {
                    String string = activity.playerState.isLive() ? "live" : "archive";
                    Analytics.sendEvent(EventNames.get(2), Categories.get(3), string, EventLabels.get(0), limitMinutes);
                    activity.finish();
                    return;
                }
            }
            // Listener notification, view counting and the queue hand-off are skipped while the
            // HUD shows an error.
            if (this.activity.overlayView.getHudType() != HudMode.Error) {
                PlaybackListeners.notifyEvent(new MultiActionFunction(12, this));
                PlayerState playerState = this.activity.playerState;
                // The first tick only stamps lastUpdate. Later ticks compare it against now plus
                // one interval.
                if (playerState.lastUpdate == 0L) {
                    playerState.lastUpdate = System.currentTimeMillis() + Clock.offset;
                } else {
                    long lastUpdate = playerState.lastUpdate;
                    if (StringUtils2.scale(one) + lastUpdate < System.currentTimeMillis() + Clock.offset) {
                        // The playback event is sent only while the player is ready and not
                        // paused.
                        if (this.activity.player.getState() == PlayStatus.Ready) {
                            if (!this.activity.player.isPaused()) {
                                Analytics.sendEvent(PlaybackEvents.get(1));
                            }
                        }
                        PlayerState current = this.activity.playerState;
                        // Bit 2 of the flags marks that counts were already bumped for this player
                        // state, which stops later ticks from counting the same playback again.
                        if ((current.flags & 2) != 2) {
                            current.flags = current.flags | 2;
                            ChannelCache cache = AppState2.channelCache;
                            Channel2 channel = this.activity.playerState.channel;
                            cache.getClass();
                            Iterable groupChannels = ChannelGroups.getGroupChannels(channel);
                            // Without a group channel list, only this channel's "cnt" rises by
                            // one, with a missing count treated as 0. Otherwise every channel in
                            // the list is bumped.
                            if (groupChannels == null) {
                                Channel stats = channel.getEpgProgram();
                                stats.getClass();
                                Integer count = stats.getCount();
                                int newCount;
                                if (count != null) {
                                    newCount = count;
                                } else {
                                    newCount = 0;
                                }
                                newCount++;
                                stats.put(newCount, "cnt");
                                // Clearing the snapshot forces the cache to rebuild, and
                                // scheduleIfDue queues the slow save through its throttle.
                                cache.snapshot = null;
                                cache.slowThrottle.scheduleIfDue();
                            } else {
                                for (Channel2 member : (Iterable<Channel2>) groupChannels) {
                                    Channel stats = member.getEpgProgram();
                                    stats.getClass();
                                    Integer count = stats.getCount();
                                    int newCount;
                                    if (count != null) {
                                        newCount = count;
                                    } else {
                                        newCount = 0;
                                    }
                                    newCount++;
                                    stats.put(newCount, "cnt");
                                    ChannelCache memberCache = AppState2.channelCache;
                                    memberCache.getClass();
                                    memberCache.snapshot = null;
                                    memberCache.slowThrottle.scheduleIfDue();
                                }
                            }
                            ChannelGroup group = channel.group;
                            if (group != null) {
                                GroupSettings groupStats = group.getSettings();
                                groupStats.getClass();
                                Integer openCount = groupStats.count;
                                if (openCount != null) {
                                    groupOpenCount = openCount;
                                }
                                // The group's count also rises by one, with null counted as 0, and
                                // the cache is flushed on the fast path.
                                groupOpenCount++;
                                groupStats.count = groupOpenCount;
                                AppState2.cache.flushFast();
                            }
                        }
                    }
                }
                AppState2 appState = AppState2.INSTANCE;
                Pair3 next = AppState2.queue.peekNext();
                if (next != null) {
                    PlaybackQueue.Entry favorite = (PlaybackQueue.Entry) next.first;
                    Channel2 channel = (Channel2) next.second;
                    AppState2.cache.getClass();
                    ChannelGroup group;
                    // A channel that is any favorite is attributed to the favorites group, and
                    // otherwise to its own group.
                    if (ChannelCache.anyFavorite(channel)) {
                        group = (ChannelGroup) ChannelGroups.FAVORITES.getValue();
                    } else {
                        group = channel.group;
                    }
                    // Entries not marked useDefault start the stream directly, with a breadcrumb
                    // of the group name and channel name. Entries marked useDefault go through
                    // ActionHelper.launch instead.
                    if (!favorite.useDefault) {
                        String groupName;
                        if (group != null) {
                            groupName = group.name;
                        } else {
                            ChannelGroup channelGroup = channel.group;
                            groupName = channelGroup != null ? channelGroup.name : null;
                        }
                        String title = channel.name;
                        PlayerActivity.startStreamWithDefaults(this.activity, 0, null, channel, new Bread(groupName, title), 0, 0L, false, 112);
                    } else {
                        ActionHelper.launch(this.activity, channel, favorite, new LambdaDispatcher2(this, group, 10));
                    }
                }
                PlayerState state = this.activity.playerState;
                OnDone onDone = new OnDone(8, this);
                AppState2.dispatch(appState, new TaskDispatcher4(state, onDone, 6));
                return;
            }
        }
    }

    @Override
    public final void run() {
        // Exceptions from a tick are logged so that the repost below still happens and the timer
        // keeps running.
        try {
            this.checkStreamTimeout();
        }
        catch (Exception exception) {
            Clock.log(exception, null);
        }
        PlayerActivity activity = this.activity;
        // Reposting stops once the activity is finishing, which ends the loop.
        if (!activity.isFinishing()) {
            ((UiHandler) activity.uiHandler.getValue()).postDelayed(this, StringUtils2.scale(Integer.valueOf(1)));
        }
    }
}
