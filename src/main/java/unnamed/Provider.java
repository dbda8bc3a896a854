package unnamed;

/**
 * An image decoder a decoder factory makes for a source it recognises (SignatureDecoderFactory):
 * fetchItems decodes the image, suspending until it is done.
 */
public interface Provider {
    Object fetchItems(Continuation2<? super DrawableHolder> cont);
}
