/*
 * Converts integer PCM audio to 32-bit float samples within ExoPlayer's audio processor chain.
 * onConfigure accepts the three-byte and four-byte integer encodings and reports encoding 4 as
 * output. For input already in encoding 4 it returns NOT_SET, so no conversion is set up.
 * queueInput then rebuilds each sample as a left-aligned int and scales it by 1/2147483647.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.audio.BaseAudioProcessor;

import java.nio.ByteBuffer;

public final class FloatPcmConverter extends BaseAudioProcessor {
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    @Override
    public final AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat audioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        int encoding = audioFormat.encoding;
        // Any other encoding is rejected with UnhandledAudioFormatException.
        if (encoding != 536870912 && encoding != 805306368 && encoding != 4) {
            throw new AudioProcessor.UnhandledAudioFormatException(audioFormat);
        }
        if (encoding != 4) {
            return new AudioProcessor.AudioFormat(audioFormat.sampleRate, audioFormat.channelCount, 4);
        }
        return AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        ByteBuffer outputBuffer;
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        int size = limit - position;
        switch (inputAudioFormat.encoding) {
            case 536870912:
                // three bytes per input sample
                outputBuffer = replaceOutputBuffer(size / 3 * 4);
                while (position < limit) {
                    // The three little-endian bytes fill the top 24 bits of an int. E.g. bytes 00
                    // 00 40 give 0x40000000 = 1073741824, and scaling by 1/2147483647 gives about
                    // 0.5.
                    int floatBits = Float.floatToIntBits((float) ((((byteBuffer.get(position + 2) & 255) << 24) | ((byteBuffer.get(position) & 255) << 8) | ((byteBuffer.get(position + 1) & 255) << 16)) * 4.656612875245797E-10d));
                    outputBuffer.putInt(floatBits == NAN_BITS ? Float.floatToIntBits(0.0f) : floatBits);
                    position += 3;
                }
                break;
            case 805306368:
                // four bytes per input sample
                outputBuffer = replaceOutputBuffer(size);
                while (position < limit) {
                    // Little-endian 32-bit int with the same scaling; e.g. 0x7FFFFFFF maps to 1.0.
                    int floatBits = Float.floatToIntBits((float) ((((byteBuffer.get(position + 3) & 255) << 24) | (byteBuffer.get(position) & 255) | ((byteBuffer.get(position + 1) & 255) << 8) | ((byteBuffer.get(position + 2) & 255) << 16)) * 4.656612875245797E-10d));
                    outputBuffer.putInt(floatBits == NAN_BITS ? Float.floatToIntBits(0.0f) : floatBits);
                    position += 4;
                }
                break;
            default:
                Errors.unreachable();
                return;
        }
        // Marks all input as consumed.
        byteBuffer.position(byteBuffer.limit());
        // Flips the filled output so it is ready to be read.
        outputBuffer.flip();
    }
}
