package unnamed;

/** Something that needs a handler to run on. */
public interface NeedHandler {
}
