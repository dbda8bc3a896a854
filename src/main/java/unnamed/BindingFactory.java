package unnamed;

/**
 * Builds the remote-control binding for the app's codecs.
 */
public final class BindingFactory implements Function0 {
    public final int kind;
    public final Codecs codecs;

    public BindingFactory(int kind, Codecs codecs) {
        this.kind = kind;
        this.codecs = codecs;
    }

    @Override
    public Object invoke() {
        return new RemoteControl.Binding();
    }
}
