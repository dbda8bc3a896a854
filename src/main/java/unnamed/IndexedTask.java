package unnamed;

/**
 * Work on the main thread picked by kind (FileUrlInterceptor posts kind 10 with the url of a local
 * image). The kinds' bodies are lost in this copy.
 */
public final class IndexedTask implements Function0 {
    public final int kind;
    public final Object target;

    public IndexedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("IndexedTask kind " + this.kind + " is lost in this copy");
    }
}
