/*
 * Audio processor that applies a volatile gain to 16-bit or float PCM and clamps each sample. It
 * also records each frame's channel average in a 48000-entry ring buffer. onConfigure accepts only
 * those two encodings and stores the channel count and sample rate. queueInput scales and copies
 * the samples while updating the ring under the history lock, and onFlush and onReset clear the
 * ring and its counter. Output is always the same length as the input.
 */
package unnamed;

import kotlin.Unit;

import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class TimeStretchFilter extends BaseAudioProcessor {
    public boolean floatInput;
    public long frameCounter;
    public final float[] history = new float[48000];
    public int channelCount = 1;
    public volatile int sampleRate;
    public volatile float gain = 1.0f;

    @Override
    public final AudioFormat onConfigure(AudioFormat inputAudioFormat) {
        boolean z = true;
        // Encoding 4 is float PCM and 2 is 16-bit PCM; any other encoding returns NOT_SET, which
        // leaves the processor inactive.
        this.floatInput = inputAudioFormat.encoding == 4;
        if (inputAudioFormat.encoding != 2) {
            z = this.floatInput;
        }
        if (!z) {
            this.sampleRate = 0;
            return AudioFormat.NOT_SET;
        }
        int channelCount = inputAudioFormat.channelCount;
        // A count below 1 is raised to 1, so the frame-size and averaging divisions never divide
        // by zero.
        if (channelCount < 1) {
            channelCount = 1;
        }
        this.channelCount = channelCount;
        this.sampleRate = inputAudioFormat.sampleRate;
        return inputAudioFormat;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int remaining = byteBuffer.remaining();
        if (remaining == 0) {
            return;
        }
        ByteBuffer output = replaceOutputBuffer(remaining);
        float gain = this.gain;
        int channels = this.channelCount;
        // Frames are bytes divided by bytes per frame; e.g. 4096 bytes of stereo 16-bit audio
        // gives 4096 / 4 = 1024 frames.
        int frames = remaining / ((this.floatInput ? 4 : 2) * channels);
        ByteBuffer order = byteBuffer.order(ByteOrder.nativeOrder());
        // The history array is also the lock shared with onFlush, so a flush cannot interleave
        // with the counter and ring updates.
        synchronized (this.history) {
            long counter = this.frameCounter;
            for (int frame = 0; frame < frames; frame++) {
                float sum = 0.0f;
                for (int channel = 0; channel < channels; channel++) {
                    if (this.floatInput) {
                        float coerceIn = Ranges.coerceInFloat(order.getFloat() * gain, -1.0f, 1.0f);
                        output.putFloat(coerceIn);
                        sum += coerceIn;
                    } else {
                        // After gain, shorts are clamped to the 16-bit range, e.g. 20000 at gain 2
                        // becomes 32767.
                        float coerceIn2 = Ranges.coerceInFloat(order.getShort() * gain, -32768.0f, 32767.0f);
                        output.putShort((short) coerceIn2);
                        // Dividing by 32768 normalizes 16-bit samples into the same -1 to 1 scale
                        // as float input before averaging.
                        sum = (coerceIn2 / 32768.0f) + sum;
                    }
                }
                // ring buffer of per-frame channel averages
                this.history[(int) (counter % 48000)] = sum / channels;
                // The modulo wraps the index, so after 48000 frames the oldest average is
                // overwritten.
                counter++;
            }
            // Writing the counter back carries the ring position into the next buffer.
            this.frameCounter = counter;
            Unit unit = Unit.INSTANCE;
        }
        // Bytes left over from a partial frame are copied through without gain.
        while (order.hasRemaining()) {
            output.put(order.get());
        }
        ((Buffer) output).flip();
    }

    @Override
    public final void onFlush() {
        synchronized (this.history) {
            this.frameCounter = 0L;
            float[] history = this.history;
            Arrays.fill(history, 0, history.length, 0.0f);
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final void onReset() {
        onFlush();
        // Reset also zeroes sampleRate, which stays 0 until the next configure.
        this.sampleRate = 0;
    }
}
