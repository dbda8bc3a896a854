package unnamed;

/**
 * Converts obj using the given ConversionContext.
 */
public interface Transformer {
    Object transform(Object obj, ConversionContext conversionContext);
}
