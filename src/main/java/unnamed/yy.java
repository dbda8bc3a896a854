package unnamed;

import android.widget.TextView;

import kotlin.Unit;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

/**
 * Fills the programme lines of the quick-switch strip, which the player screen blanks when it
 * fills the strip: each slot gets its channel's current programme. A strip filled again since
 * (a newer generation) is left to the newer fill.
 */
public final class yy implements Function0<Unit> {
    public final Channel2 secondPrevious;
    public final Channel2 previous;
    public final Channel2 target;
    public final Channel2 following;
    public final Channel2 secondNext;
    public final ChannelInfoQuickSwitchView view;
    public final int generation;

    public yy(Channel2 secondPrevious, Channel2 previous, Channel2 target, Channel2 following, Channel2 secondNext,
            ChannelInfoQuickSwitchView view, int generation) {
        this.secondPrevious = secondPrevious;
        this.previous = previous;
        this.target = target;
        this.following = following;
        this.secondNext = secondNext;
        this.view = view;
        this.generation = generation;
    }

    @Override
    public final Unit invoke() {
        if (view.generation != generation) {
            return Unit.INSTANCE;
        }
        ChannelInfoQuickSwitchView.Views views = (ChannelInfoQuickSwitchView.Views) view.views.getValue();
        showProgram(views.secondPrevious.program, secondPrevious);
        showProgram(views.previous.program, previous);
        showProgram(views.program, target);
        showProgram(views.next.program, following);
        showProgram(views.secondNext.program, secondNext);
        return Unit.INSTANCE;
    }

    public static void showProgram(TextView line, Channel2 channel) {
        if (channel == null) {
            return;
        }
        MediaTrack2 program = ChannelRepository.getCurrentProgram(AppState2.repository, channel, false, 0L, 6);
        String title = program != null ? program.getTitle() : null;
        line.setText(title != null ? title : "");
    }
}
