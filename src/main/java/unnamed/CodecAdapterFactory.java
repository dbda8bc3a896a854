package unnamed;

/**
 * The interface of the codec factories (CodecFactory). In this copy it is known only by the merged
 * name AbstractFieldElement, which stands for several unrelated things; none of its members is
 * named by its implementers, so it declares none.
 */
public interface CodecAdapterFactory {
}
