/*
 * Immutable description of an audio stream's sample rate, channel count and encoding, with the
 * frame size in bytes worked out once in the constructor.
 */
package unnamed;

public final class AudioFormat {
    public static final AudioFormat NOT_SET = new AudioFormat(-1, -1, -1);
    public final int bytesPerFrame;
    public final int channelCount;
    public final int encoding;
    public final int sampleRate;

    public AudioFormat(int sampleRate, int channelCount, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        int bytesPerFrame;
        // Frame size is computed only for encodings that Defaults accepts; any other encoding
        // leaves bytesPerFrame at -1.
        if (Defaults.isValidEncoding(encoding)) {
            bytesPerFrame = Defaults.computeBytesPerFrame(encoding, channelCount);
        } else {
            bytesPerFrame = -1;
        }

        this.bytesPerFrame = bytesPerFrame;
    }

    @Override
    public final String toString() {
        // With sampleRate 44100, channelCount 2 and encoding 2 the builder holds
        // "AudioFormat[sampleRate=44100, channelCount=2, encoding=" and the helper then adds the
        // encoding and "]"; bytesPerFrame is not printed.
        return StringBuilders.appendWithSuffix(new StringBuilder("AudioFormat[sampleRate=").append(this.sampleRate).append(", channelCount=").append(this.channelCount)
                .append(", encoding="), this.encoding, "]");
    }
}
