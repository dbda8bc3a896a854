package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function1;

public final class PlaybackListeners {
    public static final CopyOnWriteArrayList<PlaybackListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(PlaybackListener listener) {
        listeners.add(listener);
    }

    /** Hands every listener to the event, on the main thread. */
    public static void dispatch(Function1 event) {
        notifyEvent(event);
    }

    public static void notifyEvent(Function1 callback) {
        for (PlaybackListener listener : listeners) {
            AppState2.post(AppState2.INSTANCE, new ActionRunner(callback, listener, 7));
        }
    }

    public static void notifyDuration(Channel2 channel, MediaTrack2 track, Long duration) {
        if (track != null) {
            AppState2.post(AppState2.INSTANCE, new ArgTask(track, duration, 6));
            EpgProgram program = track.info;
            Integer seconds = (int) (duration / 1000L);
            Logger5 logger = Clock.logger;
            Clock.submit(new DeferredAction3(null, program, null, seconds, 10));
        }
        if (track != null) {
            for (PlaybackListener listener : listeners) {
                AppState2.post(AppState2.INSTANCE, new ObfuscatedTask(listener, channel, track, duration));
            }
        }
    }

    public static void notifyStopped(Channel2 channel, ChannelGroup group, MediaTrack2 track, boolean emitSound) {
        if (!emitSound) {
            AppState2.INSTANCE.getClass();
            AppState2.repository.moveToFront(channel);
        }

        if (track == null) {
            MediaIndexCache.reportStart(new Pair2(channel, group), null, null, 6);
        } else {
            MediaIndexCache.reportStart(null, new MenuEntry(channel, group, track.info), null, 5);
        }

        for (PlaybackListener listener : listeners) {
            AppState2.post(AppState2.INSTANCE, new DispatchingAction2(listener, channel, track));
        }
        if (!emitSound) {
            if (track == null) {
                for (PlaybackListener listener : listeners) {
                    AppState2.post(AppState2.INSTANCE, new LambdaDispatcher(listener, channel));
                }
            }
        }
    }

    public static void stopWithDefaults(Channel2 channel, ChannelGroup group, MediaTrack2 track, int flags) {
        PlaybackListeners.notifyStopped(channel,
                (flags & 2) != 0 ? channel.group : group,
                (flags & 4) != 0 ? null : track,
                (flags & 8) == 0);
    }

    public static void notifyStarted(Channel2 channel) {
        for (PlaybackListener listener : listeners) {
            AppState2.post(AppState2.INSTANCE, new StartNotifyTask(listener, channel));
        }
    }

    public static void removeListener(PlaybackListener listener) {
        listeners.remove(listener);
    }

    /** Told of what changes in the app; each event does nothing unless overridden. */
    public abstract static class PlaybackListener {
        public void onProvidersChanged() {
        }

        public void onChannelsChanged() {
        }

        public void onPlaylistChanged() {
        }

        public void onVodChanged() {
        }

        public void onPlaybackStarted(Channel2 channel) {
        }

        /** Playback of a catalog (VOD) item started. */
        public void onItemPlaybackStarted(ChapterNode item) {
        }

        /** The further events, under the names their senders call them by. */
        public void start() {
        }

        public void stop() {
        }

        public void release() {
        }

        /** A tick of a player screen's playback timer (PlaybackTimerTask, MultiActionFunction kind 12). */
        public void bind(Object activity) {
        }

        /** A bit of the app's state word changed (ChangeEvent kind 0). */
        public void onStateChanged() {
        }

        /** This is the first start, within 10 s of the install (ChangeEvent kind 10); no listener of this copy acts on it. */
        public void onFirstStart() {
        }

        /** The start-up sequence is done (ChangeEvent kind 12). */
        public void onStarted() {
        }

        /** Another profile became the active one (ProfileChangedEvent). */
        public void onProfileChanged() {
        }

        /** The player and category a provider's config names (TaskInvoker kind 0); no listener of this copy acts on them. */
        public void put(String player, String category) {
        }
    }
}
