/*
 * Builds MPEG-TS and fragmented MP4 input by hand and pushes it through the cast server's
 * remuxers, which write to a byte sink through CastServer.CastStreamFactory's writer. The TS test
 * parses two sources and loads the muxer's stream list, queues and PCR PID directly. It then moves
 * the colliding audio PID, flushes, parses the output back, and checks streams, PTS order and
 * table CRCs. The fMP4 test fills Mp4Remuxer's inits and fragment queues, flushes, and walks the
 * written boxes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;

import studio.daldefen.ottnavigator.integration.cast.CastServer;

/**
 * The cast server joins video and an audio track that comes apart. TS: one program with our
 * PAT/PMT (valid CRC) lists the video and the moved audio PID, units go out by PTS. fMP4: one init
 * with both tracks (the audio's id moved to 2), fragments by decode time, renumbered.
 */
public class CastRemuxTest {
    /** CRC-32/MPEG-2 of a PSI section through TsMuxer's table. */
    static int crc32(byte[] data, int off, int len) {
        // MSB-first CRC that starts at all ones and has no final inversion. Running it over a
        // section that already ends in its big-endian CRC therefore gives 0.
        int crc = -1;
        for (int i = off; i < off + len; i++) {
            crc = TsMuxer.CRC_TABLE[((crc >>> 24) ^ (data[i] & 255)) & 255] ^ (crc << 8);
        }
        return crc;
    }

    /**
     * Wraps a section in one 188-byte packet: sync 0x47, payload-unit-start with the PID's top
     * bits, payload only with continuity 0, a zero pointer field, then 0xff stuffing. The
     * section's last four bytes are overwritten in place with its CRC.
     */
    static byte[] psi(int pid, byte[] section) {
        byte[] p = new byte[188];
        Arrays.fill(p, (byte) 0xff);
        p[0] = 0x47; p[1] = (byte) (0x40 | (pid >> 8)); p[2] = (byte) pid; p[3] = 0x10; p[4] = 0;
        int crc = crc32(section, 0, section.length - 4);
        section[section.length - 4] = (byte) (crc >> 24); section[section.length - 3] = (byte) (crc >> 16);
        section[section.length - 2] = (byte) (crc >> 8); section[section.length - 1] = (byte) crc;
        System.arraycopy(section, 0, p, 5, section.length);
        return p;
    }

    /** PAT (PMT on 0x20) and a PMT with one stream of that type and PID, the PCR on it. */
    static byte[] tables(int type, int pid) {
        // PAT: table 0, section length 13, one program numbered 1 whose PMT is on PID 0x20. PMT:
        // length 18, the PCR and a single stream entry of the given type both on the given PID,
        // with no descriptors. Each table ends in four CRC bytes.
        byte[] pat = {0x00, (byte) 0xb0, 13, 0, 1, (byte) 0xc1, 0, 0, 0, 1, (byte) 0xe0, 0x20, 0, 0, 0, 0};
        byte[] pmt = {0x02, (byte) 0xb0, 18, 0, 1, (byte) 0xc1, 0, 0, (byte) (0xe0 | (pid >> 8)), (byte) pid, (byte) 0xf0, 0,
                (byte) type, (byte) (0xe0 | (pid >> 8)), (byte) pid, (byte) 0xf0, 0, 0, 0, 0, 0};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(psi(0, pat), 0, 188);
        out.write(psi(0x20, pmt), 0, 188);
        return out.toByteArray();
    }

    /** A PES with a PTS in two TS packets. */
    static byte[] pes(int pid, long pts) {
        byte[] two = new byte[376];
        for (int i = 0; i < 2; i++) {
            int b = i * 188;
            two[b] = 0x47; two[b + 1] = (byte) ((i == 0 ? 0x40 : 0) | (pid >> 8)); two[b + 2] = (byte) pid; two[b + 3] = (byte) (0x10 | i);
        }
        // Stream id 0xe0, PTS-only flags and a 5-byte PTS with marker bits. For pts 1000 the bytes
        // are 0x21, 0x00, 0x01, 0x07, 0xD1.
        byte[] h = {0, 0, 1, (byte) 0xe0, 0, 0, (byte) 0x80, (byte) 0x80, 5,
                (byte) (((pts >> 29) & 0x0e) | 0x21), (byte) (pts >> 22), (byte) (((pts >> 14) & 0xfe) | 1), (byte) (pts >> 7), (byte) (((pts << 1) & 0xfe) | 1)};
        System.arraycopy(h, 0, two, 4, h.length);
        return two;
    }

    static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.write(p, 0, p.length);
        return out.toByteArray();
    }

    /** The PES timestamps at the unit starts of these PIDs, in the order the packets go out. */
    static List<Long> unitTimes(byte[] out, int... pids) {
        List<Long> times = new ArrayList<>();
        for (int b = 0; b + 188 <= out.length; b += 188) {
            // The PID is the low five bits of byte 1 plus byte 2. The PTS starts 13 bytes in,
            // after the 4-byte TS header and 9 PES header bytes, which holds for packets without
            // an adaptation field as built here.
            int pid = (out[b + 1] & 0x1f) << 8 | out[b + 2] & 0xff;
            for (int p : pids) {
                if (p == pid && (out[b + 1] & 0x40) != 0) times.add(TsMuxer.readTimestamp(b + 4 + 9, out));
            }
        }
        return times;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void tsVideoAndSeparateAudioBecomeOneProgramInPtsOrder() throws Exception {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        // the cast server's remuxer, writing through its factory's writer (ActionDispatcher5 kind 0)
        TsMuxer ts = new TsMuxer(new CastServer.CastStreamFactory(sink).getWriter());
        ParseResult video = TsMuxer.parse(cat(tables(0x1b, 0x100), pes(0x100, 1000), pes(0x100, 4000)));
        // The PID the PMT names for the PCR, 0x100, becomes the muxer's PCR PID.
        assertEquals(0x100, video.pmtPid);
        ts.pmtStreams = (List<PmtStream>) (List) video.entries;
        ts.pcrPid = video.pmtPid;
        for (Object u : video.pesPackets) ts.videoQueue.addLast(new TimedPacket(((PesEntry) u).pts, ((PesEntry) u).data));
        ParseResult audio = TsMuxer.parse(cat(tables(0x0f, 0x100), pes(0x100, 2000)));
        PmtStream audioSource = (PmtStream) audio.entries.get(0);
        // The audio source is also on PID 0x100, so it takes the next free PID, expected below to
        // be 0x101.
        ts.pendingPacket = new PmtStream(audioSource.streamType, audioSource.data, ts.findFreePid());
        byte[] moved = ((PesEntry) audio.pesPackets.get(0)).data.clone();
        // Keeps the top three flag bits of byte 1, such as payload-unit-start, while replacing the
        // PID.
        for (int b = 0; b < moved.length; b += 188) {
            moved[b + 1] = (byte) ((moved[b + 1] & 0xe0) | (ts.pendingPacket.pid >> 8));
            moved[b + 2] = (byte) ts.pendingPacket.pid;
        }
        ts.audioQueue.addLast(ts.applyPtsOffset(2000, moved));
        ts.flushQueues(true);

        byte[] out = sink.toByteArray();
        ParseResult back = TsMuxer.parse(out);
        assertEquals(2, back.entries.size());
        assertEquals(0x1b, ((PmtStream) back.entries.get(0)).streamType);
        assertEquals(0x100, ((PmtStream) back.entries.get(0)).pid);
        assertEquals(0x0f, ((PmtStream) back.entries.get(1)).streamType);
        assertEquals(0x101, ((PmtStream) back.entries.get(1)).pid);
        // Units interleave by PTS: video 1000, audio 2000, video 4000.
        assertEquals(Arrays.asList(1000L, 2000L, 4000L), unitTimes(out, 0x100, 0x101));
        // PAT and PMT carry a valid CRC: the CRC over a section with its CRC is 0
        int len = ((out[6] & 0x0f) << 8 | (out[7] & 0xff)) + 3;
        assertEquals(0, crc32(out, 5, len));
        int pmt = 188;
        // The output's PMT sits on PID 0x1000, not the source's 0x20.
        assertEquals(0x1000, (out[pmt + 1] & 0x1f) << 8 | out[pmt + 2] & 0xff);
        len = ((out[pmt + 6] & 0x0f) << 8 | (out[pmt + 7] & 0xff)) + 3;
        assertEquals(0, crc32(out, pmt + 5, len));
    }

    /**
     * ISO box: a 32-bit size that counts its 8-byte header, the four-letter type, then the
     * payload.
     */
    static byte[] box(String type, byte[]... payload) {
        byte[] body = cat(payload);
        byte[] b = new byte[8 + body.length];
        Mp4BoxUtil.writeUInt32(0, b, b.length);
        for (int i = 0; i < 4; i++) b[4 + i] = (byte) type.charAt(i);
        System.arraycopy(body, 0, b, 8, body.length);
        return b;
    }

    /**
     * Zero body of size bytes with a 32-bit id at at: offset 4 after version and flags in trex and
     * tfhd, offset 12 in tkhd.
     */
    static byte[] idField(int at, int size, int id) {
        byte[] b = new byte[size];
        Mp4BoxUtil.writeUInt32(at, b, id);
        return b;
    }

    /**
     * mvhd's 100-byte body puts next-track-id at box offset 104, which the test reads. Only the
     * video init carries an ftyp.
     */
    static byte[] init(boolean ftyp) {
        byte[] moov = box("moov", box("mvhd", new byte[100]), box("trak", box("tkhd", idField(12, 84, 1))),
                box("mvex", box("trex", idField(4, 24, 1))));
        return ftyp ? cat(box("ftyp", "iso6".getBytes()), moov) : moov;
    }

    /**
     * tfhd names track 1 and mfhd's sequence is zero; the one mdat byte shows output order.
     */
    static byte[] fragment(byte mark) {
        return cat(box("moof", box("mfhd", new byte[8]), box("traf", box("tfhd", idField(4, 8, 1)))), box("mdat", new byte[]{mark}));
    }

    @Test
    public void fmp4TracksShareOneInitAndGoOutByTime() {
        ByteArrayOutputStream sink = new ByteArrayOutputStream();
        Mp4Remuxer mp4 = new Mp4Remuxer(new CastServer.CastStreamFactory(sink).getWriter());
        mp4.videoInit = new Chunk(90000, init(true), 1);
        mp4.audioInit = new Chunk(48000, init(false), 1);
        mp4.videoFragments.addLast(new Sample(0.0, fragment((byte) 'a')));
        mp4.videoFragments.addLast(new Sample(2.0, fragment((byte) 'c')));
        mp4.audioFragments.addLast(new Sample(1.0, fragment((byte) 'b')));
        mp4.flush(true);

        byte[] out = sink.toByteArray();
        assertEquals("ftyp", Mp4BoxUtil.boxType(0, out));
        Pair<Integer, Integer> moov = Mp4BoxUtil.findBox("moov", out, 0, out.length);
        List<Long> ids = new ArrayList<>();
        // A trak's id sits at 8 + 8 + 12: the trak header, the tkhd header, then version, flags
        // and two times. Each trex is 32 bytes.
        for (int pos = moov.getFirst() + 8; pos < moov.getSecond(); pos += (int) Mp4BoxUtil.boxSize(pos, out)) {
            String type = Mp4BoxUtil.boxType(pos, out);
            if (type.equals("trak")) ids.add(Mp4BoxUtil.readUInt32(pos + 8 + 20, out));
            if (type.equals("mvhd")) assertEquals(3L, Mp4BoxUtil.readUInt32(pos + 104, out));
            if (type.equals("mvex")) {
                ids.add(Mp4BoxUtil.readUInt32(pos + 8 + 12, out));
                ids.add(Mp4BoxUtil.readUInt32(pos + 8 + 32 + 12, out));
            }
        }
        assertEquals(Arrays.asList(1L, 2L, 1L, 2L), ids);
        StringBuilder marks = new StringBuilder();
        List<Long> tracks = new ArrayList<>();
        List<Long> sequence = new ArrayList<>();
        int pos = moov.getSecond();
        while (pos < out.length) {
            int size = (int) Mp4BoxUtil.boxSize(pos, out);
            if (Mp4BoxUtil.boxType(pos, out).equals("moof")) {
                sequence.add(Mp4BoxUtil.readUInt32(pos + 8 + 12, out));
                // mfhd takes 16 bytes, then the traf header, then tfhd's header, version and
                // flags.
                tracks.add(Mp4BoxUtil.readUInt32(pos + 8 + 16 + 8 + 12, out));
            } else {
                marks.append((char) out[pos + 8]);
            }
            pos += size;
        }
        assertEquals("abc", marks.toString());
        assertEquals(Arrays.asList(1L, 2L, 1L), tracks);
        // Fragments are renumbered 1, 2, 3 although every source fragment had 0.
        assertEquals(Arrays.asList(1L, 2L, 3L), sequence);
        assertArrayEquals(new byte[]{'i', 's', 'o', '6'}, Arrays.copyOfRange(out, 8, 12));
    }
}
