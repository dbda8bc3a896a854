/*
 * Abstract base that passes null to the RemoteStub2 constructor and adds only a zero flags
 * constant.
 */
package unnamed;

public abstract class BaseComponent extends RemoteStub2 implements ComponentContract {

    public static final int DEFAULT_FLAGS = 0;

    protected BaseComponent() {
        super(null);
    }

}
