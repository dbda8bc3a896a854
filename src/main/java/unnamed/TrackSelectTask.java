package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.VodPlayMenu;

/** A video track chosen in the player's track menu: it is selected and the menu reopens on its section. */
public final class TrackSelectTask implements Function0<Unit> {
    public final VodPlayMenu menu;
    public final TrackInfoItem track;
    public final int kind;

    public TrackSelectTask(VodPlayMenu menu, TrackInfoItem track, int kind) {
        this.menu = menu;
        this.track = track;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        // Track type 2 is video, as for the default entry of the same section.
        menu.selectTrack(track.id, 2);
        return Unit.INSTANCE;
    }
}
