/*
 * Runnable that asks the list controller to find and select the stored wallpaper setting,
 * reporting any exception through Clock rather than letting it escape.
 */
package unnamed;

public final class DeferredLoader implements Runnable {
    public final DpadListController controller;

    public DeferredLoader(DpadListController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        try {
            controller.findAndSelect(SettingsDefaults2.WALLPAPER.get(), null);
        } catch (Exception e) {
            Clock.reportError(e, null);
        }
    }
}
