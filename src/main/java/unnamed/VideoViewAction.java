/*
 * Three-argument callback that starts playback of a chosen channel in a given StudioVideoView. It
 * casts its arguments to group, channel and track, reports startup and an action code, stops
 * current playback through PlaybackListeners with defaults for the channel, and then plays the
 * channel with the track's info in the view.
 */
package unnamed;

import kotlin.Unit;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

public final class VideoViewAction implements SectionState {
    public final StudioActivity activity;
    public final StudioVideoView videoView;

    public VideoViewAction(StudioActivity activity, StudioVideoView videoView) {
        super();
        this.activity = activity;
        this.videoView = videoView;
    }

    @Override
    public final Object apply(Object groupObj, Object channelObj, Object trackObj) {
        ChannelGroup group = (ChannelGroup) groupObj;
        Channel2 channel = (Channel2) channelObj;
        MediaTrack2 track = (MediaTrack2) trackObj;

        StudioActivity activity = this.activity;
        StudioVideoView videoView = this.videoView;

        ErrorReporter.reportStartup();
        ErrorReporter.sendAction(ActionCodes.of(0x00000003));
        CopyOnWriteArrayList listeners = PlaybackListeners.listeners;
        // Stopping runs before playInView, so the new channel starts only after the current
        // playback has been stopped.
        PlaybackListeners.stopWithDefaults(channel, null, null, 14);
        StudioActivity.playInView(activity, videoView, channel, track.info, 8);
        return Unit.INSTANCE;
    }
}
