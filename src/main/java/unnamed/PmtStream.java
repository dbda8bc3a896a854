/*
 * One elementary-stream entry of a PMT, holding its stream type, PID and descriptor bytes.
 * TsMuxer.parse creates these entries and flushQueues writes them back into the PMTs it emits.
 */
package unnamed;

public final class PmtStream {
    public final int streamType;
    public final int pid;
    public final byte[] data;

    public PmtStream(int streamType, byte[] data, int pid) {
        this.streamType = streamType;
        this.pid = pid;
        this.data = data;
    }
}
