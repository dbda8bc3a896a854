package unnamed;

/** Something that names a key length. */
public interface LengthKey {
    int getKeyLength();
}
