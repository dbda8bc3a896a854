package unnamed;

/**
 * Rebuilds the whole attribute menu. The category picker uses it as its close action.
 */
public final class RebuildAction implements Callback0<UnitValue> {
    public final ProviderSettingsMenu menu;

    public RebuildAction(ProviderSettingsMenu menu) {
        this.menu = menu;
    }

    @Override
    public final Object invoke() {
        this.menu.buildMenu();
        return UnitValue.INSTANCE;
    }
}
