package unnamed;

/** The parameters a new TransformState starts with (next to its view and projection matrices); none are read. */
public final class TransformData {
}
