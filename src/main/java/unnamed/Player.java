/*
 * Declares the player surface that the program's other classes work against. It covers timeline
 * and index queries, positions and durations, ad state, playback control, repeat and shuffle
 * modes, listener registration, and track, device and command queries. It mixes ExoPlayer types
 * such as Timeline, PlaybackParameters, TrackGroupArray and the audio and video components with
 * the program's own types, for example AvailableCommands for command availability and BitmapUtils
 * as the listener type.
 */
package unnamed;

import android.os.Looper;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;

public interface Player {

  Looper getApplicationLooper();
  void addListener(final BitmapUtils eventListener);
  void removeListener(final BitmapUtils eventListener);
  Timeline getCurrentTimeline();
  int getCurrentPeriodIndex();
  int getCurrentWindowIndex();
  long getDuration();
  long getCurrentPosition();
  long getBufferedPosition();
  long getTotalBufferedDuration();
  boolean isPlayingAd();
  int getCurrentAdGroupIndex();
  int getCurrentAdIndexInAdGroup();
  long getContentPosition();
  com.google.android.exoplayer2.ExoPlayer.AudioComponent getAudioComponent();
  com.google.android.exoplayer2.ExoPlayer.VideoComponent getVideoComponent();
  boolean hasPreviousWindow();
  boolean hasNextWindow();
  int getPlaybackState();
  int getPlaybackSuppressionReason();
  boolean isLoading();
  void setPlayWhenReady(final boolean playWhenReady);
  void prepare();
  void setRepeatMode(final int repeatMode);
  void release();
  void seekTo(final int windowIndex, final long positionMs);
  int getRepeatMode();
  void seekToNext();
  void stop();
  void play();
  void pause();
  void setShuffleModeEnabled(final boolean shuffleModeEnabled);
  void setPlaybackParameters(final PlaybackParameters playbackParameters);
  PlaybackParameters getPlaybackParameters();
  CodedException getDeviceInfo();
  LayoutMetrics getCurrentTrackSelections();
  ItemArrayWrapper getTrackSelector();
  AvailableCommands getAvailableCommands();
  TrackGroupArray getCurrentTrackGroups();
  boolean isCommandAvailable(final int command);
  long getContentDuration();
  long getTotalDuration();
  boolean isPlaying();
  long getCurrentLiveOffset();

  @Deprecated
  void setPlayWhenReadyDeprecated(final boolean playWhenReady);

}
