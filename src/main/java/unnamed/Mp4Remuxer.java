package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

/**
 * Joins fragmented-MP4 video and audio that come apart into one fragmented MP4 for a renderer:
 * one init (the video's ftyp and moov with the audio track added), then the fragments (moof and
 * mdat) of both tracks in decode-time order, with the track ids and sequence numbers of the
 * joined file.
 */
public final class Mp4Remuxer {
    /** How long (seconds of video) the video may wait for the audio's init before it goes alone. */
    public static final double MAX_AUDIO_WAIT = 3.0;

    // A track's init segment is a Chunk of the first commit (timestamp: the track's timescale,
    // data: the init bytes, offset: its track id); a fragment (moof with its mdat) is a Sample
    // (value: its decode time in seconds, data: the bytes).

    /** Where the joined file goes: ActionDispatcher5 kind 0 writes to the cast client. */
    public final ActionDispatcher5 writer;
    public Chunk videoInit;
    public Chunk audioInit;
    public final ArrayDeque<Sample> videoFragments = new ArrayDeque<>();
    public final ArrayDeque<Sample> audioFragments = new ArrayDeque<>();
    /** The track ids in the joined file; 0 until the init is written. */
    private int videoTrack;
    private int audioTrack;
    private boolean initWritten;
    private long sequence;

    public Mp4Remuxer(ActionDispatcher5 writer) {
        this.writer = writer;
    }

    /** Writes what can go out; at the end (last) everything queued goes. */
    public void flush(boolean last) {
        if (!initWritten) {
            if (videoInit == null && audioInit == null) return;
            boolean waited = videoFragments.size() > 1
                    && videoFragments.peekLast().value - videoFragments.peekFirst().value >= MAX_AUDIO_WAIT;
            if (videoInit != null && audioInit == null && !last && !waited) return;
            writeInit();
        }
        // A track the init left out (it came too late) is not sent.
        if (videoTrack == 0) videoFragments.clear();
        if (audioTrack == 0) audioFragments.clear();
        while (true) {
            Sample video = videoInit != null && videoTrack != 0 ? videoFragments.peekFirst() : null;
            Sample audio = audioInit != null && audioTrack != 0 ? audioFragments.peekFirst() : null;
            if (video == null && audio == null) break;
            boolean takeVideo;
            if (video != null && audio != null) {
                takeVideo = video.value <= audio.value;
            } else if (!last && videoTrack != 0 && audioTrack != 0) {
                // Both tracks play: one waits for the other so the times stay in order.
                break;
            } else {
                takeVideo = video != null;
            }
            Sample f = takeVideo ? videoFragments.pollFirst() : audioFragments.pollFirst();
            byte[] renumbered = renumber(f.data, takeVideo ? videoTrack : audioTrack);
            writer.apply(renumbered, 0, renumbered.length);
        }
        if (last) {
            videoFragments.clear();
            audioFragments.clear();
        }
    }

    private void writeInit() {
        initWritten = true;
        Chunk main = videoInit != null ? videoInit : audioInit;
        Chunk other = videoInit != null ? audioInit : null;
        byte[] d = main.data;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Pair<Integer, Integer> ftyp = Mp4BoxUtil.findBox("ftyp", d, 0, d.length);
        if (ftyp != null) out.write(d, ftyp.getFirst(), ftyp.getSecond() - ftyp.getFirst());
        Pair<Integer, Integer> moov = Mp4BoxUtil.findBox("moov", d, 0, d.length);
        int mainId = main.offset;
        int otherId = other == null ? 0 : other.offset == mainId ? mainId + 1 : other.offset;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        List<byte[]> trex = new ArrayList<>();
        copyMoovChildren(d, moov, mainId, body, trex, true);
        if (other != null) {
            Pair<Integer, Integer> otherMoov = Mp4BoxUtil.findBox("moov", other.data, 0, other.data.length);
            copyMoovChildren(other.data, otherMoov, otherId, body, trex, false);
        }
        ByteArrayOutputStream mvex = new ByteArrayOutputStream();
        for (byte[] t : trex) mvex.write(t, 0, t.length);
        writeBox(body, "mvex", mvex.toByteArray());
        byte[] moovBytes = box("moov", body.toByteArray());
        // mvhd's next_track_ID follows the highest id
        Pair<Integer, Integer> mvhd = Mp4BoxUtil.findBox("mvhd", moovBytes, 8, moovBytes.length);
        if (mvhd != null) {
            int at = mvhd.getSecond() - 4;
            Mp4BoxUtil.writeUInt32(at, moovBytes, Math.max(mainId, otherId) + 1);
        }
        out.write(moovBytes, 0, moovBytes.length);
        byte[] init = out.toByteArray();
        writer.apply(init, 0, init.length);
        if (videoInit != null) {
            videoTrack = mainId;
            audioTrack = otherId;
        } else {
            audioTrack = mainId;
        }
    }

    /**
     * Copies mvhd (of the main init only) and the trak boxes with the track id set; the trex boxes
     * of mvex are kept aside with the id set too.
     */
    private static void copyMoovChildren(byte[] d, Pair<Integer, Integer> moov, int trackId, ByteArrayOutputStream body, List<byte[]> trex, boolean main) {
        if (moov == null) return;
        int pos = moov.getFirst() + 8;
        while (pos + 8 <= moov.getSecond()) {
            int size = (int) Mp4BoxUtil.boxSize(pos, d);
            if (size < 8) break;
            String type = Mp4BoxUtil.boxType(pos, d);
            byte[] child = Arrays.copyOfRange(d, pos, pos + size);
            if (type.equals("mvhd") && main) {
                body.write(child, 0, child.length);
            } else if (type.equals("trak")) {
                Pair<Integer, Integer> tkhd = Mp4BoxUtil.findBox("tkhd", child, 8, child.length);
                if (tkhd != null) {
                    Mp4BoxUtil.writeUInt32(tkhd.getFirst() + (child[tkhd.getFirst() + 8] == 1 ? 28 : 20), child, trackId);
                }
                body.write(child, 0, child.length);
            } else if (type.equals("mvex")) {
                int p = 8;
                while (p + 8 <= child.length) {
                    int s = (int) Mp4BoxUtil.boxSize(p, child);
                    if (s < 8) break;
                    if (Mp4BoxUtil.boxType(p, child).equals("trex")) {
                        byte[] t = Arrays.copyOfRange(child, p, p + s);
                        Mp4BoxUtil.writeUInt32(12, t, trackId);
                        trex.add(t);
                    }
                    p += s;
                }
            }
            pos += size;
        }
    }

    /** The fragment with its tfhd track ids set and its mfhd sequence number the next one. */
    private byte[] renumber(byte[] fragment, int trackId) {
        byte[] f = fragment.clone();
        Pair<Integer, Integer> moof = Mp4BoxUtil.findBox("moof", f, 0, f.length);
        if (moof == null) return f;
        Pair<Integer, Integer> mfhd = Mp4BoxUtil.findBox("mfhd", f, moof.getFirst() + 8, moof.getSecond());
        if (mfhd != null) Mp4BoxUtil.writeUInt32(mfhd.getFirst() + 12, f, ++sequence);
        int pos = moof.getFirst() + 8;
        while (pos + 8 <= moof.getSecond()) {
            int size = (int) Mp4BoxUtil.boxSize(pos, f);
            if (size < 8) break;
            if (Mp4BoxUtil.boxType(pos, f).equals("traf")) {
                Pair<Integer, Integer> tfhd = Mp4BoxUtil.findBox("tfhd", f, pos + 8, pos + size);
                if (tfhd != null) Mp4BoxUtil.writeUInt32(tfhd.getFirst() + 12, f, trackId);
            }
            pos += size;
        }
        return f;
    }

    private static byte[] box(String type, byte[] payload) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeBox(out, type, payload);
        return out.toByteArray();
    }

    private static void writeBox(ByteArrayOutputStream out, String type, byte[] payload) {
        byte[] header = new byte[8];
        Mp4BoxUtil.writeUInt32(0, header, payload.length + 8L);
        for (int i = 0; i < 4; i++) header[4 + i] = (byte) type.charAt(i);
        out.write(header, 0, 8);
        out.write(payload, 0, payload.length);
    }
}
