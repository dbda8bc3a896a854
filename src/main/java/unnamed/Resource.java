package unnamed;

/** Something held that must be released when it is no longer used. */
public interface Resource {
    void release();
}
