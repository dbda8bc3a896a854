package unnamed;

import android.content.Intent;
import android.os.Parcelable;

import java.util.List;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.ui.Bread;

/**
 * What the player screen plays: the channel, the archive programme when one is played from the
 * archive (mode 1; mode 0 is live), the breadcrumb, the time shift and the start flags. load reads
 * them from the intent that PlayerLaunchTask2 builds; prepare takes them for a new stream.
 */
public final class PlayerState {
    /** The programme is refreshed; CallbackTask2 then restarts the archive at the position reached. */
    public static final int REFRESHING = 1;

    public final PlayerActivity activity;
    public Channel2 channel;
    public MediaTrack2 archive;
    public Bread bread;
    public int mode;
    public int flags;
    /** Time shift in ms behind live, or the position in the archive programme. */
    public long offset;
    /** App-clock time at which the current stream was prepared, 0 until it is. */
    public long startedAt;
    public long lastUpdate;
    public double speed = 1.0d;
    public boolean locked;
    public boolean subtitlesHidden;
    public boolean released;
    /** The channel and breadcrumb played before the current channel. */
    public Pair3<Channel2, Bread> lastChannel;
    public double zoomLevel = 1.0d;
    /** Track counts shown in the stream info. */
    public int audioTracks;
    public int videoTracks;
    public int subtitleTracks;
    /**
     * Minutes of playback before it stops by itself, chosen for this screen (SwitchAction2 14, as
     * the VOD player's sleep timer sets VodPlayPresenter.sleepTimerMinutes: SwitchAction2 28);
     * null follows the setting, a negative value never stops.
     */
    public Integer liveLimit;
    /** 1 lets an automatic archive start seek to its position (see PlaybackStart). */
    public int resumeMode;
    /** The live window the engine last reported (HudUpdater keeps it). */
    public LiveWindow liveWindow;
    public List siblingPrograms;
    /** REFRESHING once a refresh of the programme is due, else 0. */
    public int state;
    /** The surface views of the screen, made when first asked for. */
    public final Logger5 holder;
    /** The programme that frame captures are taken for (TaskDispatcher kind 6 renews it, FrameArchiver checks against it). */
    public ChannelSnapshot snapshot;
    /** The display mode taken for the current stream (HudUpdater keeps it once the video size is known). */
    public ModeSnapshot modeSnapshot;
    /** The request still waiting for its stream (HudUpdater runs it). */
    public PendingRequest pendingRequest;
    /** The channel's programme now and the one after it, built by SemaphoreTask. */
    public MediaTrack2 currentEvent;
    public MediaTrack2 nextEvent;
    /** The item whose menu entry SettingsLambda2 kinds 25 and 0 (default) show; nothing in this copy sets it. */
    public PlayerItem item;
    /** A track chosen outside the stream's own ones (SettingsLabelProvider2 kind 25); nothing sets it in this copy. */
    public Object extraTrack;
    /** What the player was opened with; only its title is read (SettingsLabelProvider2 kind 26). Nothing sets it in this copy. */
    public OpenConfig config;

    /** The title the player was opened with. */
    public static final class OpenConfig {
        public String title;
    }

    /** A line that tells the player's state (SettingsLabelProvider2 kind 24); its wording is lost in this copy. */
    public final String describe() {
        throw new IllegalStateException("PlayerState.describe is lost in this copy");
    }
    /** The HUD tick at which the programmes were last asked for, -1 before. */
    private long eventsTick = -1L;

    public PlayerState(Channel2 channel, PlayerActivity activity) {
        this.channel = channel;
        this.activity = activity;
        this.holder = new Logger5<>(() -> new PlayerSurfaceHolder(activity));
    }

    public final PlayerActivity getActivity() {
        return this.activity;
    }

    /** The command can run in this session: its condition, when it has one, holds. */
    public final boolean supports(KeyCode keyCode) {
        return keyCode.condition == null || Boolean.TRUE.equals(keyCode.condition.invoke());
    }

    public final Channel2 getChannel() {
        return this.channel;
    }

    /**
     * Whether the player menu's restart entry (SettingsLabelLambda2 kind 26; no caller builds it)
     * may start the stream again; the condition is lost in this copy, so it throws.
     */
    public final boolean canOpen() {
        throw new IllegalStateException("PlayerState.canOpen is lost in this copy");
    }

    /**
     * Whether a request still waits for the stream (pendingRequest; FrameArchiver takes no frame
     * until it is done). Read from the session's own field: the original check is lost in this copy.
     */
    public final boolean hasSource() {
        return this.pendingRequest != null;
    }

    /** Whether that request is done (closed). */
    public final boolean isFullyLoaded() {
        return this.pendingRequest.closed;
    }

    public final boolean hasChannel() {
        return this.channel != null;
    }

    public final boolean isArchive() {
        return this.archive != null;
    }

    public final boolean isLive() {
        return this.archive == null;
    }

    /** Live, but behind the live edge. */
    public final boolean isTimeshift() {
        return this.archive == null && this.offset > 0L;
    }

    /** Runs a key action as the screen's key handler does. */
    public final boolean dispatch(KeyCode action) {
        return this.activity.keyHandler.runAction(action, null);
    }

    /** Prev/next channel (PiP actions, media session skip) work unless the screen is locked. */
    public final boolean canSwitchChannels() {
        return !this.locked;
    }

    /** While the stream is cast, the local player only loads it. */
    public final boolean shouldPlayWhenReady() {
        return !CastManager.isCasting(this.activity.castCallback);
    }

    /** The engine plays and has told the screen it is ready. */
    public final boolean isReady() {
        AbstractPlayer player = this.activity.player;
        return player != null && player.isReady();
    }

    /** Live playback whose engine can go back in time. */
    public final boolean hasTimeshift() {
        AbstractPlayer player = this.activity.player;
        return this.archive == null && player != null && player.isTimeShiftAvailable();
    }

    /** The engine is playing (not paused). */
    public final boolean isPlaying() {
        AbstractPlayer player = this.activity.player;
        return player != null && player.isPlaying();
    }

    /** The engine can seek back in what it holds (a paused live stream too). */
    public final boolean canRewind() {
        AbstractPlayer player = this.activity.player;
        return player != null && player.canSeek();
    }

    /**
     * Length in ms that seek fractions are taken of: the archive programme, else the live window
     * the engine reported.
     */
    public final long getDuration() {
        MediaTrack2 archive = this.archive;
        if (archive != null) {
            return archive.getDuration();
        }
        LiveWindow window = this.liveWindow;
        return window != null ? window.durationMs : 0L;
    }

    /**
     * Whether the programmes of the HUD are to be built again at this tick: before the first
     * build, and once the current programme has ended. The tick is kept for isCurrent.
     */
    public final boolean isDue(long tick) {
        MediaTrack2 current = this.currentEvent;
        if (current != null && current.info.endTime > System.currentTimeMillis() + Clock.offset) {
            return false;
        }
        this.eventsTick = tick;
        return true;
    }

    /** The build asked for at this tick is still the latest one. */
    public final boolean isCurrent(long tick) {
        return this.eventsTick == tick;
    }

    public final boolean isActive() {
        return !this.released;
    }

    /**
     * The programme being played: the archive programme, else the channel's programme at the
     * shifted time (or the one after it when next is set).
     */
    public final EpgProgram currentProgram(boolean next) {
        MediaTrack2 archive = this.archive;
        if (archive != null) {
            return archive.info;
        }
        Channel2 channel = this.channel;
        if (channel == null) {
            return null;
        }
        return ChannelRepository.getCurrentProgram(AppState2.repository, channel, next, this.offset, 0).info;
    }

    /**
     * The stream URL of the channel for what is played: the archive programme at the position
     * reached, else live. Made off the main thread, as the player screen makes it for a new stream.
     */
    public final String sourceIdFor(Channel2 channel) {
        if (channel == null) {
            return null;
        }
        MediaTrack2 archive = this.archive;
        return archive != null
                ? new ArchiveCastSource(channel, archive.info.prefix, archive.info.startTime, archive.info.endTime).seek(this.offset).url
                : new LiveSource(channel).seek(0L).url;
    }

    public static EpgProgram currentProgram(PlayerState state) {
        return state.currentProgram(false);
    }

    /** Takes a new stream; false only without a channel to play. */
    public final boolean prepare(int mode, Channel2 channel, MediaTrack2 archive, Bread bread, int flags, long offset) {
        if (channel == null) {
            return false;
        }
        apply(mode, channel, archive, bread, flags, offset);
        this.startedAt = System.currentTimeMillis() + Clock.offset;
        return true;
    }

    /** Sets the stream and returns whether it differs from the one held before. */
    private boolean apply(int mode, Channel2 channel, MediaTrack2 archive, Bread bread, int flags, long offset) {
        Channel2 previous = this.channel;
        if (previous != null && !Equality.areEqual(previous, channel)) {
            this.lastChannel = new Pair3<>(previous, this.bread);
        }
        boolean changed = this.mode != mode || !Equality.areEqual(this.channel, channel)
                || !Equality.areEqual(this.archive, archive) || this.offset != offset;
        this.mode = mode;
        this.channel = channel;
        this.archive = archive;
        if (bread != null) {
            this.bread = bread;
        }
        this.flags = flags;
        this.offset = offset;
        return changed;
    }

    /**
     * Reads the extras that PlayerLaunchTask2 puts: "mode" (true for mode 0), "channel" (its id),
     * the "show_*" programme extras, "bread", "shift" (whole seconds) and "flags". channel, when
     * given, is the channel already looked up. Returns whether the session changed; an unknown
     * channel leaves it as it was.
     */
    public final boolean load(Intent intent, Channel2 channel) {
        if (intent == null) {
            return false;
        }
        if (channel == null) {
            channel = ChannelRepository.getChannel(AppState2.repository, intent.getStringExtra("channel"));
            if (channel == null) {
                return false;
            }
        }
        int mode = intent.getBooleanExtra("mode", true) ? 0 : 1;
        MediaTrack2 archive = null;
        if (intent.hasExtra("show_from")) {
            long from = intent.getLongExtra("show_from", 0L);
            long to = intent.getLongExtra("show_to", 0L);
            // EpgProgram keeps the title in prefix and the channel id in separator.
            archive = new MediaTrack2((int) (from / 1000L), intent.getStringExtra("show_title"), (int) (to / 1000L), channel.id);
            archive.info.season = intent.getIntExtra("show_season", 0);
            archive.info.episode = intent.getIntExtra("show_episode", 0);
            archive.info.subtitle = intent.getStringExtra("show_episode_name");
            archive.state = intent.getIntExtra("show_type", 0);
        }
        Parcelable bread = intent.getParcelableExtra("bread");
        long offset = intent.getIntExtra("shift", 0) * 1000L;
        int flags = intent.getIntExtra("flags", 0);
        boolean changed = apply(mode, channel, archive, bread instanceof Bread ? (Bread) bread : null, flags, offset);
        if (changed) {
            // Not started yet: the progress of what played before is not saved under it.
            this.startedAt = 0L;
        }
        return changed;
    }

    /** Whether a scheduled step (ScheduledStep) is still to play; it clears it when no URL is found. */
    public boolean active;

    /** The URL a scheduled step plays at the given position (ScheduledStep); how it was found is lost in this copy. */
    public final String resolveUrl(long position) {
        throw new IllegalStateException("scheduled step URL is lost in this copy");
    }
}
