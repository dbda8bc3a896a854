package unnamed;

public final class ConfigApplier implements ListenerEvent {
	public final PositionInfo source_, target_;

	public ConfigApplier(PositionInfo x, PositionInfo y) {
		this.source_ = x;
		this.target_ = y;
	}

	@Override
	public final void invoke(Object builderImpl) {
		AbstractFieldElement bi = (AbstractFieldElement) builderImpl;
		bi.beginField(4);
		bi.writeField(4, this.source_, this.target_);
	}
}
