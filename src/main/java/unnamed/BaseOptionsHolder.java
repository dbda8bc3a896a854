/*
 * Abstract base that passes a null name to RemoteStub2; FLAG_SINGLE_MEDIA is always 0.
 */
package unnamed;

public abstract class BaseOptionsHolder extends RemoteStub2 implements RemotePlayer {
    public static final int FLAG_SINGLE_MEDIA;

    static {
        FLAG_SINGLE_MEDIA = 0;
    }

    protected BaseOptionsHolder() {
        super(null);
    }
}
