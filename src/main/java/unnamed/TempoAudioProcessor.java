/*
 * Delays PCM audio by timeScale milliseconds. The processor inserts silence at the start and keeps
 * the most recent audio in a ring buffer. configure records the frame size. queueInput appends
 * input to the ring, adds silence or drops old bytes to reach the wanted delay, and releases
 * buffered audio. getOutput hands over the pending output and clears it. After queueEndOfStream,
 * getOutput drains the ring, and isEnded turns true once the ring is empty. flush clears the delay
 * state; reset also drops the format and storage.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TempoAudioProcessor implements AudioProcessor {
    /**
     * Ring buffer of pending audio: valid bytes run from bufferStart for bufferSize bytes and wrap
     * past the array end.
     */
    public byte[] buffer = new byte[0];
    public int bufferStart;
    public int bufferSize;
    /**
     * Holds the input's bytes per frame, or 0 when the rate or frame size is unusable, which turns
     * the delay off.
     */
    public int channelCount;
    public boolean inputEnded;
    public AudioFormat inputFormat;
    public ByteBuffer output;
    public ByteBuffer outputBuffer = AudioProcessor.EMPTY_BUFFER;
    /**
     * Bytes of silence emitted minus bytes dropped, which is the delay currently built into the
     * stream.
     */
    public long skippedFrames;
    public byte silenceByte;
    /**
     * Wanted delay in milliseconds. It is volatile, so a write from another thread is seen by the
     * next queueInput.
     */
    public volatile long timeScale;

    // Moves i bytes out of the ring buffer into byteBuffer
    public final void copyFromBuffer(ByteBuffer byteBuffer, int i) {
        // Copies i bytes from bufferStart, wrapping at the array end, and consumes them; i must
        // not exceed bufferSize.
        int length;
        int min = i;
        while (min > 0) {
            length = Math.min(min, this.buffer.length - this.bufferStart);
            byteBuffer.put(this.buffer, this.bufferStart, length);
            this.bufferStart = (this.bufferStart + length) % this.buffer.length;
            min -= length;
        }
        this.bufferSize -= i;
    }

    /**
     * Reuses the direct native-order buffer when it is big enough. The result becomes the pending
     * output and replaces any output not yet taken.
     */
    public final ByteBuffer replaceOutputBuffer(int i) {
        if (this.outputBuffer.capacity() < i) {
            this.outputBuffer = ByteBuffer.allocateDirect(i).order(ByteOrder.nativeOrder());
        } else {
            this.outputBuffer.clear();
        }
        this.output = this.outputBuffer;
        return this.outputBuffer;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int remaining = inputBuffer.remaining();
        if (remaining == 0) {
            return;
        }
        // Number of bytes the output should lag behind the input
        long j = 0;
        if (this.channelCount > 0) {
            // Target delay in bytes is frames in timeScale ms times bytes per frame. For example,
            // 48000 Hz, 4 bytes per frame and 10 ms give 480 frames, or 1920 bytes.
            j = (this.inputFormat.sampleRate * this.timeScale) / 1000 * this.channelCount;
        }
        if (j == 0 && this.skippedFrames == 0 && this.bufferSize == 0) {
            ByteBuffer replaceOutputBuffer = replaceOutputBuffer(remaining);
            replaceOutputBuffer.put(inputBuffer);
            replaceOutputBuffer.flip();
            return;
        }
        int i = this.bufferSize + remaining;
        // Growth adds room for five more seconds of audio, capped at Integer.MAX_VALUE, and
        // unwraps the old ring to the start of the new array.
        if (i > this.buffer.length) {
            long j2 = 5000;
            long sonicAudioProcessor$sampleCountFor$2 = j2 / 1000 * this.inputFormat.sampleRate * this.channelCount;
            long j3 = i;
            long max = Math.max(j3, j3 + sonicAudioProcessor$sampleCountFor$2);
            if (max > 2147483647L) {
                max = 2147483647;
            }
            byte[] bArr = new byte[(int) max];
            int i2 = 0;
            while (true) {
                int i3 = this.bufferSize;
                if (i2 >= i3) {
                    break;
                }
                int i4 = this.bufferStart + i2;
                byte[] bArr2 = this.buffer;
                int length = i4 % bArr2.length;
                int min = Math.min(i3 - i2, bArr2.length - length);
                System.arraycopy(this.buffer, length, bArr, i2, min);
                i2 += min;
            }
            this.buffer = bArr;
            this.bufferStart = 0;
        }
        int length2 = (this.bufferStart + this.bufferSize) % this.buffer.length;
        int i5 = remaining;
        while (i5 > 0) {
            int min2 = Math.min(i5, this.buffer.length - length2);
            inputBuffer.get(this.buffer, length2, min2);
            length2 = (length2 + min2) % this.buffer.length;
            i5 -= min2;
        }
        this.bufferSize += remaining;
        long j4 = this.skippedFrames;
        // If the wanted delay shrank, the excess is dropped from the oldest audio, at most what is
        // buffered; going from 1920 to 960 drops 960 bytes.
        if (j < j4) {
            int min3 = (int) Math.min(j4 - j, this.bufferSize);
            this.bufferStart = (this.bufferStart + min3) % this.buffer.length;
            this.bufferSize -= min3;
            this.skippedFrames -= min3;
        }
        long j5 = 0;
        long j6 = this.skippedFrames;
        // Silence is added up to this input's length. As many buffered bytes as are left of that
        // length follow, so output length matches input length. For example, 4096 bytes in with
        // 1920 to add give 1920 silence and 2176 audio, and 1920 bytes stay buffered.
        if (j > j6) {
            j5 = j - j6;
        }
        int min4 = (int) Math.min(j5, remaining);
        this.skippedFrames += min4;
        int min5 = Math.min(remaining - min4, this.bufferSize);
        int i6 = min5 + min4;
        if (i6 == 0) {
            this.output = AudioProcessor.EMPTY_BUFFER;
            return;
        }
        ByteBuffer replaceOutputBuffer2 = replaceOutputBuffer(i6);
        for (int i7 = 0; i7 < min4; i7++) {
            replaceOutputBuffer2.put(this.silenceByte);
        }
        copyFromBuffer(replaceOutputBuffer2, min5);
        replaceOutputBuffer2.flip();
    }

    @Override
    public final AudioFormat configure(AudioFormat inputAudioFormat) {
        this.inputFormat = inputAudioFormat;
        int i = inputAudioFormat.sampleRate;
        int i2 = 0;
        if (!(i <= 0)) {
            int i3 = inputAudioFormat.bytesPerFrame;
            if (!(i3 <= 0)) {
                i2 = i3;
            }
        }
        this.channelCount = i2;
        int i4 = inputAudioFormat.encoding;
        // Encoding 3 is 8-bit PCM, which is unsigned, so its silence byte is 128; other encodings
        // use 0.
        this.silenceByte = i4 == 3 ? (byte) 128 : (byte) 0;
        return inputAudioFormat;
    }

    @Override
    public final void flush() {
        this.output = AudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        this.bufferStart = 0;
        this.bufferSize = 0;
        this.skippedFrames = 0L;
    }

    @Override
    public final ByteBuffer getOutput() {
        ByteBuffer byteBuffer;
        // After end of stream, and only once earlier output has been taken, the remaining buffered
        // audio is released in one buffer.
        if (this.inputEnded && this.output == AudioProcessor.EMPTY_BUFFER) {
            int i = this.bufferSize;
            if (i > 0) {
                ByteBuffer replaceOutputBuffer = replaceOutputBuffer(i);
                copyFromBuffer(replaceOutputBuffer, this.bufferSize);
                replaceOutputBuffer.flip();
            }
        }
        byteBuffer = this.output;
        this.output = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public final boolean isEnded() {
        return this.inputEnded && this.output == AudioProcessor.EMPTY_BUFFER && this.bufferSize == 0;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
    }

    @Override
    public final void reset() {
        flush();
        this.inputFormat = AudioFormat.NOT_SET;
        this.channelCount = 0;
        this.buffer = new byte[0];
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
    }
}
