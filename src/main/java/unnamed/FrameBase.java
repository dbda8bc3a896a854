package unnamed;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/** Key parameters of one post-quantum scheme (EncodedData): its scheme parameters and whether it is private. */
public abstract class FrameBase extends AsymmetricKeyParameter {
    public final FrameHeader parameters;

    protected FrameBase(FrameHeader parameters, boolean isPrivate) {
        super(isPrivate);
        this.parameters = parameters;
    }
}
