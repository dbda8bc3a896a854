package unnamed;

/** The project's two-argument function type. */
public interface Function22<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
