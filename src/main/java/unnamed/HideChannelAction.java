package unnamed;

/** Hides a catalogue provider from the list (SwitchAction2 kind 0 menu); the work is lost in this copy. */
public final class HideChannelAction implements Function0 {
    public final TaskHost host;
    public final ProviderCatalog.ProviderEntry entry;

    public HideChannelAction(TaskHost host, ProviderCatalog.ProviderEntry entry) {
        this.host = host;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("HideChannelAction is lost in this copy");
    }
}
