/*
 * Rearranges or drops channels of 16-bit PCM audio according to an index map. A caller sets
 * channelMap. onConfigure checks the map against the input format and reports whether any work is
 * needed. onFlush copies the map into activeChannelMap, and queueInput reads only that copy, so a
 * new map takes effect after the next flush. onReset clears both maps.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;

import com.google.android.exoplayer2.audio.AudioProcessor.AudioFormat;
import com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

public final class ChannelMappingProcessor extends BaseAudioProcessor {

    public int[] channelMap;
    public int[] activeChannelMap;

    @Override
    public final AudioFormat onConfigure(AudioFormat inputAudioFormat) throws UnhandledAudioFormatException {
        int[] outputChannels = this.channelMap;
        if (outputChannels == null) {
            return AudioFormat.NOT_SET;
        } else if (inputAudioFormat.encoding != 2) {
            throw new UnhandledAudioFormatException(inputAudioFormat);
        } else {
            // A differing channel count alone makes the processor active, so mapping stereo with
            // {0} gives mono output.
            boolean active = inputAudioFormat.channelCount != outputChannels.length;

            for (int i = 0; i < outputChannels.length; i++) {
                int channelIndex = outputChannels[i];
                // An index at or past the input channel count is rejected, for example index 2 on
                // stereo input.
                if (channelIndex >= inputAudioFormat.channelCount) {
                    throw new UnhandledAudioFormatException(inputAudioFormat);
                }

                // An identity map such as {0, 1} on stereo leaves active false, and NOT_SET lets
                // the stage be bypassed; {1, 0} swaps the channels and is active.
                active |= channelIndex != i;
            }

            return active ? new AudioFormat(inputAudioFormat.sampleRate, outputChannels.length, 2) : AudioFormat.NOT_SET;
        }
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        // This is null until the first flush after configuration, so input arriving earlier makes
        // requireNonNull throw.
        int[] channelMap = Objects.requireNonNull(this.activeChannelMap);
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // Example: four input channels give 8 bytes per frame, so 80 bytes hold 10 frames; with
        // map {2, 3} the output needs 10 * 4 = 40 bytes.
        int frameCount = (limit - position) / this.inputAudioFormat.bytesPerFrame;
        int outputSize = frameCount * this.outputAudioFormat.bytesPerFrame;
        ByteBuffer buffer = this.replaceOutputBuffer(outputSize);

        while(position < limit) {
            for (final int channelIndex : channelMap) {
                // Each sample is 2 bytes, so channel c of the current frame sits at position + 2 *
                // c, and output samples follow the map's order.
                buffer.putShort(inputBuffer.getShort(position + channelIndex * 2));
            }

            position += this.inputAudioFormat.bytesPerFrame;
        }

        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) buffer).flip();
    }

    @Override
    public final void onFlush() {
        this.activeChannelMap = this.channelMap;
    }

    @Override
    public final void onReset() {
        this.activeChannelMap = null;
        this.channelMap = null;
    }
}
