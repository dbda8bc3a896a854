/*
 * Reads and writes MPEG-2 transport streams. The static parse finds sync, reads the PAT and the
 * first PMT, and regroups the remaining packets into PES units with timestamps; readTimestamp
 * decodes the 33-bit timestamp fields. An instance holds video and audio TimedPackets in two
 * queues and can shift audio by ptsOffset. flushQueues writes the queued packets to output in
 * timestamp order, inserting a PAT and PMT (built by buildPsiSection and writeTsPacket) when the
 * stream set changes or after every 64 output packets. Stream fields such as pmtStreams, pcrPid
 * and pendingPacket are public and assigned outside these methods.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TsMuxer {
    public static final Set<Integer> EMPTY_PID_SET = SetUtils.setOf(new Integer[]{});
    public static final int[] EMPTY_INTS = {};
    // MPEG-2 CRC-32 lookup table (polynomial 0x04C11DB7)
    public static final int[] CRC_TABLE;

    /**
     * Extra stream appended after pmtStreams in each PMT; its pid:type is also part of the stream
     * key.
     */
    public PmtStream pendingPacket;
    /**
     * Used by buildPsiSection as the 5-bit PSI version number. It is incremented mod 32 whenever
     * the stream key changes after the first write.
     */
    public int continuityCounter;
    /**
     * Counted in 188-byte packets, not bytes. It drives the 64-packet PAT/PMT repetition.
     */
    public long bytesWritten;
    /**
     * Null until resolved. Once set, it is subtracted (mod 2^33) from audio timestamps; 0 means no
     * shift.
     */
    public Long ptsOffset;
    public final ActionDispatcher5 output;
    public final ArrayDeque<TimedPacket> videoQueue;
    public final ArrayDeque<TimedPacket> audioQueue;
    public List<PmtStream> pmtStreams;
    /**
     * A value of -1 makes the PMT use the first stream's PID as the PCR PID.
     */
    public int pcrPid;
    public int pmtPid;
    /**
     * An empty key means no tables have been written yet, so the first stream set does not bump
     * the version.
     */
    public String streamKey;
    /**
     * Holds the bytesWritten value at the last PAT/PMT; -1 forces tables before the next packet.
     */
    public long lastPatTime;
    /**
     * One 4-bit continuity counter for each possible 13-bit PID.
     */
    public final int[] continuityCounters;
    public long lastPcr;
    /**
     * A value of -1 means unknown; resolvePtsOffset waits until both first and last are
     * non-negative.
     */
    public long firstTimestamp;
    public long lastTimestamp;

    static {
        // Builds an MSB-first CRC-32 table with no bit reflection, as MPEG-2 PSI sections use.
        // Entry i is the remainder of i << 24 after eight shift-and-xor steps.
        int[] table = new int[256];
        for (int i = 0; i < 256; i++) {
            int crc = (i << 24);
            for (int bit = 0; bit < 8; bit++) {
                if ((crc & 0x80000000) != 0) crc = (crc << 1) ^ 0x04C11DB7;
                else crc <<= 1;
            }
            table[i] = crc;
        }
        CRC_TABLE = table;
    }

    public TsMuxer(ActionDispatcher5 output) {
        this.output = output;
        this.videoQueue = new ArrayDeque<>();
        this.audioQueue = new ArrayDeque<>();
        this.pmtStreams = EmptyListHolder.INSTANCE;
        this.pcrPid = -1;
        this.pmtPid = -1;
        this.streamKey = "";
        this.lastPatTime = -1L;
        this.continuityCounters = new int[8192];
        this.lastPcr = -1L;
        this.firstTimestamp = -1L;
        this.lastTimestamp = -1L;
    }

    /**
     * The input must hold whole 188-byte packets, with a confirmed sync byte in the first 188
     * bytes; otherwise Errors.fail is called with "not TS". PES units are collected per PID as raw
     * TS packets, headers included, and closed when the next unit start arrives on that PID.
     */
    public static ParseResult parse(byte[] bytes) {
        int length = bytes.length;
        int offset = 0;
        findSync:
        while (true) {
            // Only the first packet length is searched. When no confirmed sync is found there, the
            // offset becomes -1.
            if (offset >= length || offset >= 188) {
                offset = -1;
                break;
            }
            // a sync byte counts only if the following packets start with one as well
            if (bytes[offset] == 71) {
                int count = 1;
                while (true) {
                    // A 0x47 (71) byte is confirmed when the bytes 188 and 376 ahead are also
                    // 0x47, or lie past the end. For example, at offset 3 in a 400-byte buffer,
                    // bytes 191 and 379 are checked.
                    if (count <= 2) {
                        int next = count * 188 + offset;
                        if (next < length) {
                            if (bytes[next] != 71) {
                                break;
                            }
                            count++;
                            continue;
                        }
                    }
                    // A whole packet must also fit from the candidate offset; otherwise the search
                    // moves to the next byte.
                    if (offset + 188 <= length) {
                        break findSync;
                    }
                    break;
                }
            }
            offset++;
        }
        if (offset >= 0) {
            HashSet pmtPids = new HashSet<>();
            ArrayList streams = new ArrayList<>();
            ArrayList pesPackets = new ArrayList<>();
            HashMap openPackets = new HashMap<>();
            int pcrPid = -1;
            while (true) {
                int packetEnd = offset + 188;
                if (packetEnd <= bytes.length) {
                    if (bytes[offset] == 71) {
                        byte header = bytes[offset + 1];
                        // The 13-bit PID comes from the low 5 bits of byte 1 and all of byte 2.
                        // Bit 0x40 of byte 1 is payload_unit_start.
                        int pid = (header & 0x1f) << 8 | bytes[offset + 2] & 0xff;
                        int unitStart;
                        if ((header & 0x40) != 0) {
                            unitStart = 1;
                        } else {
                            unitStart = 0;
                        }
                        // adaptation_field_control: 1 means the payload starts at byte 4, and 3
                        // means it starts after the adaptation field and its length byte. Values 0
                        // and 2 give no payload (-1).
                        int adaptation = bytes[offset + 3] >> 4 & 3;
                        int payloadStart;
                        if (adaptation != 1) {
                            if (adaptation != 3) {
                                payloadStart = -1;
                            } else {
                                payloadStart = offset + 5 + (bytes[offset + 4] & 0xff);
                            }
                        } else {
                            payloadStart = offset + 4;
                        }
                        // The range test keeps the payload inside the packet and also rejects a
                        // payloadStart of -1.
                        if (pid == 0 && unitStart != 0 && (payloadStart < packetEnd && offset + 4 <= payloadStart)) {
                            // PAT: collect the PMT pids
                            int section = payloadStart + 1 + (bytes[payloadStart] & 0xff);
                            // The pointer field at payloadStart skips to the section. The section
                            // needs 3 header bytes before its length can be read; program entries
                            // begin 8 bytes in.
                            if (section + 3 <= packetEnd) {
                                int sectionLength = (bytes[section + 1] & 0xf) << 8 | bytes[section + 2] & 0xff;
                                int entry = section + 8;
                                while (true) {
                                    int nextEntry = entry + 4;
                                    // Entries are 4 bytes each. The loop stops before the
                                    // section's 4-byte CRC, or at the packet end, whichever comes
                                    // first.
                                    if (nextEntry > Math.min(section + 3 + sectionLength - 4, packetEnd)) {
                                        break;
                                    }
                                    // Entries with program number 0 are skipped; the others add
                                    // their 13-bit PMT PID.
                                    if (((bytes[entry] & 0xff) << 8 | bytes[entry + 1] & 0xff) != 0) {
                                        int pidHigh = (bytes[entry + 2] & 0x1f) << 8;
                                        entry += 3;
                                        pmtPids.add(bytes[entry] & 0xff | pidHigh);
                                    }
                                    entry = nextEntry;
                                }
                            }
                        } else if (pmtPids.contains(pid) && unitStart != 0 && (payloadStart < packetEnd && offset + 4 <= payloadStart)) {
                            // PMT: only the first one is read
                            int pmtSection = payloadStart + 1 + (bytes[payloadStart] & 0xff);
                            // Only the first PMT is read, because later ones arrive with streams
                            // already non-empty. 12 header bytes must fit in the packet.
                            if (streams.isEmpty() && pmtSection + 12 <= packetEnd) {
                                int section = pmtSection;
                                int sectionEnd = Math.min(section + 3 + ((bytes[section + 1] & 0xf) << 8 | bytes[section + 2] & 0xff) - 4, packetEnd);
                                pcrPid = (bytes[section + 8] & 0x1f) << 8 | bytes[section + 9] & 0xff;
                                // Stream entries start after the 12-byte header plus
                                // program_info_length.
                                int entry = section + 12 + ((bytes[section + 10] & 0xf) << 8 | bytes[section + 11] & 0xff);
                                while (true) {
                                    int infoStart = entry + 5;
                                    if (infoStart > sectionEnd) {
                                        break;
                                    }
                                    int streamType = bytes[entry] & 0xff;
                                    int streamPid = (bytes[entry + 1] & 0x1f) << 8 | bytes[entry + 2] & 0xff;
                                    int infoLengthHigh = (bytes[entry + 3] & 0xf) << 8;
                                    int infoLength = bytes[entry + 4] & 0xff | infoLengthHigh;
                                    // The descriptor slice is clamped to the section end, but
                                    // entry advances by the unclamped length, so an oversized
                                    // length ends the loop.
                                    int infoEnd = Math.min(infoStart + infoLength, sectionEnd);
                                    ArrayChecks.checkToIndex(infoEnd, bytes.length);
                                    byte[] descriptors = Arrays.copyOfRange(bytes, infoStart, infoEnd);
                                    streams.add(new PmtStream(streamType, descriptors, streamPid));
                                    entry += infoLength + 5;
                                }
                            }
                        } else if (pid != 0 && !pmtPids.contains(pid) && pid != 8191 && (16 > pid || pid >= 32)) {
                            if (unitStart != 0) {
                                // A new unit start closes the previous open unit on the same PID
                                // into pesPackets, carrying that unit's own timestamp.
                                Pair3 previous = (Pair3) openPackets.remove(Integer.valueOf(pid));
                                if (previous != null) {
                                    long previousPts = ((Number) previous.first).longValue();
                                    byte[] payload = ((ByteArrayOutputStream) previous.second).toByteArray();
                                    pesPackets.add(new PesEntry(previousPts, payload, pid));
                                }
                                long pts;
                                if (payloadStart > 0) {
                                    int headerEnd = payloadStart + 14;
                                    // Requires the PES start code 00 00 01 and 14 header bytes.
                                    // PTS_DTS_flags 2 reads the PTS at offset 9; flags 3 reads the
                                    // second field, the DTS, at offset 14; anything else records
                                    // -1.
                                    if (headerEnd <= packetEnd && bytes[payloadStart] == 0 && bytes[payloadStart + 1] == 0 && bytes[payloadStart + 2] == 1) {
                                        int ptsDtsFlags = bytes[payloadStart + 7] >> 6 & 3;
                                        if (ptsDtsFlags == 2) {
                                            payloadStart += 9;
                                            pts = readTimestamp(payloadStart, bytes);
                                        } else if (ptsDtsFlags == 3 && headerEnd + 5 <= packetEnd) {
                                            pts = readTimestamp(headerEnd, bytes);
                                        } else {
                                            pts = -1L;
                                        }
                                    } else {
                                        pts = -1L;
                                    }
                                } else {
                                    pts = -1L;
                                }
                                Integer key = pid;
                                Long ptsValue = pts;
                                // The whole 188-byte TS packet is buffered below, not just its
                                // payload, so units can be re-emitted as TS.
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                                openPackets.put(key, new Pair3(ptsValue, buffer));
                            }
                            // Continuation packets on a PID with no open unit are dropped.
                            Pair3 open = (Pair3) openPackets.get(pid);
                            if (open != null) {
                                ByteArrayOutputStream buffer = (ByteArrayOutputStream) open.second;
                                if (buffer != null) {
                                    buffer.write(bytes, offset, 188);
                                }
                            }
                        }
                        offset = packetEnd;
                        continue;
                    }
                    // lost sync: search for the next sync byte within this packet
                    resync:
                    while (true) {
                        if (offset >= length || offset >= packetEnd) {
                            offset = -1;
                            break;
                        }
                        if (bytes[offset] == 71) {
                            int count = 1;
                            while (true) {
                                if (count <= 2) {
                                    int next = count * 188 + offset;
                                    if (next < length) {
                                        if (bytes[next] != 71) {
                                            break;
                                        }
                                        count++;
                                        continue;
                                    }
                                }
                                if (offset + 188 <= length) {
                                    break resync;
                                }
                                break;
                            }
                        }
                        offset++;
                    }
                    if (offset >= 0) {
                        continue;
                    }
                }
                // Units still open at the end are appended. They come in HashMap order, so their
                // relative order is unspecified.
                Iterator iterator = openPackets.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    int pid = ((Number) entry.getKey()).intValue();
                    Pair3 value = (Pair3) entry.getValue();
                    long pts = ((Number) value.first).longValue();
                    byte[] payload = ((ByteArrayOutputStream) value.second).toByteArray();
                    pesPackets.add(new PesEntry(pts, payload, pid));
                }
                ArrayList result = new ArrayList<>(pesPackets.size());
                HashMap lastPts = new HashMap<>();
                Iterator packets = pesPackets.iterator();
                while (packets.hasNext()) {
                    PesEntry packet = (PesEntry) packets.next();
                    int pid = packet.pid;
                    long pts = packet.pts;
                    // packets without a timestamp take the last one seen on their pid
                    if (pts < 0L) {
                        Long previous = (Long) lastPts.get(pid);
                        if (previous != null) {
                            pts = previous;
                        } else {
                            pts = 0L;
                        }
                    }
                    // For example, timestamps 900, -1, -1 on one PID become 900, 900, 900. A PID
                    // whose first unit lacks a timestamp starts at 0.
                    lastPts.put(pid, pts);
                    result.add(new PesEntry(pts, packet.data, pid));
                }
                // The PCR PID from the PMT is stored in ParseResult's pmtPid field.
                return new ParseResult(pcrPid, streams, result);
            }
        }
        Errors.fail("not TS");
        return null;
    }

    // reads a 33-bit PES timestamp
    public static long readTimestamp(int offset, byte[] bytes) {
        // Five bytes carry bits 32-30, 29-15 and 14-0, with each marker bit masked off. For
        // example, 21 00 05 BF 21 decodes to 65536 + 24448 + 16 = 90000.
        long high = (bytes[offset] & 0xeL) << 29 | (bytes[offset + 1] & 0xffL) << 22 | (bytes[offset + 2] & 0xfeL) << 14 | (bytes[offset + 3] & 0xffL) << 7;
        return (bytes[offset + 4] & 0xfeL) >> 1 | high;
    }

    /**
     * Returns the lowest PID from 257 upward not taken by a stream, the PCR PID or the PMT PID
     * 0x1000. For example, streams on 257 and 258 give 259.
     */
    public final int findFreePid() {
        Iterable<PmtStream> streams = this.pmtStreams;
        ArrayList streamPids = new ArrayList<>(IterableUtils.collectionSizeOrDefault(streams, 10));
        for (PmtStream stream : streams) {
            streamPids.add(Integer.valueOf(stream.pid));
        }
        Set pids = SetUtils.plus(SetUtils.plus(CollectionUtils.toSet(streamPids), this.pcrPid), 0x1000);
        int p = 257;
        while (pids.contains(p)) {
            p++;
        }
        return p;
    }

    /**
     * Runs only while ptsOffset is null and both timestamps are known. It stores the wrapped
     * difference last - first as the offset, or 0 when that difference is within 90000 ticks (one
     * second at 90 kHz). A non-zero offset rewrites every queued audio packet, both its timestamp
     * and the timestamps inside its bytes.
     */
    public final void resolvePtsOffset() {
        if (this.ptsOffset == null) {
            long first = this.firstTimestamp;
            if (first >= 0L) {
                long last = this.lastTimestamp;
                if (last >= 0L) {
                    // difference modulo 2^33, folded into (-2^32, 2^32]
                    long diff = (last - first) % 8589934592L;
                    if (diff > 4294967296L) {
                        diff -= 8589934592L;
                    }
                    if (diff < -4294967296L) {
                        diff += 8589934592L;
                    }
                    Long offset;
                    // For example, first 8589930000 and last 1000 fold to 5592, giving offset 0.
                    // First 0 and last 180000 give offset 180000.
                    if (Math.abs(diff) > 90000L) {
                        offset = diff;
                    } else {
                        offset = 0L;
                    }
                    this.ptsOffset = offset;
                    if (offset.longValue() != 0L) {
                        ArrayDeque<TimedPacket> queue = this.audioQueue;
                        ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(queue, 10));
                        for (TimedPacket packet : (Iterable<TimedPacket>) queue) {
                            // The mask keeps the 33-bit wrap, so 100 - 180000 becomes 2^33 -
                            // 179900.
                            long timestamp = packet.timestamp - this.ptsOffset & 0x1ffffffffL;
                            byte[] data = packet.data;
                            TsTimestampUtil.writeTimestamps(-this.ptsOffset, data, data.length);
                            list.add(new TimedPacket(timestamp, data));
                        }
                        queue.clear();
                        queue.addAll(list);
                    }
                }
            }
        }
    }

    /**
     * Returns the PID's current counter and stores the next value mod 16. For example, 15 returns
     * 15 and stores 0.
     */
    public final int nextContinuityCounter(int pid) {
        int[] counters = this.continuityCounters;
        int value = counters[pid];
        counters[pid] = value + 1 & 0xf;
        return value;
    }

    /**
     * Shifts a new packet by ptsOffset, changing its data bytes in place. The packet is left
     * unshifted while the offset is unresolved (null) or 0.
     */
    public final TimedPacket applyPtsOffset(long timestamp, byte[] data) {
        Long offset = this.ptsOffset;
        if (offset != null) {
            long value = offset;
            if (value == 0L) {
                return new TimedPacket(timestamp, data);
            }
            TsTimestampUtil.writeTimestamps(-value, data, data.length);
            return new TimedPacket(timestamp - value & 0x1ffffffffL, data);
        }
        return new TimedPacket(timestamp, data);
    }

    /**
     * Writes packets until none is ready. With both queues non-empty, the earlier timestamp goes
     * first. A lone queue is drained only when force is set or its span exceeds 900000 ticks (10 s
     * at 90 kHz); otherwise the method returns and keeps the packets.
     */
    public final void flushQueues(boolean force) throws IOException {
        while (true) {
            TimedPacket nextToWrite;
            TimedPacket nextVideo = (TimedPacket) this.videoQueue.firstOrNull();
            TimedPacket nextAudio = (TimedPacket) this.audioQueue.firstOrNull();
            if (nextVideo == null || nextAudio == null) {
                if (nextVideo == null || (!force && !(QueueSpan.span(this.videoQueue) > 900000))) {
                    if (nextAudio != null && (force || QueueSpan.span(this.audioQueue) > 900000)) {
                        // Draining audio alone pins ptsOffset to 0, so a later resolvePtsOffset
                        // cannot shift audio that has already been written.
                        if (this.ptsOffset == null) {
                            this.ptsOffset = Long.valueOf(0);
                        }
                        nextToWrite = (TimedPacket) this.audioQueue.removeFirst();
                    } else {
                        return;
                    }
                } else {
                    nextToWrite = (TimedPacket) this.videoQueue.removeFirst();
                }
            } else {
                // A tsDiff in [1, 2^32) means video is later mod 2^33, so audio goes first. For
                // example, video 1000 and audio 900 give 100, so audio is written. Equal
                // timestamps or an earlier video send video.
                long tsDiff = (nextVideo.timestamp - nextAudio.timestamp) & 8589934591L;
                nextToWrite = (1 > tsDiff || tsDiff >= 4294967296L) ? (TimedPacket) this.videoQueue.removeFirst() : (TimedPacket) this.audioQueue.removeFirst();
            }
            // When there is neither a stream list nor a pending stream, the dequeued packet is not
            // written.
            if (!this.pmtStreams.isEmpty() || this.pendingPacket != null) {
                // The stream key joins the mapped pmtStreams and the pending stream's pid and
                // type. A change bumps the PSI version (except on the first write) and forces new
                // tables.
                String streams = CollectionUtils.joinToString(this.pmtStreams, null, null, null, new MappingFunction(15), 31);
                PmtStream keyStream = this.pendingPacket;
                String key = Strings.concat(streams, "/", keyStream != null ? FormatUtils.concat(keyStream.pid, keyStream.streamType, ":") : null);
                if (!key.equals(this.streamKey)) {
                    if (this.streamKey.length() > 0) {
                        this.continuityCounter = (this.continuityCounter + 1) & 31;
                    }
                    this.streamKey = key;
                    this.lastPatTime = -1;
                }
                // Tables are repeated once 64 output packets have passed since the last PAT/PMT.
                if (this.lastPatTime < 0 || this.bytesWritten - this.lastPatTime >= 64) {
                    // program 1 (the PMT's program number, buildPsiSection) on the PMT's PID 0x1000 (written below, kept free by findFreePid)
                    writeTsPacket(0, buildPsiSection(0, new byte[]{0, 1, (byte) (224 | (4096 >> 8)), (byte) (4096 & 255)}));
                    List<PmtStream> allStreams = new ArrayList<>(this.pmtStreams);
                    PmtStream pending = this.pendingPacket;
                    if (pending != null) {
                        allStreams.add(pending);
                    }
                    // The PCR PID falls back to the first stream's PID; allStreams is non-empty
                    // here because of the check above.
                    int pid = this.pcrPid >= 0 ? this.pcrPid : ((PmtStream) CollectionUtils.first(allStreams)).pid;
                    ByteArrayOutputStream section = new ByteArrayOutputStream();
                    // PMT body: the PCR PID with its reserved bits, program_info_length 0 (bytes
                    // 0xF0 0x00), then for each stream its type, PID and ES info length followed
                    // by its descriptors.
                    section.write(224 | (pid >> 8));
                    section.write(pid & 255);
                    section.write(240);
                    section.write(0);
                    for (PmtStream stream : allStreams) {
                        int pid2 = stream.pid;
                        byte[] desc = stream.data;
                        section.write(stream.streamType);
                        section.write(224 | (pid2 >> 8));
                        section.write(pid2 & 255);
                        section.write(240 | (desc.length >> 8));
                        section.write(desc.length & 255);
                        section.write(desc);
                    }
                    // Table id 2 marks a PMT, sent on PID 0x1000.
                    writeTsPacket(4096, buildPsiSection(2, section.toByteArray()));
                    this.lastPatTime = this.bytesWritten;
                }
                byte[] bytes = nextToWrite.data;
                this.output.apply(bytes, 0, bytes.length);
                // Queued data is written unchanged, counted in whole 188-byte packets; for
                // example, 376 bytes add 2.
                this.bytesWritten += (bytes.length / 188);
            }
        }
    }

    /**
     * Builds a full PSI section: table id and 12-bit length, table_id_extension 1, version and
     * current_next byte, section numbers 0, then the data and a CRC-32. sectionLength counts the 5
     * extension bytes, the data and the 4 CRC bytes.
     */
    public final byte[] buildPsiSection(int tableId, byte[] data) {
        int sectionLength = data.length + 9;
        byte[] pkt = new byte[(data.length + 12)];
        pkt[0] = (byte) tableId;
        // 176 is 0xB0: the section syntax indicator and reserved bits, combined with the top 4
        // bits of the length.
        pkt[1] = (byte) (176 | (sectionLength >> 8));
        pkt[2] = (byte) (sectionLength & 255);
        pkt[3] = (byte) 0;
        pkt[4] = (byte) 1;
        // 193 is 0xC1: the reserved bits and current_next_indicator, with the version in bits 1 to
        // 5. For example, version 3 gives 0xC7.
        pkt[5] = (byte) (193 | (this.continuityCounter << 1));
        pkt[6] = (byte) 0;
        pkt[7] = (byte) 0;
        System.arraycopy(data, 0, pkt, 8, data.length);
        int crc = -1;
        // The CRC covers every byte before it, starting from all ones with no final xor, and is
        // stored big-endian. Recomputing it over the whole section, CRC included, yields 0.
        for (int i = 0; i < data.length + 8; i++) {
            crc = CRC_TABLE[((crc >>> 24) ^ (pkt[i] & 255)) & 255] ^ (crc << 8);
        }
        pkt[data.length + 8] = (byte) (crc >> 24);
        pkt[data.length + 9] = (byte) (crc >> 16);
        pkt[data.length + 10] = (byte) (crc >> 8);
        pkt[data.length + 11] = (byte) crc;
        return pkt;
    }

    public final void writeTsPacket(int pid, byte[] payload) {
        // Unused bytes stay 0xFF, the TS stuffing value.
        byte[] tsPacket = new byte[188];
        for (int i = 0; i < 188; i++) {
            tsPacket[i] = (byte) -1;
        }
        tsPacket[0] = 71;
        // 64 sets payload_unit_start. Byte 2, the PID's low eight bits, is always 0, so the PIDs
        // used here, 0 and 0x1000, encode exactly.
        tsPacket[1] = (byte) (64 | (pid >> 8));
        tsPacket[2] = (byte) 0;
        // 16 sets payload only, with no adaptation field; the low nibble is this PID's continuity
        // counter.
        tsPacket[3] = (byte) (16 | nextContinuityCounter(pid));
        // A pointer field of 0 starts the section at byte 5, leaving 183 bytes for it.
        tsPacket[4] = (byte) 0;
        System.arraycopy(payload, 0, tsPacket, 5, payload.length);
        this.output.apply(tsPacket, 0, 188);
        // Table packets count toward bytesWritten, so they take part in the 64-packet repetition
        // interval.
        this.bytesWritten += (long) 1;
    }
}
