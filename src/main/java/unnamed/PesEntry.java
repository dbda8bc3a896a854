package unnamed;

/** One PES of a transport stream as TsMuxer.parse gives it: all its TS packets, their PID and the PES timestamp. */
public final class PesEntry {
    public final int pid;
    public final long pts;
    public final byte[] data;

    public PesEntry(long pts, byte[] data, int pid) {
        this.pid = pid;
        this.pts = pts;
        this.data = data;
    }
}
