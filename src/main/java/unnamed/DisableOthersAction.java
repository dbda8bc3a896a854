package unnamed;

/** Activates a catalogue provider and disables the other accounts (SwitchAction2 kind 0 menu); the work is lost in this copy. */
public final class DisableOthersAction implements Function0 {
    public final TaskHost host;
    public final ProviderCatalog.ProviderEntry entry;

    public DisableOthersAction(TaskHost host, ProviderCatalog.ProviderEntry entry) {
        this.host = host;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("DisableOthersAction is lost in this copy");
    }
}
