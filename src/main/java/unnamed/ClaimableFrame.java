package unnamed;

/** A pending task of a TransferController that can be claimed once (CastPlaybackTimeline calls tryClaim). */
public class ClaimableFrame<T> {
    public boolean tryClaim() {
        throw new IllegalStateException("ClaimableFrame.tryClaim is lost in this copy");
    }
}
