/*
 * Abstract base that passes null to its RemoteStub2 parent and sets a default flags constant to
 * zero.
 */
package unnamed;

public abstract class BaseSettings extends RemoteStub2 implements RemoteSessionInterface {
    protected BaseSettings() {
        super(null);
    }

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
