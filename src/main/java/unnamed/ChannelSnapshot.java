package unnamed;

/**
 * The programme the player last found on the channel (null: none) and how many checks in a row
 * found it unchanged since.
 */
public final class ChannelSnapshot {
    public final EpgProgram channel;
    public int count;

    public ChannelSnapshot(EpgProgram channel) {
        this.channel = channel;
    }
}
