/*
 * Implements an HLS MediaPeriod on top of StreamWrapper instances. prepare reads the master
 * playlist and builds wrappers in a fixed order: one for the chosen variants, one per audio group,
 * then one per subtitle rendition. Each wrapper counts toward pendingPrepareCount, and
 * maybeFinishPrepare concatenates their track groups once the count reaches zero. selectTracks
 * routes each selection to the wrapper that owns its group, rebuilds the enabled wrappers and the
 * composite loader, and picks the timestamp master. Buffering and loading queries go to that
 * composite loader, and playlist events fan out to every wrapper.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.source.CompositeSequenceableLoader;
import com.google.android.exoplayer2.source.MediaPeriod;

import android.net.Uri;
import android.os.Handler;
import android.util.SparseArray;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.TimestampAdjusterProvider;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class TrackPeriod implements MediaPeriod, WrapperCallback, HlsPlaylistTracker.PlaylistEventListener {

  /**
   * Holds the HLS extractor factory that is handed to each wrapper.
   */
  public final HlsExtractorFactory          dataSourceFactory;
  public final HlsDataSourceFactory        chunkExtractorFactory;
  /**
   * Holds the transfer listener passed to the constructor, and is forwarded to wrappers in that
   * slot.
   */
  public final TransferListener allocator;
  /**
   * Holds the Allocator passed to the constructor.
   */
  public final Allocator      sampleQueueFactory;
  public final com.google.android.exoplayer2.drm.DrmSessionManager                  drmSessionManager;
  public final DrmSessionEventListener.EventDispatcher               drmEventDispatcher;
  public final LoadErrorHandlingPolicy           loadErrorHandlingPolicy;
  public final MediaSourceEventListener.EventDispatcher               eventDispatcher;
  public final int                                    minLoadableRetryCount;
  /**
   * Maps each stream handed out, by identity, to the index of the wrapper that produced it;
   * selectTracks rebuilds it.
   */
  public final IdentityHashMap<SampleStream, Integer> sampleStreamIndices;
  /**
   * One timestamp adjuster provider shared by all wrappers; it is reset when the timestamp master
   * changes or when a seek requires it.
   */
  public final TimestampAdjusterProvider                       sparseCache;

  public final CompositeSequenceableLoaderFactory compositeLoaderFactory;
  public final HlsPlaylistTracker                      playlistTracker;

  /**
   * Set in prepare; onPlaylistChanged, onPlaylistError and maybeFinishPrepare use it, so they rely
   * on prepare having run.
   */
  public MediaPeriod.Callback                          callback;
  /**
   * Number of wrappers that have not finished preparing; maybeFinishPrepare counts it down.
   */
  public int                                      pendingPrepareCount;
  /**
   * Count of the variant and audio wrappers created before the subtitle ones; only these may be
   * timestamp masters after the first enabled wrapper.
   */
  public int                                      primaryGroupCount;
  public StreamWrapper[]               sampleStreamWrappers;
  public StreamWrapper[]               enabledSampleStreamWrappers;
  /**
   * Null until every wrapper has prepared; continueLoading treats null as still preparing.
   */
  public TrackGroupArray           trackGroups;
  /**
   * Starts empty and is replaced after each track selection with the enabled wrappers.
   */
  public CompositeSequenceableLoader compositeLoader;



  public TrackPeriod(
      HlsExtractorFactory dataSourceFactory,
      HlsPlaylistTracker playlistTracker,
      HlsDataSourceFactory chunkExtractorFactory,
      TransferListener mediaTransferListener,
      com.google.android.exoplayer2.drm.DrmSessionManager drmSessionManager,
      DrmSessionEventListener.EventDispatcher drmEventDispatcher,
      LoadErrorHandlingPolicy loadErrorHandlingPolicy,
      MediaSourceEventListener.EventDispatcher eventDispatcher,
      Allocator allocator,
      CompositeSequenceableLoaderFactory compositeLoaderFactory,
      int minLoadableRetryCount) {

    this.dataSourceFactory        = dataSourceFactory;
    this.playlistTracker          = playlistTracker;
    this.chunkExtractorFactory    = chunkExtractorFactory;
    this.allocator                = mediaTransferListener;
    this.drmSessionManager        = drmSessionManager;
    this.drmEventDispatcher       = drmEventDispatcher;
    this.loadErrorHandlingPolicy  = loadErrorHandlingPolicy;
    this.eventDispatcher          = eventDispatcher;
    this.sampleQueueFactory       = allocator;
    this.minLoadableRetryCount    = minLoadableRetryCount;
    this.compositeLoaderFactory   = compositeLoaderFactory;

    // getClass serves only as a null check on the factory.
    compositeLoaderFactory.getClass();
    // An empty composite loader lets buffered-position and loading queries work before any track
    // selection.
    compositeLoader               = new CompositeSequenceableLoader(new SequenceableLoader[0]);
    sampleStreamIndices           = new IdentityHashMap<>();
    sparseCache                   = new TimestampAdjusterProvider();
    sampleStreamWrappers          = new StreamWrapper[0];
    enabledSampleStreamWrappers   = new StreamWrapper[0];
  }



  /** Starts preparation of this {@link MediaPeriod}.
  * @param callback Callback notified once all wrappers are prepared.  */
  @Override
  public final void prepare(
    final MediaPeriod.Callback callback,
    final long                          posUs)
  {
    this.callback = callback;
    // Registering lets playlist change and error events reach this period.
    playlistTracker.addListener(this);

    HlsMasterPlaylist                        manifest       = playlistTracker.getMasterPlaylist();
    // prepare needs the tracker to already hold a master playlist; a null one fails here.
    manifest.getClass();
    // This list holds the audio renditions; audioRenditionRefs below holds the subtitle
    // renditions.
    List<HlsMasterPlaylist.Rendition>         mediaPlaylistUrafs  = manifest.audios;
    List<HlsMasterPlaylist.Variant>     variantRefs         = manifest.variants;
    // Both branches give an empty map, so wrappers get no overriding DRM init data.
    Map<String, DrmInitData>    drmInitDataByFormat = (variantRefs.isEmpty()) ? Collections.emptyMap()
        : Collections.emptyMap();
    List<HlsMasterPlaylist.Rendition> audioRenditionRefs  = manifest.subtitles;
    pendingPrepareCount         = 0;
    List<StreamWrapper>     wrapperArrayList    = new ArrayList<>();
    ArrayList<int[]>                trackGroupArrayList = new ArrayList<int[]>();

    int[] variantTrackGroupingIndices;

    // A master playlist without variants creates no main wrapper, so the first wrapper is then an
    // audio or subtitle one.
    if (!variantRefs.isEmpty()) {

      // 2: has video codecs, 1: audio codecs only, -1: neither
      int[] variantTrackIndices = new int[variantRefs.size()];

      int videoCount = 0, audioCount = 0, allCount = variantTrackIndices.length;
      for (int i = 0; i < allCount; i++) {
        Format variantFormat  = variantRefs.get(i).format;
        String codecs         = variantFormat.codecs;
        int s = variantFormat.height;
        // A positive height marks a variant as video even when its codecs string names no video
        // codec.
        if (s > 0 || Defaults.codecsOfType(2, codecs) != null) {
          variantTrackIndices[i] = 2;
          videoCount++; }
        else if (Defaults.codecsOfType(1, codecs) != null) {
          variantTrackIndices[i] = 1;
          audioCount++; }
        else {
          variantTrackIndices[i] = -1; }}

      boolean useVideoVariantsOnly, excludeAudioOnlyVariants;
      // Example: classes [2,1,-1] keep only variant 0; [1,-1,-1] drops the audio-only variant and
      // keeps variants 1 and 2; [1,1] keeps both, since all of them are audio-only.
      if (videoCount > 0) {
        useVideoVariantsOnly = true; excludeAudioOnlyVariants = false;
        allCount = videoCount; }
      else if (audioCount < allCount) {
        useVideoVariantsOnly = false; excludeAudioOnlyVariants = true;
        allCount = allCount - audioCount; }
      else {
        useVideoVariantsOnly = false; excludeAudioOnlyVariants = false; }

      Uri[] videoVariantUris = new Uri[allCount];
      Format[] videoVariantFormats = new Format[allCount];
      variantTrackGroupingIndices = new int[allCount];
      // allCount is reused from here on as the fill position in the arrays sized above.
      allCount                = 0;
      int vi;
      for (vi = 0; vi < variantRefs.size(); vi++) {
        if ((!useVideoVariantsOnly || variantTrackIndices[vi] == 2)
            && (!excludeAudioOnlyVariants || variantTrackIndices[vi] != 1)) {
          HlsMasterPlaylist.Variant variantRef  = variantRefs.get(vi);
          videoVariantUris[allCount] = variantRef.url;
          videoVariantFormats[allCount] = variantRef.format;
          // Records, for each kept variant, its position in the master variant list.
          variantTrackGroupingIndices[allCount++] = vi; }}

      // There is always at least one kept variant here, because each branch above leaves allCount
      // at 1 or more when variants exist.
      String videoCodecs    = videoVariantFormats[0].codecs; // Codec list
      int videoTrackCount   = Defaults.countCodecsOfType(2, videoCodecs);
      int audioTrackCount   = Defaults.countCodecsOfType(1, videoCodecs);
      if (audioTrackCount <= 1 && videoTrackCount <= 1) {
        int codecCount = videoTrackCount + audioTrackCount;
      }
      // Track type 1 is used only when not filtering to video and the first kept variant's codecs
      // list audio; otherwise 0. Muxed audio and caption formats come from the manifest.
      wrapperArrayList.add(createWrapper(
          (!useVideoVariantsOnly && audioTrackCount > 0) ? 1 : 0,
          videoVariantUris, videoVariantFormats, manifest.muxedAudioFormat, manifest.muxedCaptionFormats, drmInitDataByFormat, posUs));
      trackGroupArrayList.add(variantTrackGroupingIndices);

      }

    List<Format> audioTrackGroups = new ArrayList<Format>(mediaPlaylistUrafs.size());
    List<Integer> audioTrackIds = new ArrayList<Integer>(mediaPlaylistUrafs.size());
    List<Uri> audioUris = new ArrayList<Uri>(mediaPlaylistUrafs.size());

    HashSet<String> audioGroupIds = new HashSet<String>();
    for (int audioRendIx = 0; audioRendIx < mediaPlaylistUrafs.size(); audioRendIx++) {
      String audioGroupId = ((mediaPlaylistUrafs.get(audioRendIx)).groupId);
      // Only the first rendition of each group id starts a wrapper. Example: groups [a,b,a] give a
      // wrapper for a with indices 0 and 2, then one for b with index 1.
      if (audioGroupIds.add(audioGroupId)) {
        // The lists are shared across groups and cleared for each new one; toArray copies them, so
        // earlier wrappers are not affected.
        audioUris.clear(); audioTrackGroups.clear(); audioTrackIds.clear();
        for (int j = 0; j < mediaPlaylistUrafs.size(); j++) {
          if (audioGroupId.equals((mediaPlaylistUrafs.get(j)).groupId)) {
            HlsMasterPlaylist.Rendition rendRef = (mediaPlaylistUrafs.get(j));
            audioTrackIds.add(Integer.valueOf(j));
            audioUris.add(rendRef.url);
            audioTrackGroups.add(rendRef.format);
            Defaults.countCodecsOfType(1, rendRef.format.codecs);
  }}
  Uri[] uris = new Uri[0];
  Format[] f3 = new Format[0];

  StreamWrapper audioWrapper = createWrapper(1, (Uri[]) audioUris.toArray(uris), (Format[]) audioTrackGroups.toArray(f3), null, Collections.emptyList(), drmInitDataByFormat, posUs);
  trackGroupArrayList.add(Ints.toArray(audioTrackIds));
  wrapperArrayList.add(audioWrapper); }}

  // Set before subtitle wrappers are added, so it counts only the variant and audio wrappers.
  primaryGroupCount = wrapperArrayList.size();
  for (int i = 0; i < audioRenditionRefs.size(); i++) {
    HlsMasterPlaylist.Rendition rendRef5 = audioRenditionRefs.get(i);
    Uri[] singleAudioUri = new Uri[] {rendRef5.url};
    Format[] singleAudioFormat = new Format[] {rendRef5.format};
    // Each subtitle rendition gets its own type-3 wrapper, which is given its single track group
    // up front from the master playlist.
    StreamWrapper subtitleWrapper = createWrapper(3, singleAudioUri, singleAudioFormat, null, Collections.emptyList(), drmInitDataByFormat, posUs);
    int[] trackGroup = new int[] {i};
    trackGroupArrayList.add(trackGroup);
    wrapperArrayList.add(subtitleWrapper);
    TrackGroup[] trackGroupArray = new TrackGroup[] {new TrackGroup(rendRef5.format)};
    subtitleWrapper.prepareWithMasterPlaylistInfo(trackGroupArray, 0);
  }

  sampleStreamWrappers        = (StreamWrapper[]) wrapperArrayList.toArray(new StreamWrapper[0]);
  int[][] trackGroupArrays    = (int[][]) trackGroupArrayList.toArray(new int[0][]);

  // Every wrapper, subtitle ones included, must report back before preparation completes.
  pendingPrepareCount         = sampleStreamWrappers.length;
  // Needs at least one wrapper; the first one created starts as timestamp master.
  sampleStreamWrappers[0].setIsTimestampMaster(true);
  for (StreamWrapper sampleStreamWrapper : sampleStreamWrappers) {
      sampleStreamWrapper.continuePreparing(); }

  // All wrappers count as enabled until the first track selection narrows the set.
  enabledSampleStreamWrappers = sampleStreamWrappers;

}


  @Override
  public final void maybeThrowPrepareError() throws IOException {
    // The first wrapper holding a prepare error throws it, and the remaining wrappers are not
    // checked.
    for (StreamWrapper sampleStreamWrapper : sampleStreamWrappers) {
      sampleStreamWrapper.maybeThrowPrepareError();
      }
  }

  @Override
  public final long selectTracks(
    com.google.android.exoplayer2.trackselection.ExoTrackSelection[] selections,
    boolean[] mayRetainStreamFlags,
    SampleStream[] streams,
    boolean[] streamResetFlags,
    long positionUs)
  {

  // For each slot, wrapperChannel holds the wrapper that owns the existing stream, and oldChannel
  // holds the wrapper whose groups contain the new selection; -1 means none.
  int[] wrapperChannel = new int[selections.length];
  int[] oldChannel = new int[selections.length];

  for (int sRaw = 0; sRaw < selections.length; sRaw++) {

    SampleStream s1 = streams[sRaw];
    // A non-null stream must be one this period returned earlier, so that sampleStreamIndices
    // knows its wrapper.
    wrapperChannel[sRaw] = ((s1 == null) ? -1 : (sampleStreamIndices.get(s1)).intValue());
    oldChannel[sRaw] = -1;

    com.google.android.exoplayer2.trackselection.ExoTrackSelection selection = selections[sRaw];
    if (selection != null) {
      TrackGroup tg1 = selection.getTrackGroup();

      int wrapperIx = 0; // Matching groups
      // The first wrapper whose track groups contain the selected group is chosen.
      while (wrapperIx < sampleStreamWrappers.length) {

        StreamWrapper wrapperCurrent = sampleStreamWrappers[wrapperIx];
        int groupIndex = wrapperCurrent.getTrackGroups().indexOf(tg1);
        if (groupIndex != -1) {
          oldChannel[sRaw] = wrapperIx; break; }
        wrapperIx += 1; }}}

  // The map is refilled below with only the streams that survive this selection.
  sampleStreamIndices.clear();

  int length = selections.length;
  SampleStream[] newStreams = new SampleStream[length];
  SampleStream[] streams3 = new SampleStream[length];
  com.google.android.exoplayer2.trackselection.ExoTrackSelection[] selections2 = new com.google.android.exoplayer2.trackselection.ExoTrackSelection[length];

  StreamWrapper[] newEnabledWrappers = new StreamWrapper[(sampleStreamWrappers.length)]; // Order! Primary to secondary channels
  int selCount = 0;
  boolean forceReset = false;

  // Each wrapper sees only its own selections and streams, with null elsewhere. Example: slot 0 in
  // wrapper 0 and slot 1 in wrapper 1 gives wrapper 0 the array [sel0, null].
  for (int sampleStreamWrapper2 = 0; sampleStreamWrapper2 < sampleStreamWrappers.length; sampleStreamWrapper2++) {
    for (int sRaw = 0; sRaw < selections2.length; sRaw++) {
      streams3[sRaw] = wrapperChannel[sRaw] == sampleStreamWrapper2 ? streams[sRaw] : null;
      selections2[sRaw] = oldChannel[sRaw] == sampleStreamWrapper2 ? selections[sRaw] : null;

    }

    StreamWrapper channel = sampleStreamWrappers[sampleStreamWrapper2];
    int enabledIndex = selCount;
    // forceReset becomes true once an earlier wrapper reset the timestamp provider, so every later
    // wrapper resets as well.
    boolean seekRequired = channel.selectTracks(selections2, mayRetainStreamFlags, streams3, streamResetFlags, positionUs, forceReset);
      boolean no = false;
      int wi = 0;
      wi = 0;
      while (wi < selections.length) {

        SampleStream ref10 = streams3[wi];
        // Each slot selected in this wrapper must now hold a stream. A slot whose old stream came
        // from here but was not reselected here must have been cleared to null.
        if (oldChannel[wi] == sampleStreamWrapper2) {
          ref10.getClass();
          newStreams[wi] = ref10;
          sampleStreamIndices.put(ref10, sampleStreamWrapper2);
          no = true;
        } else if (wrapperChannel[wi] == sampleStreamWrapper2) {
          boolean n15 = ref10 == null;
          Assertions.checkState(n15);
        }
        wi += 1;
      }

      // A wrapper with at least one selected track is appended to the enabled list, which keeps
      // wrapper order.
      if (no) {
        newEnabledWrappers[enabledIndex] = channel;
        selCount = enabledIndex + 1;
        // The first enabled wrapper becomes timestamp master. Timestamp adjusters are reset unless
        // no seek is needed and it was already the first enabled wrapper.
        if (enabledIndex == 0) {
          channel.setIsTimestampMaster(true);
          if (!seekRequired) {
            StreamWrapper[] enabled = this.enabledSampleStreamWrappers;
            if (enabled.length != 0 && channel == enabled[0]) {
              continue; }}
          this.sparseCache.reset();
          forceReset = true;
        } else {
          // Later enabled wrappers are masters only if they are variant or audio wrappers, never
          // subtitle ones.
          channel.setIsTimestampMaster(sampleStreamWrapper2 < primaryGroupCount);
        }
      } else {
        selCount = enabledIndex;
      }
  }

  // Copies the results into the caller's array; slots without a selection become null.
  System.arraycopy(newStreams, 0, streams, 0, length);
  // Only the enabled wrappers feed the new composite loader, so loading and buffering follow the
  // selected tracks.
  StreamWrapper[] enabledWrappers = this.enabledSampleStreamWrappers = (StreamWrapper[]) Defaults.truncate(selCount, newEnabledWrappers);
  compositeLoaderFactory.getClass();
  this.compositeLoader = new CompositeSequenceableLoader(enabledWrappers);
  return positionUs;
}


  /**
   * Builds a wrapper that shares this period's factories, tracker, timestamp provider and event
   * dispatchers, with this period as its callback. The argument order must match the StreamWrapper
   * constructor, including the transfer-listener and allocator slots.
   */
  public final StreamWrapper createWrapper(
      int trackType,
      Uri[] playlistUrls,
      Format[] playlistFormats,
      Format muxedAudioFormat,
      List<Format> muxedCaptionFormats,
      Map<String, DrmInitData> overridingDrmInitData,
      long positionUs) {


    MediaSourceEventListener.EventDispatcher eventDispatcher2 = eventDispatcher;
    int minLoadableRetryCount2 = minLoadableRetryCount;
    Allocator sampleQueueFactory2 = sampleQueueFactory;
    com.google.android.exoplayer2.drm.DrmSessionManager drmSessionManager2 = drmSessionManager;
    DrmSessionEventListener.EventDispatcher drmEventDispatcher2 = drmEventDispatcher;
    LoadErrorHandlingPolicy loadErrorHandlingPolicy2 = loadErrorHandlingPolicy;

    return new StreamWrapper(
        trackType,
        this,
        dataSourceFactory,
        playlistTracker,
        playlistUrls,
        playlistFormats,
        chunkExtractorFactory,
        allocator,
        sparseCache,
        muxedCaptionFormats,
        overridingDrmInitData,
        sampleQueueFactory2,
        positionUs,
        muxedAudioFormat,
        drmSessionManager2,
        drmEventDispatcher2,
        loadErrorHandlingPolicy2,
        eventDispatcher2,
        minLoadableRetryCount2);
  }



  @Override
  public final TrackGroupArray getTrackGroups() {
    TrackGroupArray groups = trackGroups;
    // Fails with a NullPointerException until maybeFinishPrepare has set trackGroups.
    groups.getClass();
    return groups;
  }

  @Override
  public final void discardBuffer(long j, boolean equivUs) {
    for (StreamWrapper wrapper : enabledSampleStreamWrappers) {
      wrapper.discardBuffer(j, equivUs);
    }
  }

  @Override
  public final long seekToUs(long j) {
    StreamWrapper[] wrapperArr = this.enabledSampleStreamWrappers;
    if (wrapperArr.length > 0) {
      // The first enabled wrapper seeks first, and its result tells the others whether to reset; a
      // reset also clears the shared timestamp adjusters. With no enabled wrappers nothing happens
      // and j is still returned.
      boolean d = wrapperArr[0].seekToUs(j, false);
      int index = 1;
      while (true) {
        StreamWrapper[] wrapperArr2 = this.enabledSampleStreamWrappers;
        if (index >= wrapperArr2.length) {
          break;
        }
        wrapperArr2[index].seekToUs(j, d);
        index++;
      }
      if (d) {
        this.sparseCache.reset();
      }
    }
    return j;
  }

  @Override
  public final long getAdjustedSeekPositionUs(long j, SeekParameters seek2) {
    // Seek parameters are ignored, so the requested position is used exactly.
    return j;
  }

  @Override
  public final void onPlaylistChanged() {
    // Every wrapper is told about the refresh, enabled or not, before more loading is requested.
    for (StreamWrapper wrapArr : sampleStreamWrappers) {
      wrapArr.onPlaylistUpdated(); }
    callback.onContinueLoadingRequested(this);
  }

  @Override
  public final boolean continueLoading(long j) {
    // Before preparation completes, continueLoading drives preparation of all wrappers and reports
    // no load progress.
    if (trackGroups == null) {
      for (StreamWrapper wrapArr : sampleStreamWrappers) {
          wrapArr.continuePreparing(); }
      return false;
    } else {
      CompositeSequenceableLoader key = compositeLoader;
      return key.continueLoading(j); }
  }

  @Override
  public final long getBufferedPositionUs() {
    CompositeSequenceableLoader key = compositeLoader;
    return key.getBufferedPositionUs();
  }

  @Override
  public final long getNextLoadPositionUs() {
    CompositeSequenceableLoader key = compositeLoader;
    return key.getNextLoadPositionUs();
  }

  @Override
  public final boolean isLoading() {
    CompositeSequenceableLoader key = compositeLoader;
    return key.isLoading();
  }

  @Override
  public final void reevaluateBuffer(long j) {
    CompositeSequenceableLoader key = compositeLoader;
    key.reevaluateBuffer(j);
  }

  @Override
  public final void onContinueLoadingRequested(SequenceableLoader source) {
    StreamWrapper wrapArr = (StreamWrapper) source;
    callback.onContinueLoadingRequested(this);
  }

  @Override
  public final void onPlaylistRefreshRequired(Uri url) {
    playlistTracker.refreshPlaylist(url);
  }

  @Override
  public final long readDiscontinuity() {
    // This is ExoPlayer's C.TIME_UNSET, so no discontinuity is ever reported.
    return -9223372036854775807L;
  }

  @Override
  public final boolean onPlaylistError(Uri uri, long exclusionDurationMs) {
    // Every wrapper receives the error. The result is true only if all of them accept it: true and
    // false give false, and no wrappers give true.
    StreamWrapper[] wrapArr = sampleStreamWrappers;
    boolean data = true;
    for (StreamWrapper wrapper : wrapArr) {
      boolean accepted = wrapper.onPlaylistError(uri, exclusionDurationMs);
      data &= accepted;
    }
    callback.onContinueLoadingRequested(this);
    return data;
  }


  /**
   * Only the call that brings the count to zero or below continues. Track groups are concatenated
   * in wrapper order: wrappers with 2, 1 and 1 groups fill positions 0–1, 2 and 3. The callback is
   * then told the period is prepared.
   */
  public final void maybeFinishPrepare() {
    int i = pendingPrepareCount - 1;
    pendingPrepareCount = i;
    if (i > 0) {
      return;
    }
    int i2 = 0;
    for (StreamWrapper sampleStreamWrapper : sampleStreamWrappers) {
      i2 += sampleStreamWrapper.getTrackGroups().length;
    }
    TrackGroup[] trackGroupArr = new TrackGroup[i2];
    int i3 = 0;
    for (StreamWrapper sampleStreamWrapper2 : sampleStreamWrappers) {
      int i4 = sampleStreamWrapper2.getTrackGroups().length;
      int i5 = 0;
      while (i5 < i4) {
        trackGroupArr[i3] = sampleStreamWrapper2.getTrackGroups().get(i5);
        i5++;
        i3++;
      }
    }
    trackGroups = new TrackGroupArray(trackGroupArr);
    callback.onPrepared(this);
  }
}
