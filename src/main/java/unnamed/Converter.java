package unnamed;

/** Resolves the size to load an image at (the image library's size resolver): a suspending call. */
public interface Converter {

    Object convert(Continuation2 continuation);
}
