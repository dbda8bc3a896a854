package unnamed;

/** Supplies the pipeline a handler runs. */
public interface Provider3 {
    Pipeline get();
}
