package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Joins the video TS of a stream with an audio track that comes apart (another TS rendition or
 * raw ADTS) into one MPEG-TS for a renderer. The caller queues the video units with their source
 * PIDs and the audio units already moved to the audio stream's own PID; interleave() orders them
 * by PTS and flush() writes them after a PAT and a PMT of this remuxer.
 */
public final class TsRemuxer {
    /** MPEG audio, AAC (ADTS, LATM), AC-3 and E-AC-3. */
    public static final Set<Integer> AUDIO_STREAM_TYPES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(0x03, 0x04, 0x0F, 0x11, 0x81, 0x87)));
    /** The sampling frequencies of the ADTS header by index. */
    public static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /** The PID of the PMT this remuxer writes. */
    public static final int PMT_PID = 0x1000;
    /** How far (in 90 kHz ticks, 5 s) video may run ahead of missing audio before it goes out alone. */
    public static final long MAX_AUDIO_WAIT = 450000L;

    /** An elementary stream of a program. */
    public static final class Stream {
        public final int streamType;
        public final byte[] descriptors;
        public final int pid;

        public Stream(int streamType, byte[] descriptors, int pid) {
            this.streamType = streamType;
            this.descriptors = descriptors;
            this.pid = pid;
        }
    }

    /** TS packets (a multiple of 188 bytes) that belong together, with their PTS or -1. */
    public static final class Packet {
        public final long pts;
        public final byte[] data;

        public Packet(long pts, byte[] data) {
            this.pts = pts;
            this.data = data;
        }
    }

    /** One PES of the source (all its TS packets) or one PCR packet, with its PID. */
    public static final class Unit {
        public final int pid;
        public final long pts;
        public final byte[] data;

        public Unit(int pid, long pts, byte[] data) {
            this.pid = pid;
            this.pts = pts;
            this.data = data;
        }
    }

    /** What parse found: the program's streams, its PCR PID (or -1) and the units in order. */
    public static final class Parsed {
        public final List<Stream> streams;
        public final int pcrPid;
        public final List<Unit> packets;

        public Parsed(List<Stream> streams, int pcrPid, List<Unit> packets) {
            this.streams = streams;
            this.pcrPid = pcrPid;
            this.packets = packets;
        }
    }

    public final StreamWriter writer;
    public final ArrayDeque<Packet> videoPackets = new ArrayDeque<>();
    public final ArrayDeque<Packet> audioPackets = new ArrayDeque<>();
    private final ArrayDeque<Packet> ready = new ArrayDeque<>();
    public List<Stream> videoStreams = Collections.emptyList();
    public Stream audioStream;
    public int audioSourcePid = -1;
    public int pcrPid = -1;
    public long firstVideoPts = -1L;
    public long firstAudioPts = -1L;
    public long nextAudioPts = -1L;
    private long lastVideoPts = -1L;
    private long lastAudioPts = -1L;
    private final Map<Integer, Integer> continuity = new HashMap<>();
    private String tablesWritten;
    private int unitsSinceTables;

    public TsRemuxer(StreamWriter writer) {
        this.writer = writer;
    }

    /** The PES PTS at the start of a TS payload, or -1. */
    private static long pesPts(byte[] d, int payload, int end) {
        if (payload + 14 > end || d[payload] != 0 || d[payload + 1] != 0 || d[payload + 2] != 1) return -1L;
        if ((d[payload + 7] & 0x80) == 0) return -1L;
        int p = payload + 9;
        return ((long) (d[p] & 0x0e) << 29) | ((d[p + 1] & 0xff) << 22) | ((d[p + 2] & 0xfe) << 14)
                | ((d[p + 3] & 0xff) << 7) | ((d[p + 4] & 0xfe) >> 1);
    }

    /** Where the payload of the TS packet at pos starts, or -1 when it has none. */
    private static int payloadStart(byte[] d, int pos) {
        int control = (d[pos + 3] >> 4) & 3;
        if ((control & 1) == 0) return -1;
        int start = pos + 4;
        if ((control & 2) != 0) start += 1 + (d[pos + 4] & 0xff);
        return start < pos + 188 ? start : -1;
    }

    /** Splits TS data into its program's streams and units; PSI and other PIDs are left out. */
    public static Parsed parse(byte[] d) {
        int pmtPid = -1;
        int pcr = -1;
        List<Stream> streams = new ArrayList<>();
        Set<Integer> esPids = new HashSet<>();
        for (int pos = 0; pos + 188 <= d.length; pos += 188) {
            if (d[pos] != 0x47 || (d[pos + 1] & 0x40) == 0) continue;
            int pid = ((d[pos + 1] & 0x1f) << 8) | (d[pos + 2] & 0xff);
            int p = payloadStart(d, pos);
            if (p < 0) continue;
            p += 1 + (d[p] & 0xff);
            if (pid == 0 && pmtPid < 0 && p + 12 <= pos + 188) {
                int sectionEnd = Math.min(pos + 188, p + 3 + (((d[p + 1] & 0x0f) << 8) | (d[p + 2] & 0xff)) - 4);
                for (int q = p + 8; q + 4 <= sectionEnd; q += 4) {
                    int program = ((d[q] & 0xff) << 8) | (d[q + 1] & 0xff);
                    if (program != 0) {
                        pmtPid = ((d[q + 2] & 0x1f) << 8) | (d[q + 3] & 0xff);
                        break;
                    }
                }
            } else if (pid == pmtPid && streams.isEmpty() && p + 12 <= pos + 188) {
                int sectionEnd = Math.min(pos + 188, p + 3 + (((d[p + 1] & 0x0f) << 8) | (d[p + 2] & 0xff)) - 4);
                pcr = ((d[p + 8] & 0x1f) << 8) | (d[p + 9] & 0xff);
                int q = p + 12 + (((d[p + 10] & 0x0f) << 8) | (d[p + 11] & 0xff));
                while (q + 5 <= sectionEnd) {
                    int type = d[q] & 0xff;
                    int esPid = ((d[q + 1] & 0x1f) << 8) | (d[q + 2] & 0xff);
                    int infoLength = ((d[q + 3] & 0x0f) << 8) | (d[q + 4] & 0xff);
                    int infoEnd = Math.min(q + 5 + infoLength, sectionEnd);
                    streams.add(new Stream(type, Arrays.copyOfRange(d, q + 5, infoEnd), esPid));
                    esPids.add(esPid);
                    q = infoEnd;
                }
            }
        }
        List<Unit> units = new ArrayList<>();
        Map<Integer, Integer> open = new HashMap<>();
        List<long[]> bounds = new ArrayList<>();
        List<ByteBuilder> bodies = new ArrayList<>();
        for (int pos = 0; pos + 188 <= d.length; pos += 188) {
            if (d[pos] != 0x47) continue;
            int pid = ((d[pos + 1] & 0x1f) << 8) | (d[pos + 2] & 0xff);
            if (esPids.contains(pid)) {
                Integer index = open.get(pid);
                if ((d[pos + 1] & 0x40) != 0 || index == null) {
                    int p = payloadStart(d, pos);
                    long pts = p >= 0 && (d[pos + 1] & 0x40) != 0 ? pesPts(d, p, pos + 188) : -1L;
                    index = bodies.size();
                    open.put(pid, index);
                    bounds.add(new long[]{pid, pts});
                    bodies.add(new ByteBuilder());
                }
                bodies.get(index).add(d, pos, 188);
            } else if (pid == pcr) {
                // A PCR of its own PID: the packet goes alone, timed by its PCR base.
                long base = -1L;
                if ((d[pos + 3] & 0x20) != 0 && (d[pos + 4] & 0xff) >= 7 && (d[pos + 5] & 0x10) != 0) {
                    base = ((long) (d[pos + 6] & 0xff) << 25) | ((d[pos + 7] & 0xff) << 17) | ((d[pos + 8] & 0xff) << 9)
                            | ((d[pos + 9] & 0xff) << 1) | ((d[pos + 10] & 0x80) >> 7);
                }
                bounds.add(new long[]{pid, base});
                ByteBuilder b = new ByteBuilder();
                b.add(d, pos, 188);
                bodies.add(b);
            }
        }
        for (int i = 0; i < bodies.size(); i++) {
            units.add(new Unit((int) bounds.get(i)[0], bounds.get(i)[1], bodies.get(i).toArray()));
        }
        return new Parsed(streams, pcr, units);
    }

    private static final class ByteBuilder {
        byte[] data = new byte[188];
        int size;

        void add(byte[] src, int off, int len) {
            if (size + len > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, size + len));
            System.arraycopy(src, off, data, size, len);
            size += len;
        }

        byte[] toArray() {
            return Arrays.copyOf(data, size);
        }
    }

    /** A PID for the audio stream that no video stream, the PCR or the PMT uses. */
    public int allocatePid() {
        Set<Integer> used = new HashSet<>();
        for (Stream s : videoStreams) used.add(s.pid);
        used.add(pcrPid);
        used.add(PMT_PID);
        int pid = 0x100;
        while (used.contains(pid)) pid++;
        return pid;
    }

    /** The next continuity counter (0 to 15) of a PID this remuxer writes. */
    public int nextContinuity(int pid) {
        Integer last = continuity.get(pid);
        int next = last == null ? 0 : (last + 1) & 0x0f;
        continuity.put(pid, next);
        return next;
    }

    public Packet packet(long pts, byte[] data) {
        return new Packet(pts, data);
    }

    /**
     * Moves the queued units that can go out, in PTS order; a unit without a PTS goes at once.
     * With only one track queued, it waits for the other while that one is behind (by less than
     * MAX_AUDIO_WAIT) and has begun; the end of the stream (flush(true)) sends the rest.
     */
    public void interleave() {
        while (true) {
            Packet video = videoPackets.peekFirst();
            Packet audio = audioPackets.peekFirst();
            if (video == null && audio == null) return;
            boolean takeVideo;
            if (video != null && audio != null) {
                takeVideo = video.pts < 0L || (audio.pts >= 0L && video.pts <= audio.pts);
            } else if (video != null) {
                if (audioStream != null && lastAudioPts >= 0L && video.pts > lastAudioPts && video.pts - lastAudioPts < MAX_AUDIO_WAIT) return;
                takeVideo = true;
            } else {
                if (!videoStreams.isEmpty() && lastVideoPts >= 0L && audio.pts > lastVideoPts && audio.pts - lastVideoPts < MAX_AUDIO_WAIT) return;
                takeVideo = false;
            }
            Packet p = takeVideo ? videoPackets.pollFirst() : audioPackets.pollFirst();
            if (p.pts >= 0L) {
                if (takeVideo) lastVideoPts = p.pts; else lastAudioPts = p.pts;
            }
            ready.addLast(p);
        }
    }

    /** Writes what interleave made ready; at the end (last) whatever is still queued goes too. */
    public void flush(boolean last) {
        interleave();
        if (last) {
            ArrayList<Packet> rest = new ArrayList<>(videoPackets);
            rest.addAll(audioPackets);
            videoPackets.clear();
            audioPackets.clear();
            rest.sort((a, b) -> Long.compare(a.pts, b.pts));
            ready.addAll(rest);
        }
        while (!ready.isEmpty()) {
            writeTablesIfNeeded();
            writer.write(ready.pollFirst().data);
        }
    }

    private void writeTablesIfNeeded() {
        StringBuilder key = new StringBuilder();
        for (Stream s : videoStreams) key.append(s.pid).append(':').append(s.streamType).append(',');
        if (audioStream != null) key.append(audioStream.pid).append(':').append(audioStream.streamType);
        String k = key.toString();
        // The tables go first, again when the streams change, and every 100 units.
        if (k.equals(tablesWritten) && ++unitsSinceTables < 100) return;
        tablesWritten = k;
        unitsSinceTables = 0;
        writer.write(section(0, new byte[]{0x00, 0x01, (byte) (0xe0 | (PMT_PID >> 8)), (byte) PMT_PID}, 0x00));
        ByteBuilder pmt = new ByteBuilder();
        int pcr = pcrPid >= 0 ? pcrPid : !videoStreams.isEmpty() ? videoStreams.get(0).pid : audioStream != null ? audioStream.pid : 0x1fff;
        pmt.add(new byte[]{(byte) (0xe0 | (pcr >> 8)), (byte) pcr, (byte) 0xf0, 0x00}, 0, 4);
        List<Stream> all = new ArrayList<>(videoStreams);
        if (audioStream != null) all.add(audioStream);
        for (Stream s : all) {
            byte[] info = s.descriptors != null ? s.descriptors : new byte[0];
            pmt.add(new byte[]{(byte) s.streamType, (byte) (0xe0 | (s.pid >> 8)), (byte) s.pid,
                    (byte) (0xf0 | (info.length >> 8)), (byte) info.length}, 0, 5);
            pmt.add(info, 0, info.length);
        }
        writer.write(section(PMT_PID, pmt.toArray(), 0x02));
    }

    /** One TS packet carrying a PSI section (PAT table 0 with id 1, PMT table 2 for program 1). */
    private byte[] section(int pid, byte[] body, int tableId) {
        int length = 5 + body.length + 4;
        byte[] s = new byte[3 + length];
        s[0] = (byte) tableId;
        s[1] = (byte) (0xb0 | (length >> 8));
        s[2] = (byte) length;
        s[3] = 0x00;
        s[4] = 0x01;
        s[5] = (byte) 0xc1;
        s[6] = 0x00;
        s[7] = 0x00;
        System.arraycopy(body, 0, s, 8, body.length);
        int crc = crc32(s, 0, s.length - 4);
        s[s.length - 4] = (byte) (crc >> 24);
        s[s.length - 3] = (byte) (crc >> 16);
        s[s.length - 2] = (byte) (crc >> 8);
        s[s.length - 1] = (byte) crc;
        byte[] packet = new byte[188];
        Arrays.fill(packet, (byte) 0xff);
        packet[0] = 0x47;
        packet[1] = (byte) (0x40 | (pid >> 8));
        packet[2] = (byte) pid;
        packet[3] = (byte) (0x10 | nextContinuity(pid));
        packet[4] = 0x00;
        System.arraycopy(s, 0, packet, 5, Math.min(s.length, 183));
        return packet;
    }

    /** CRC-32/MPEG-2 of PSI sections. */
    public static int crc32(byte[] data, int off, int len) {
        int crc = 0xffffffff;
        for (int i = off; i < off + len; i++) {
            crc ^= (data[i] & 0xff) << 24;
            for (int b = 0; b < 8; b++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04c11db7 : crc << 1;
            }
        }
        return crc;
    }
}
