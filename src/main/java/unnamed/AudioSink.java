/*
 * Declares an audio output that is configured with a Format and output channel map, then given
 * ByteBuffers tagged with presentation times, and driven through play, pause, flush, end-of-stream
 * and reset calls. Its nested exceptions carry the Format in use, and the init and write failures
 * also carry a public recoverable flag that catch sites can read without parsing the message.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.audio.AuxEffectInfo;
import com.google.android.exoplayer2.PlaybackParameters;

import com.google.android.exoplayer2.Format;

import java.nio.ByteBuffer;

public interface AudioSink {

    /**
     * Thrown by configure; it keeps the offending Format so a caller can report which input could
     * not be handled, whether the cause is a message or an UnhandledAudioFormatException.
     */
    final class ConfigurationException extends Exception {

        public final Format format;

        public ConfigurationException(String message, Format format) {
            super(message);
            this.format = format;
        }

        public ConfigurationException(com.google.android.exoplayer2.audio.AudioProcessor.UnhandledAudioFormatException cause, Format format) {
            super(cause);
            this.format = format;
        }

    }

    /**
     * Raised from handleBuffer when the output track cannot be created; the raw track state,
     * sample rate, channel config and buffer size go only into the message, while format and
     * recoverable stay as fields.
     */
    final class InitializationException extends Exception {

        public final boolean recoverable;

        public final Format format;

        public InitializationException(
                int audioTrackState,
                int sampleRate,
                int channelConfig,
                int bufferSize,
                Format format,
                boolean recoverable,
                RuntimeException audioTrackException) {
            super(buildMessage(audioTrackState, sampleRate, channelConfig, bufferSize, recoverable), audioTrackException);
            this.recoverable = recoverable;
            this.format = format;
        }

        /**
         * The builder from Strings2.buildString is extended through ReportMapper.appendParts, and
         * the " (recoverable)" suffix is appended only when recoverable is true.
         */
        private static String buildMessage(int audioTrackState, int sampleRate, int channelConfig, int bufferSize, boolean recoverable) {
            StringBuilder builder = Strings2.buildString("AudioTrack init failed ", audioTrackState, " Config(", sampleRate, ", ");
            ReportMapper.appendParts(builder, channelConfig, ", ", bufferSize, ")");
            return builder.append(recoverable ? " (recoverable)" : "").toString();
        }

    }

    final class SinkException extends Exception {
        public SinkException(String message) {
            super(message);
        }
    }


    /**
     * The message is built by Errors.concatWithInt from errorCode and a fixed prefix; recoverable
     * tells callers whether the failed write may be retried.
     */
    final class WriteException extends Exception {

        public final boolean recoverable;

        public final Format format;

        public WriteException(int errorCode, Format format, boolean recoverable) {
            super(Errors.concatWithInt(errorCode, "AudioTrack write failed: "));
            this.recoverable = recoverable;
            this.format = format;
        }

    }

    void setAudioAttributes(AudioAttributes audioAttributes);

    void setAuxEffectInfo(AuxEffectInfo auxEffectInfo);

    void d();

    void j();

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    PlaybackParameters getPlaybackParameters();

    void setSkipSilenceEnabled(boolean skipSilenceEnabled);

    boolean supportsFormat(Format format);

    long getCurrentPositionUs(boolean sourceEnded);

    void configure(Format inputFormat, int[] outputChannels) throws ConfigurationException;

    void setAudioSessionId(int audioSessionId);

    void m();

    void play();

    boolean handleBuffer(ByteBuffer buffer, long presentationTimeUs, int encodedAccessUnitCount)
            throws InitializationException, WriteException;

    void flush();

    void playToEndOfStream() throws WriteException;

    boolean isEnded();

    boolean a();

    void reset();

    int getFormatSupport(Format format);

    void setListener(com.google.android.exoplayer2.audio.AudioSink.Listener listener);

    void n(float volume);

    void o();

    void pause();
}
