/*
 * Sits in front of a downstream SampleOutput, buffering each sample and undoing HLS SAMPLE-AES
 * encryption before passing bytes on. With streamType 0 the data is H.264 NAL units: consume cuts
 * out each unit once the next start code appears, decryptNalUnits decrypts it in place, and it is
 * forwarded at once. Other types are held until flushSample, where decryptPendingSamples walks
 * ADTS (type 1) or AC-3 frames. Data arriving before onSampleStart is dropped, and both
 * onSampleStart and onEnd flush the previous sample.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class SampleAesReader implements SampleOutput {
    /**
     * Copy of the ciphertext block being decrypted; after the XOR it becomes the next chaining
     * value.
     */
    public final byte[] block;
    /**
     * AES decrypt cipher created lazily in decryptBlock and reused while currentKeyBytes is the
     * same array.
     */
    public Cipher cipher;
    /**
     * Key and IV snapshot taken at onSampleStart; when null, the sample passes through
     * undecrypted.
     */
    public KeyHolder.KeyPair currentKeyInfo;
    public byte[] currentKeyBytes;
    /**
     * Count of valid bytes at the front of buffer.
     */
    public int bufferedBytes;
    /**
     * Where the next start-code search resumes; the search backs up two bytes from here.
     */
    public int scanPosition;
    /**
     * Leading bytes of the unit now at the front of buffer that were already forwarded: 4 after a
     * split, 0 after reset or a flush.
     */
    public int previousNalLength;
    /**
     * The first six bytes of an AC-3 frame, handed to Ac3Util to get the frame size.
     */
    public final byte[] bitstreamHeader;
    public boolean started;
    public long timestampUs;
    public int trackId;
    public final KeyHolder keyProvider;
    public final SampleOutput output;
    public final ParsableByteArray parsableBuffer;
    /**
     * Running CBC chaining value, reloaded from the key's IV at the start of every frame or unit.
     */
    public final byte[] iv;
    /**
     * Receives the raw AES output in decryptBlock before it is XORed with iv.
     */
    public final byte[] encryptedBlock;
    public final int streamType;

    public byte[] buffer;

    /**
     * Downstream failure caught in flushSample, which cannot throw it. consume rethrows it once; a
     * second failure before then replaces the first.
     */
    public SampleReadException pendingException;

    /**
     * Limits the decryption-failure log to the first failure of this instance; reset leaves it
     * set.
     */
    public boolean loggedFailure;


    public SampleAesReader(SampleOutput sampleOutput, KeyHolder keyProvider, int streamType) {
        this.output = sampleOutput;
        this.keyProvider = keyProvider;
        this.streamType = streamType;
        this.parsableBuffer = new ParsableByteArray();
        this.block = new byte[16];
        this.iv = new byte[16];
        this.encryptedBlock = new byte[16];
        this.bitstreamHeader = new byte[6];
        // The start buffer is 128 KiB for NAL streams and 16 KiB otherwise; consume grows it as
        // needed.
        this.buffer = new byte[streamType == 0 ? 131072 : 16384];
    }

    /**
     * Drops buffered bytes and scan state and resets downstream; the cipher, key snapshot and
     * loggedFailure survive.
     */
    @Override
    public void reset() {
        this.bufferedBytes = 0;
        this.scanPosition = 0;
        this.previousNalLength = 0;
        this.started = false;
        this.pendingException = null;
        this.output.reset();
    }

    @Override
    public void consume(ParsableByteArray parsableArray) throws SampleReadException {
        // Throw a failure saved by flushSample, clearing it first so it surfaces only once.
        if (this.pendingException != null) {
            SampleReadException pending = this.pendingException;
            this.pendingException = null;
            throw pending;
        }
        int length = parsableArray.bytesLeft();
        // Bytes outside a started sample, before the first onSampleStart or after a flush, are
        // skipped unbuffered.
        if (!this.started) {
            parsableArray.skipBytes(length);
            return;
        }
        // Grow to double the size, or to exactly what is needed if that is larger. Example:
        // capacity 16384 holding 16000, plus 1000 incoming, becomes 32768.
        if (this.bufferedBytes + length > this.buffer.length) {
            this.buffer = Arrays.copyOf(this.buffer, Math.max(this.buffer.length * 2, this.bufferedBytes + length));
        }
        parsableArray.readBytes(this.buffer, this.bufferedBytes, length);
        this.bufferedBytes += length;

        // Frame-based types stay buffered until flushSample decrypts whole frames.
        if (this.streamType != 0) {
            return;
        }

        while (true) {
            byte[] data = this.buffer;
            // Index 1 skips the start code that opens the buffer. Backing up two from scanPosition
            // catches a start code split across calls, since the loop never tests the last two
            // buffered bytes.
            int start = Math.max(scanPosition - 2, 1);

            int limit = this.bufferedBytes;
            int position = -1;

            // Look for the next 00 00 01 start code
            for (int i = start; i + 2 < limit; ++i) {
                if (data[i] == 0 && data[i + 1] == 0) {
                    if (data[i + 2] == 1) {
                        position = i;
                        break;
                    }
                } else if (data[i + 2] > 1) {
                    // Outside the zero-pair case, byte i+2 in 2..127 rules out a start code at i,
                    // i+1 or i+2, so three bytes are skipped. The comparison is signed, so bytes
                    // 0x80-0xFF do not skip.
                    i += 2;
                }
            }

            int bufferedBytes = this.bufferedBytes;
            if (position == -1) {
                this.scanPosition = bufferedBytes;
                return;
            } else if (bufferedBytes < position + 4) {
                // The next unit's first four bytes are forwarded right after the split, so wait
                // for them and rescan from this start code.
                this.scanPosition = position;
                return;
            }

            // Decrypt the finished unit in buffer[0, position); the returned length can be shorter
            // once emulation-prevention bytes are removed.
            int decrypt = this.decryptNalUnits(position);
            byte[] current = this.buffer;
            this.parsableBuffer.reset(current, decrypt);

            this.parsableBuffer.A(Math.min(this.previousNalLength, decrypt));
            this.output.consume(this.parsableBuffer);

            current = this.buffer;
            // Move the next unit, which starts at position, to the front and rescan it from zero.
            System.arraycopy(current, position, current, 0, this.bufferedBytes - position);
            this.bufferedBytes -= position;
            this.scanPosition = 0;
            // Forward that unit's start code and header byte now; previousNalLength records them
            // as sent.
            this.parsableBuffer.reset(buffer, 4);
            this.output.consume(this.parsableBuffer);
            this.previousNalLength = 4;
        }

    }

    @Override
    public void onFormat(BouncyCastleHolder format, IdSequence drmInitData) {
        this.output.onFormat(format, drmInitData);
    }

    /**
     * Closes the sample through flushSample, which also calls onEnd downstream.
     */
    @Override
    public void onEnd() {
        this.flushSample();
    }

    @Override
    public void onSampleStart(int trackId, long timeUs) {
        // Flush first, so the previous sample is decrypted with the key it started with, before
        // currentKeyInfo is replaced.
        this.flushSample();
        this.timestampUs = timeUs;
        this.trackId = trackId;
        this.currentKeyInfo = keyProvider.data;
        this.started = true;
        // NAL units are forwarded as they are cut, so the downstream sample must open now;
        // frame-based types open it in flushSample.
        if (this.streamType == 0) {
            this.output.onSampleStart(trackId, timeUs);
        }

    }

    /**
     * Decrypts the 16 bytes at data[offset] in place, CBC-chained through iv. Callers load iv
     * before the first block of each frame or unit and need 16 bytes from offset.
     */
    public void decryptBlock(KeyHolder.KeyPair keyInfo, byte[] data, int offset) throws GeneralSecurityException {
        // Keys are compared by array identity, so a new array with equal bytes still builds a new
        // cipher.
        if (this.cipher == null || this.currentKeyBytes != keyInfo.keyBytes) {
            Cipher newCipher = Cipher.getInstance("AES/ECB/NoPadding");
            // Mode 2 is Cipher.DECRYPT_MODE. Single-block ECB plus the XOR and chaining below
            // performs CBC decryption by hand.
            newCipher.init(2, new SecretKeySpec(keyInfo.keyBytes, "AES"));
            this.cipher = newCipher;
            this.currentKeyBytes = keyInfo.keyBytes;
        }

        // The ciphertext is saved because data is overwritten in place and the ciphertext becomes
        // the next IV.
        System.arraycopy(data, offset, this.block, 0, 16);
        this.cipher.doFinal(this.block, 0, 16, this.encryptedBlock, 0);

        for (int i = 0; i < 16; i++) {
            data[offset + i] = (byte) (this.encryptedBlock[i] ^ this.iv[i]);
        }

        System.arraycopy(this.block, 0, this.iv, 0, 16);
    }

    /**
     * Walks whole audio frames from the buffer start, decrypting each in place, and returns how
     * many leading bytes are ready to forward. A bad sync word or impossible size returns
     * bufferedBytes, passing the rest on unchanged. A partial last frame or a tail shorter than
     * minFrameSize stops at its start, so flushSample keeps it.
     */
    public int decryptPendingSamples(KeyHolder.KeyPair keyInfo) throws GeneralSecurityException {
        int result = 0;
        byte[] data = this.buffer;
        // Header bytes read before trusting a frame: 7 for ADTS, 6 for AC-3.
        int minFrameSize = this.streamType == 1 ? 7 : 6;

        while (this.bufferedBytes - result >= minFrameSize) {
            int dataStart;
            int frameSize;
            int bufferedBytes;
            if (this.streamType == 1) {
                // ADTS sync needs 0xFF, then a second byte whose high nibble is 0xF.
                if ((data[result] & 255) != 255) {
                    return this.bufferedBytes;
                }

                if ((data[result + 1] & 240) != 240) {
                    return this.bufferedBytes;
                }

                // Low bit set in the second byte means no CRC and a 7-byte header, else 9. The
                // first 16 bytes after the header stay clear; example: 0xF1 gives header 7,
                // dataStart 23.
                int crcCheckSize = (data[result + 1] & 1) != 0 ? 7 : 9;
                dataStart = 16 + crcCheckSize;
                // 13-bit ADTS frame length spread over bytes 3 to 5, header included.
                frameSize = (((data[result + 4] & 255) << 3) | ((data[result + 3] & 3) << 11)) | ((data[result + 5] & 255) >> 5);
            } else {
                // AC-3 sync word 0x0B77; here the first 16 bytes of the frame stay clear.
                if (data[result] != 11 || data[result + 1] != 119) {
                    return this.bufferedBytes;
                }

                System.arraycopy(data, result, this.bitstreamHeader, 0, 6);
                frameSize = Ac3Util.c(this.bitstreamHeader);
                dataStart = 16;
            }

            bufferedBytes = this.bufferedBytes;
            // A length shorter than the header cannot be walked further, so everything left passes
            // on as it is.
            if (frameSize < minFrameSize) {
                return bufferedBytes;
            }

            // Incomplete frame: stop before it and keep it for later.
            if (result + frameSize > bufferedBytes) {
                return result;
            }

            System.arraycopy(keyInfo.ivBytes, 0, this.iv, 0, 16);

            // Only whole 16-byte blocks are decrypted, and a shorter tail stays clear. Example:
            // frameSize 100 with dataStart 23 decrypts blocks at 23, 39, 55 and 71, leaving bytes
            // 87-99 as they are.
            for (int offset = result + dataStart; result + frameSize - offset >= 16; offset += 16) {
                this.decryptBlock(keyInfo, data, offset);
            }

            result += frameSize;
        }

        return result;
    }

    /**
     * Decrypts one unit in buffer[0, length) in place and returns its new length. Only units with
     * a key present, a leading 00 00 01, type 1 or 5 and more than 48 bytes from the header byte
     * on are touched; anything else returns length unchanged.
     */
    public int decryptNalUnits(int length) {
        byte[] buffer = this.buffer;
        KeyHolder.KeyPair keyInfo = this.currentKeyInfo;


        if (keyInfo != null && length >= 4 && buffer[0] == 0 && buffer[1] == 0 && buffer[2] == 1) {

            int endPosition;
            // Trailing zero bytes are set aside here and reattached after the compacted unit.
            for (endPosition = length; endPosition > 3 && buffer[endPosition - 1] == 0; --endPosition) {
                // Empty loop to trim trailing zeros
            }

            // Low five bits of the byte after the start code give the unit type; only 1 and 5
            // (slice units) are decrypted.
            int nalType = buffer[3] & 31;
            if (nalType == 1 || nalType == 5) {
                int payloadLength = endPosition - 3; // Length of remaining data
                if (payloadLength <= 48) {
                    return length;
                }

                int nalHeaderSize = 3;
                int zeroCount = 0;

                int decryptIndex;
                // Compacts the unit in place, dropping each 0x03 that follows two kept zeros
                // (emulation prevention). nalHeaderSize is the write position and ends as the
                // unescaped end.
                for (decryptIndex = 3; decryptIndex < endPosition; ++decryptIndex) {
                    byte currentByte = buffer[decryptIndex];

                    if (zeroCount < 2 || currentByte != 3) {
                        int next = nalHeaderSize + 1;
                        buffer[nalHeaderSize] = currentByte;
                        nalHeaderSize = next;

                        if (currentByte == 0) {
                            ++zeroCount;
                        } else {
                            zeroCount = 0;
                        }
                    } else {
                        zeroCount = 0;
                    }
                }

                try {
                    System.arraycopy(keyInfo.ivBytes, 0, this.iv, 0, 16);

                    // Decryption starts at 35, leaving 32 bytes from the header byte clear. Then
                    // one 16-byte block is decrypted and up to 144 skipped, but only while more
                    // than 16 bytes remain. Example with end 200: decrypt 35-50, jump to 195,
                    // leave 195-199.
                    for (int blockOffset = 35; blockOffset < nalHeaderSize; blockOffset += Math.min(16 * 9, nalHeaderSize - blockOffset)) {
                        if (nalHeaderSize - blockOffset > 16) {
                            this.decryptBlock(keyInfo, buffer, blockOffset);
                            blockOffset += 16;
                        }
                    }
                } catch (GeneralSecurityException exception) {
                    // On failure the unit is still compacted and returned, possibly only partly
                    // decrypted.
                    if (!this.loggedFailure) {
                        this.loggedFailure = true;
                        CodeValidator.logException(exception, "SampleAesReader", "SAMPLE-AES decryption failed, the stream goes on as it is");
                    }
                }

                // decryptIndex is reused as the trailing-zero count, moved to follow the compacted
                // data. Example: length 100 with two zeros and one dropped 0x03 gives end 98,
                // nalHeaderSize 97 and a result of 99.
                decryptIndex = length - endPosition;
                if (endPosition != nalHeaderSize && decryptIndex > 0) {
                    System.arraycopy(buffer, endPosition, buffer, nalHeaderSize, decryptIndex);
                }

                nalHeaderSize += decryptIndex;

                return nalHeaderSize;
            }
        }

        return length;
    }

    /**
     * Finishes the current sample once, forwarding what is buffered and closing it downstream;
     * repeat calls do nothing until the next onSampleStart.
     */
    public void flushSample() {
        if (!this.started) {
            return;
        }

        this.started = false;
        int pending = this.bufferedBytes;
        SampleOutput out = this.output;
        ParsableByteArray sampleData = this.parsableBuffer;
        int consumed;
        // The last unit has no following start code, so it is decrypted over all pending bytes
        // here.
        if (this.streamType == 0) {
            consumed = this.decryptNalUnits(pending);
            sampleData.reset(this.buffer, consumed);
            sampleData.A(Math.min(this.previousNalLength, consumed));
            this.bufferedBytes = 0;
            this.scanPosition = 0;
            this.previousNalLength = 0;
            if (sampleData.bytesLeft() > 0) {

                // Exceptions cannot leave this method, so they are kept for the next consume to
                // throw.
                try {
                    out.consume(sampleData);
                } catch (SampleReadException e) {
                    this.pendingException = e;
                }
            }

            out.onEnd();
            return;
        }

        // Without a key, or after a decryption failure, all buffered bytes pass on as they are.
        KeyHolder.KeyPair currentKeyInfo = this.currentKeyInfo;
        if (currentKeyInfo != null) {

            try {
                consumed = this.decryptPendingSamples(currentKeyInfo);
            } catch (GeneralSecurityException e) {

                if (!this.loggedFailure) {
                    this.loggedFailure = true;
                    CodeValidator.logException(e, "SampleAesReader", "SAMPLE-AES decryption failed, the stream goes on as it is");
                }

                consumed = pending;
            }
        } else {
            consumed = pending;
        }

        pending -= consumed;
        long timeUs = this.timestampUs;
        int trackId = this.trackId;
        // Frame-based types open the downstream sample only now, with the time and track saved at
        // onSampleStart.
        out.onSampleStart(trackId, timeUs);
        sampleData.reset(this.buffer, consumed);
        if (sampleData.bytesLeft() > 0) {

            try {
                out.consume(sampleData);
            } catch (SampleReadException e) {
                this.pendingException = e;
            }
        }

        out.onEnd();
        // Bytes of an incomplete last frame move to the front and stay buffered; the next sample's
        // data is appended after them.
        if (pending > 0) {
            byte[] buffer = this.buffer;
            System.arraycopy(buffer, consumed, buffer, 0, pending);
        }

        this.bufferedBytes = pending;
    }
}
