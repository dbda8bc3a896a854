package unnamed;

public final class ProviderSelector implements ProviderFactory2 {
    public final TaggedProvider fallback;
    public final TaggedProvider primary;

    public ProviderSelector(TaggedProvider primary, TaggedProvider fallback) {
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final DataSource2 providerFor(int sourceType) {
        TaggedProvider taggedProvider = sourceType == 4 ? this.primary : this.fallback;
        DataSource2 data2 = taggedProvider.create();
        return data2;
    }
}
