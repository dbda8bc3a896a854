package unnamed;

/** The payload paired with each segment name in a RequestResult; its own members are lost in this copy. */
public interface SegmentPayload {
}
