package unnamed;

/** The player screen's control layer; holds the list overlay while one is shown (none is made in this copy). */
public final class PlayerControls {
    public OverlayController overlay;
}
