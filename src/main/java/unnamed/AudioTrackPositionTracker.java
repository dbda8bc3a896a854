package unnamed;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.SystemClock;

import java.lang.reflect.Method;

/**
 * Tracks the playback head position of an {@link AudioTrack}.
 *
 * <p>Call {@link #configure(AudioTrack, boolean, int, int, int)} for each new track.
 */
public final class AudioTrackPositionTracker {

  private static final long TIME_UNSET = -9223372036854775807L;

  private static final int MAX_PLAYHEAD_OFFSET_COUNT = 10;

  public final long[] recentTimestampsUs;
  public final ChannelRequest listener;
  public boolean isPassthrough;
  public AudioTrack audioTrack;
  public int outputPcmFrameSize;
  public int bufferSize;
  public AudioTimestampPoller timestampPoller;
  public int sampleRate;
  public Method getLatencyMethod;
  public long bufferDurationUs;
  public long lastRawPositionFrames;
  public long lastUpdateTimeMs;
  public long lastLatencyFrames;
  public long playheadOffset;
  public long wrapCount;
  public int pendingWriteCount;
  public int internalState;
  public boolean hasTimestampFlag;
  public long pausedPositionUs;
  public long lastLatencyMs;
  public boolean isPaused;
  public long lastStopTimeUs;
  public boolean needsPassthroughWorkaround;
  public long lastSystemTimeUs;
  public float playbackSpeed;
  public long maxPosition;
  public long startSystemTimeUs;
  public long pauseStartTimeMs;
  public long pauseTimestampUs;
  public boolean hasPendingReset;
  public long lastPositionSampleTimeUs;
  public long lastPositionSampleValue;

  /** Creates a new audio track position tracker. */
  public AudioTrackPositionTracker(ChannelRequest listener) {
    this.listener = listener;
    if (Defaults.sdkInt >= 18) {
      try {
        getLatencyMethod = AudioTrack.class.getMethod("getLatency", (Class<?>[]) null);
      } catch (NoSuchMethodException e) {
        // There's no guarantee this method exists. Do nothing.
      }
    }
    recentTimestampsUs = new long[MAX_PLAYHEAD_OFFSET_COUNT];
  }

  /** Returns the playback head position in frames, extended beyond 32 bits. */
  public final long getPlaybackHeadPosition() {
    AudioTrack audioTrack = this.audioTrack;
    if (startSystemTimeUs != TIME_UNSET) {
      // Extrapolate the position from the time elapsed since startSystemTimeUs.
      long elapsedTimeSinceStartUs = (SystemClock.elapsedRealtime() * 1000L) - startSystemTimeUs;
      long mediaTimeSinceStartUs = (elapsedTimeSinceStartUs * sampleRate) / 1000000L;
      return Math.min(maxPosition, pausedPositionUs + mediaTimeSinceStartUs);
    }
    int playState = audioTrack.getPlayState();
    if (playState == AudioTrack.PLAYSTATE_STOPPED) {
      return 0;
    }
    long rawPlaybackHeadPosition = 0xFFFFFFFFL & audioTrack.getPlaybackHeadPosition();
    if (needsPassthroughWorkaround) {
      // A paused passthrough track may report zero; continue from the last known position.
      if (playState == AudioTrack.PLAYSTATE_PAUSED && rawPlaybackHeadPosition == 0) {
        playheadOffset = lastRawPositionFrames;
      }
      rawPlaybackHeadPosition += playheadOffset;
    }
    if (Defaults.sdkInt <= 29) {
      if (rawPlaybackHeadPosition == 0 && lastRawPositionFrames > 0 && playState == AudioTrack.PLAYSTATE_PLAYING) {
        // The head position is stuck at zero while playing: return the old position and
        // remember when this was first seen.
        if (pauseStartTimeMs == TIME_UNSET) {
          pauseStartTimeMs = SystemClock.elapsedRealtime();
        }
        return lastRawPositionFrames;
      } else {
        pauseStartTimeMs = TIME_UNSET;
      }
    }
    if (lastRawPositionFrames > rawPlaybackHeadPosition) {
      // The value must have wrapped around.
      wrapCount++;
    }
    lastRawPositionFrames = rawPlaybackHeadPosition;
    return rawPlaybackHeadPosition + (wrapCount << 32);
  }

  /** Returns whether the audio track has any pending data to play out. */
  public final boolean hasPendingData(long writtenFrames) {
    return writtenFrames > getPlaybackHeadPosition()
        || needsPassthroughWorkaround
            && audioTrack.getPlayState() == AudioTrack.PLAYSTATE_PAUSED
            && getPlaybackHeadPosition() == 0;
  }

  /**
   * Configures the position tracker for a new audio track.
   *
   * @param isPassthrough Whether the audio track is in passthrough mode.
   * @param outputEncoding The output encoding of the audio track.
   * @param outputPcmFrameSize The PCM frame size for the audio track, in bytes.
   * @param bufferSize The audio track buffer size, in bytes.
   */
  public final void configure(
      AudioTrack audioTrack,
      boolean isPassthrough,
      int outputEncoding,
      int outputPcmFrameSize,
      int bufferSize) {
    this.audioTrack = audioTrack;
    this.outputPcmFrameSize = outputPcmFrameSize;
    this.bufferSize = bufferSize;
    timestampPoller = new AudioTimestampPoller(audioTrack);
    sampleRate = audioTrack.getSampleRate();
    needsPassthroughWorkaround =
        isPassthrough
            && Defaults.sdkInt < 23
            && (outputEncoding == AudioFormat.ENCODING_AC3
                || outputEncoding == AudioFormat.ENCODING_E_AC3);
    this.isPassthrough = Defaults.isPassthroughEncoding(outputEncoding);
    bufferDurationUs =
        !this.isPassthrough
            ? (bufferSize / outputPcmFrameSize * 1000000L) / sampleRate
            : TIME_UNSET;
    lastRawPositionFrames = 0;
    wrapCount = 0;
    playheadOffset = 0;
    hasTimestampFlag = false;
    startSystemTimeUs = TIME_UNSET;
    pauseStartTimeMs = TIME_UNSET;
    lastUpdateTimeMs = 0;
    lastLatencyMs = 0;
    playbackSpeed = 1f;
  }

}
