/*
 * Deferred callback whose mode chooses the action: mode 0 opens a channel menu for the screen's
 * navigable category, and any other mode sends the screen back.
 */
package unnamed;

public final class DeferredAction8 implements Function0 {
    public final int mode;
    public final VodScreen owner;

    public DeferredAction8(VodScreen owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                ChapterNode node = owner.getNavigableCategory();
                if (node != null) {
                    // The menu is given a mode-1 instance of this class, so invoking that instance
                    // takes the default branch and calls goBack.
                    ChannelUiUtil.showMenu(
                            owner.requireActivity(),
                            node,
                            node.parent,
                            new DeferredAction8(owner, 1),
                            null,
                            null,
                            104);
                }
            }
            break;
            default: {
                // Does nothing once the screen is no longer added or has lost its view.
                if (!owner.isAdded() || owner.getView() == null) break;

                owner.goBack();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
