package unnamed;

/**
 * Base of the FLV tag readers: each one writes what it reads into its track output.
 */
public abstract class TagReaderBase {
    public final SampleTrackOutput output;

    public TagReaderBase(SampleTrackOutput output) {
        this.output = output;
    }
}
