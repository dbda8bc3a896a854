/*
 * Abstract base for the thumbnail service that passes null to its parent constructor.
 */
package unnamed;

public abstract class BaseScreen extends RemoteStub2 implements ThumbnailService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected BaseScreen() {
        super(null);
    }
}
