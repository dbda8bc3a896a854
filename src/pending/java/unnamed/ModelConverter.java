package unnamed;

public final class ModelConverter implements CompositeCallback {
    @Override
    public final ConvertedModel transform(ModelConfig config) {
        return new ConfiguredModel(
                config.owner,
                config.name,
                config.callback,
                config.flag
        );
    }
}
