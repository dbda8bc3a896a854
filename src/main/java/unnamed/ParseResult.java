/*
 * Immutable result of TsMuxer.parse. It holds the stream entries of the first PMT, the PID read
 * from that PMT's PCR field (stored as pmtPid), and the PES units with their timestamps filled in.
 */
package unnamed;

import java.util.ArrayList;

public final class ParseResult {
    public final ArrayList entries;
    public final int pmtPid;
    public final ArrayList pesPackets;

    public ParseResult(int pmtPid, ArrayList entries, ArrayList pesPackets) {
        this.entries = entries;
        this.pmtPid = pmtPid;
        this.pesPackets = pesPackets;
    }
}
