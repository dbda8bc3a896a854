/*
 * Frame view for the studio screen: it inflates the video layout, holds its surface, video view
 * and title and icon overlays, and picks a RetryingPlayer implementation from the playerType
 * setting. updateChannel stores the channel and program and hands the start of playback to a
 * PlaybackStarter2 posted on Clock.handler. The starter receives this view both directly and
 * through a WeakReference.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;

import unnamed.Channel2;
import unnamed.Clock;
import unnamed.CodecPlayer;
import unnamed.DefaultPlayer;
import unnamed.DeviceChecks;
import unnamed.DeviceProfiles;
import unnamed.EpgProgram;
import unnamed.PlaybackController3;
import unnamed.PlaybackStarter2;
import unnamed.ProxyPlayer;
import unnamed.RetryingPlayer;
import unnamed.Settings2;
import unnamed.TaskDispatcher4;

public class StudioVideoView extends FrameLayout {
    public final RetryingPlayer player;
    public final TextView textIndex;
    public final View textHolder;
    public final ChannelIconView channelIcon;
    public final TextView channelTitle;
    public final TextView showTitle;
    public final SurfaceView surfaceView;
    public final SafeVideoView videoView;

    public Channel2 channel;
    public EpgProgram epg;
    public boolean prepared;
    /** The player was released while the screen was stopped; the channel is replayed on resume. */
    public boolean needsRestart;

    public StudioVideoView(StudioActivity ctx) {
        super(ctx, null, 0);

        View.inflate(ctx, R.layout.studio_screen_video, this);

        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        videoView = (SafeVideoView) findViewById(R.id.video_view);
        textIndex = (TextView) findViewById(R.id.text_index);
        textHolder = findViewById(R.id.text_holder);
        channelIcon = (ChannelIconView) findViewById(R.id.channel_icon_view);
        channelTitle = (TextView) findViewById(R.id.channel_title);
        showTitle = (TextView) findViewById(R.id.broadcast_title);

        // After this resolution, 3 gives CodecPlayer (only if DeviceChecks.isSupported(),
        // otherwise it falls back to 1), 5 gives PlaybackController3, 6 gives ProxyPlayer and any
        // other value gives DefaultPlayer.
        int playerType = Settings2.playerType.getInt();
        // Type 0 means automatic: 1, or 0 on a TV.
        if (playerType == 0) {
            playerType = !DeviceProfiles.resolveModeOverride().isTv ? 1 : 0;
        }
        if (playerType == 3) {
            if (!DeviceChecks.isSupported()) {
                playerType = 1;
            }
        }
        if (playerType == 3) {
            player = new CodecPlayer(ctx);
        } else if (playerType == 5) {
            player = new PlaybackController3(ctx);
        } else if (playerType == 6) {
            player = new ProxyPlayer(ctx);
        } else {
            player = new DefaultPlayer(ctx, false);
        }

        // The player starts uninitialized and with keepRetrying set.
        player.initialized = false;
        player.keepRetrying = true;
    }

    public final void updateChannel(Channel2 channel, EpgProgram epg, TaskDispatcher4 startTask) {
        // The first channel set, when none was held before, never counts as a change; later calls
        // compare with equals.
        boolean channelChanged = this.channel != null && !this.channel.equals(channel);
        this.channel = channel;
        this.epg = epg;
        long delayMs = 50L;
        // channel and epg are updated before the starter is posted, so the getters already return
        // the new values while playback is still pending.
        PlaybackStarter2 starter = new PlaybackStarter2(new WeakReference<>(this), this, channelChanged, startTask, epg, channel);
        if (delayMs <= 0L) {
            ((Handler) Clock.handler.getValue()).post(starter);
            return;
        }
        ((Handler) Clock.handler.getValue()).postDelayed(starter, delayMs);
    }

    public final Channel2 getChannel() {
        return channel;
    }

    public final RetryingPlayer getPlayer() {
        return player;
    }

    public final TextView getTextIndex() {
        return textIndex;
    }

    public final View getTextHolder() {
        return textHolder;
    }

    public final ChannelIconView getChannelIcon() {
        return channelIcon;
    }

    public final TextView getChannelTitle() {
        return channelTitle;
    }

    public final TextView getShowTitle() {
        return showTitle;
    }

    public final EpgProgram getEpg() {
        return epg;
    }

}
