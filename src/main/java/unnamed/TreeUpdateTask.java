package unnamed;

/**
 * Lost lambda (SwitchedAction kind 4): after the saved network servers on a port are removed, the
 * catalogue tree is updated for that port. Its body is lost: it throws.
 */
public final class TreeUpdateTask implements Function0 {
    public final int port;
    public final int kind;
    public final TreeIndex tree;

    public TreeUpdateTask(int port, int kind, TreeIndex tree) {
        this.port = port;
        this.kind = kind;
        this.tree = tree;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
