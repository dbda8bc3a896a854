/*
 * Extends Continuation2 with reset, plus bind and create, which take an object and a KindedLambda.
 */
package unnamed;

public interface DispatchCallback extends Continuation2 {
    void reset();

    void bind(Object obj, KindedLambda lambda);

    CodecInfo create(Object obj, KindedLambda lambda);
}
