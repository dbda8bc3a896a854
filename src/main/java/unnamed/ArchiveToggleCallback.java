package unnamed;

/**
 * What the programme card's "later" button (ActivityDialogAction) does with the channel and
 * programme the archive lookup found, given the button's inverted state (mark or unmark the airing
 * for later). That work is lost in this copy, so it throws.
 */
public final class ArchiveToggleCallback implements Function22 {
    public final boolean toggled;
    public final DialogController controller;

    public ArchiveToggleCallback(boolean toggled, DialogController controller) {
        this.toggled = toggled;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object channel, Object program) {
        throw new IllegalStateException("ArchiveToggleCallback is lost in this copy");
    }
}
