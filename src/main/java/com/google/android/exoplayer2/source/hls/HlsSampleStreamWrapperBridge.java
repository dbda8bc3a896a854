/*
 * Builds a chunk source and a sample stream wrapper once, in the constructor, and then hands every
 * period call to that wrapper, returning its results unchanged. The wrapper's callbacks come back
 * through an adapter that relays them to the period's Callback. The bridge keeps no state of its
 * own beyond the wrapper and adds no checks, so the wrapper's own rules on call order and threads
 * hold as they are.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Public door to the library's package-private HlsSampleStreamWrapper and the HlsChunkSource it
 * loads from, so that the app's own HLS media period (unnamed.TrackPeriod) can create and drive
 * them. Each method forwards to the wrapper.
 */
public class HlsSampleStreamWrapperBridge implements SequenceableLoader {

  /** What the wrapper tells its period. */
  public interface Callback {
    void onPrepared();

    void onPlaylistRefreshRequired(Uri playlistUrl);

    void onContinueLoadingRequested(SequenceableLoader source);
  }

  /**
   * Set once by the constructor and never replaced, so every forwarded call reaches the same
   * wrapper for the bridge's whole life.
   */
  final HlsSampleStreamWrapper wrapper;

  public HlsSampleStreamWrapperBridge(
      int trackType,
      final Callback callback,
      HlsExtractorFactory extractorFactory,
      HlsPlaylistTracker playlistTracker,
      Uri[] playlistUrls,
      Format[] playlistFormats,
      HlsDataSourceFactory dataSourceFactory,
      TransferListener mediaTransferListener,
      TimestampAdjusterProvider timestampAdjusterProvider,
      List<Format> muxedCaptionFormats,
      Map<String, DrmInitData> overridingDrmInitData,
      Allocator allocator,
      long positionUs,
      Format muxedAudioFormat,
      DrmSessionManager drmSessionManager,
      DrmSessionEventListener.EventDispatcher drmEventDispatcher,
      LoadErrorHandlingPolicy loadErrorHandlingPolicy,
      MediaSourceEventListener.EventDispatcher eventDispatcher,
      int metadataType) {
    // The playlist URLs, formats, data source and timestamp arguments go only into this chunk
    // source, which is then handed to the wrapper; the bridge keeps no other reference to it.
    HlsChunkSource chunkSource = new HlsChunkSource(extractorFactory, playlistTracker, playlistUrls,
        playlistFormats, dataSourceFactory, mediaTransferListener, timestampAdjusterProvider,
        muxedCaptionFormats);
    // Translates the wrapper's callbacks into the public Callback, so the period only ever
    // receives Uri values and the bridge, never the wrapper type.
    HlsSampleStreamWrapper.Callback wrapperCallback = new HlsSampleStreamWrapper.Callback() {
      @Override
      public void onPrepared() {
        callback.onPrepared();
      }

      @Override
      public void onPlaylistRefreshRequired(Uri playlistUrl) {
        callback.onPlaylistRefreshRequired(playlistUrl);
      }

      @Override
      public void onContinueLoadingRequested(HlsSampleStreamWrapper source) {
        // Passes the bridge instead of the wrapper given as source, because the period holds the
        // bridge as its SequenceableLoader and would not recognise the wrapper.
        callback.onContinueLoadingRequested(HlsSampleStreamWrapperBridge.this);
      }
    };
    // Built last because it needs both the chunk source and the adapter; positionUs is the
    // wrapper's starting position.
    wrapper = new HlsSampleStreamWrapper(trackType, wrapperCallback, chunkSource, overridingDrmInitData,
        allocator, positionUs, muxedAudioFormat, drmSessionManager, drmEventDispatcher,
        loadErrorHandlingPolicy, eventDispatcher, metadataType);
  }

  public void continuePreparing() {
    wrapper.continuePreparing();
  }

  /**
   * The optional indices are varargs, so calling with none passes an empty array.
   */
  public void prepareWithMasterPlaylistInfo(TrackGroup[] trackGroups, int primaryTrackGroupIndex,
      int... optionalTrackGroupsIndices) {
    wrapper.prepareWithMasterPlaylistInfo(trackGroups, primaryTrackGroupIndex, optionalTrackGroupsIndices);
  }

  public void maybeThrowPrepareError() throws IOException {
    wrapper.maybeThrowPrepareError();
  }

  public TrackGroupArray getTrackGroups() {
    return wrapper.getTrackGroups();
  }

  /**
   * The same arrays are handed on, so whatever the wrapper writes into streams and
   * streamResetFlags is exactly what the caller reads afterwards.
   */
  public boolean selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags,
      SampleStream[] streams, boolean[] streamResetFlags, long positionUs, boolean forceReset) {
    return wrapper.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs,
        forceReset);
  }

  public void discardBuffer(long positionUs, boolean toKeyframe) {
    wrapper.discardBuffer(positionUs, toKeyframe);
  }

  public boolean seekToUs(long positionUs, boolean forceReset) {
    return wrapper.seekToUs(positionUs, forceReset);
  }

  public void onPlaylistUpdated() {
    wrapper.onPlaylistUpdated();
  }

  public boolean onPlaylistError(Uri playlistUrl, long exclusionDurationMs) {
    return wrapper.onPlaylistError(playlistUrl, exclusionDurationMs);
  }

  public void setIsTimestampMaster(boolean isTimestampMaster) {
    wrapper.setIsTimestampMaster(isTimestampMaster);
  }

  /**
   * The field still points to the released wrapper afterwards, so any later call on the bridge
   * goes to that released wrapper.
   */
  public void release() {
    wrapper.release();
  }

  /**
   * These SequenceableLoader members are why the bridge can stand wherever the period expects a
   * loader; each returns the wrapper's answer as is.
   */
  @Override
  public long getBufferedPositionUs() {
    return wrapper.getBufferedPositionUs();
  }

  @Override
  public long getNextLoadPositionUs() {
    return wrapper.getNextLoadPositionUs();
  }

  @Override
  public boolean continueLoading(long positionUs) {
    return wrapper.continueLoading(positionUs);
  }

  @Override
  public boolean isLoading() {
    return wrapper.isLoading();
  }

  @Override
  public void reevaluateBuffer(long positionUs) {
    wrapper.reevaluateBuffer(positionUs);
  }
}
