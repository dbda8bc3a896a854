package unnamed;

public final class ViewHost extends BigIntegers {
    public ViewHost() {
        super(0);
    }
}
