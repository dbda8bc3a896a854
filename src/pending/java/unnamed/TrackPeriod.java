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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public final class TrackPeriod implements MediaPeriod, WrapperCallback, PlaylistListener {

  public final ExtractorFactory          dataSourceFactory;
  public final ProviderFactory2        chunkExtractorFactory;
  public final TransferListener allocator;
  public final BufferAllocator      sampleQueueFactory;
  public final com.google.android.exoplayer2.drm.DrmSessionManager                  drmSessionManager;
  public final DrmSessionEventListener.EventDispatcher               drmEventDispatcher;
  public final LoadErrorPolicy           loadErrorHandlingPolicy;
  public final MediaEvents$Dispatcher               eventDispatcher;
  public final int                                    minLoadableRetryCount;
  public final IdentityHashMap<ReadableStream, Integer> sampleStreamIndices;
  public final SessionHolder                       sparseCache;

  public final CodeValidator compositeLoaderFactory;
  public final MediaCache                      playlistTracker;

  public MediaPeriod.Callback                          callback;
  public int                                      pendingPrepareCount;
  public int                                      primaryGroupCount;
  public StreamWrapper[]               sampleStreamWrappers;
  public StreamWrapper[]               enabledSampleStreamWrappers;
  public TrackGroupArray           trackGroups;
  public CompositeSequenceableLoader compositeLoader;



  public TrackPeriod(
      ExtractorFactory dataSourceFactory,
      DefaultMediaCache playlistTracker,
      ProviderFactory2 chunkExtractorFactory,
      TransferListener mediaTransferListener,
      com.google.android.exoplayer2.drm.DrmSessionManager drmSessionManager,
      DrmSessionEventListener.EventDispatcher drmEventDispatcher,
      LoadErrorPolicy loadErrorHandlingPolicy,
      MediaEvents$Dispatcher eventDispatcher,
      BufferAllocator allocator,
      CodeValidator compositeLoaderFactory,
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

    compositeLoaderFactory.getClass();
    compositeLoader               = new CompositeSequenceableLoader(new SequenceableLoader[0]);
    sampleStreamIndices           = new IdentityHashMap<>();
    sparseCache                   = new SessionHolder();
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
    playlistTracker.addListener(this);

    MasterPlaylist                        manifest       = playlistTracker.getMasterPlaylist();
    manifest.getClass();
    List<MasterPlaylist$Rendition>         mediaPlaylistUrafs  = manifest.audioRenditions;
    List<MasterPlaylist$Variant>     variantRefs         = manifest.variants;
    Map<String, DrmInitData>    drmInitDataByFormat = (variantRefs.isEmpty()) ? Collections.emptyMap()
        : Collections.emptyMap();
    List<MasterPlaylist$Rendition> audioRenditionRefs  = manifest.subtitleRenditions;
    pendingPrepareCount         = 0;
    List<StreamWrapper>     wrapperArrayList    = new ArrayList<>();
    ArrayList<int[]>                trackGroupArrayList = new ArrayList<int[]>();

    int[] variantTrackGroupingIndices;

    if (!variantRefs.isEmpty()) {

      // 2: has video codecs, 1: audio codecs only, -1: neither
      int[] variantTrackIndices = new int[variantRefs.size()];

      int videoCount = 0, audioCount = 0, allCount = variantTrackIndices.length;
      for (int i = 0; i < allCount; i++) {
        Format variantFormat  = variantRefs.get(i).format;
        String codecs         = variantFormat.codecs;
        int s = variantFormat.height;
        if (s > 0 || Defaults.codecsOfType(2, codecs) != null) {
          variantTrackIndices[i] = 2;
          videoCount++; }
        else if (Defaults.codecsOfType(1, codecs) != null) {
          variantTrackIndices[i] = 1;
          audioCount++; }
        else {
          variantTrackIndices[i] = -1; }}

      boolean useVideoVariantsOnly, excludeAudioOnlyVariants;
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
      allCount                = 0;
      int vi;
      for (vi = 0; vi < variantRefs.size(); vi++) {
        if ((!useVideoVariantsOnly || variantTrackIndices[vi] == 2)
            && (!excludeAudioOnlyVariants || variantTrackIndices[vi] != 1)) {
          MasterPlaylist$Variant variantRef  = variantRefs.get(vi);
          videoVariantUris[allCount] = variantRef.url;
          videoVariantFormats[allCount] = variantRef.format;
          variantTrackGroupingIndices[allCount++] = vi; }}

      String videoCodecs    = videoVariantFormats[0].j; // Codec list
      int videoTrackCount   = Defaults.countCodecsOfType(2, videoCodecs);
      int audioTrackCount   = Defaults.countCodecsOfType(1, videoCodecs);
      if (audioTrackCount <= 1 && videoTrackCount <= 1) {
        int codecCount = videoTrackCount + audioTrackCount;
      }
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
      if (audioGroupIds.add(audioGroupId)) {
        audioUris.clear(); audioTrackGroups.clear(); audioTrackIds.clear();
        for (int j = 0; j < mediaPlaylistUrafs.size(); j++) {
          if (audioGroupId.equals((mediaPlaylistUrafs.get(j)).groupId)) {
            MasterPlaylist$Rendition rendRef = (mediaPlaylistUrafs.get(j));
            audioTrackIds.add(Integer.valueOf(j));
            audioUris.add(rendRef.url);
            audioTrackGroups.add(rendRef.format);
            Defaults.countCodecsOfType(1, rendRef.format.codecs);
  }}
  Uri[] uris = new Uri[0];
  Format[] f3 = new Format[0];

  StreamWrapper audioWrapper = createWrapper(1, (Uri[]) audioUris.toArray(uris), (Format[]) audioTrackGroups.toArray(f3), null, Collections.emptyList(), drmInitDataByFormat, posUs);
  trackGroupArrayList.add(IntLists.toArray(audioTrackIds));
  wrapperArrayList.add(audioWrapper); }}

  primaryGroupCount = wrapperArrayList.size();
  for (int i = 0; i < audioRenditionRefs.size(); i++) {
    MasterPlaylist$Rendition rendRef5 = audioRenditionRefs.get(i);
    Uri[] singleAudioUri = new Uri[] {rendRef5.url};
    Format[] singleAudioFormat = new Format[] {rendRef5.format};
    StreamWrapper subtitleWrapper = createWrapper(3, singleAudioUri, singleAudioFormat, null, Collections.emptyList(), drmInitDataByFormat, posUs);
    int[] trackGroup = new int[] {i};
    trackGroupArrayList.add(trackGroup);
    wrapperArrayList.add(subtitleWrapper);
    TrackGroup[] trackGroupArray = new TrackGroup[] {new TrackGroup(rendRef5.format)};
    int[] primaryTrackGroup = new int[0];
    subtitleWrapper.trackGroups = subtitleWrapper.buildTrackGroups(trackGroupArray);
    subtitleWrapper.optionalTrackGroups = new HashSet<>();
    for (int index : primaryTrackGroup) {
      subtitleWrapper.optionalTrackGroups.add(subtitleWrapper.trackGroups.c[index]); }
    subtitleWrapper.primaryTrackGroupIndex = 0;
    Handler handler = subtitleWrapper.handler;
    final TrackPeriod period = subtitleWrapper.callback;
    handler.post(new DeferredAction12(1, period));
    subtitleWrapper.prepared = true;
  }

  sampleStreamWrappers        = (StreamWrapper[]) wrapperArrayList.toArray(new StreamWrapper[0]);
  int[][] trackGroupArrays    = (int[][]) trackGroupArrayList.toArray(new int[0][]);

  pendingPrepareCount         = sampleStreamWrappers.length;
  sampleStreamWrappers[0].chunkSource.isPrimary  = true;
  for (StreamWrapper sampleStreamWrapper : sampleStreamWrappers) {
    if (!sampleStreamWrapper.prepared) {
      sampleStreamWrapper.continueLoading(sampleStreamWrapper.lastSeekPosition); }}

  enabledSampleStreamWrappers = sampleStreamWrappers;

}


  @Override
  public final void maybeThrowPrepareError() throws IOException {
    for (StreamWrapper sampleStreamWrapper : sampleStreamWrappers) {
      sampleStreamWrapper.maybeThrowError();
      if (sampleStreamWrapper.loadingFinished && !sampleStreamWrapper.prepared) {
        throw MediaLoadException.create(null, "Loading finished before preparation is complete.");
      }}
  }

  @Override
  public final long selectTracks(
    com.google.android.exoplayer2.trackselection.ExoTrackSelection[] selections,
    boolean[] mayRetainStreamFlags,
    ReadableStream[] streams,
    boolean[] streamResetFlags,
    long positionUs)
  {

  int[] wrapperChannel = new int[selections.length];
  int[] oldChannel = new int[selections.length];

  for (int sRaw = 0; sRaw < selections.length; sRaw++) {

    ReadableStream s1 = streams[sRaw];
    wrapperChannel[sRaw] = ((s1 == null) ? -1 : (sampleStreamIndices.get(s1)).intValue());
    oldChannel[sRaw] = -1;

    TrackSelection selection = selections[sRaw];
    if (selection != null) {
      TrackGroup tg1 = selection.i();

      int wrapperIx = 0; // Matching groups
      while (wrapperIx < sampleStreamWrappers.length) {

        StreamWrapper wrapperCurrent = sampleStreamWrappers[wrapperIx];
        wrapperCurrent.assertPrepared();
        int groupIndex = wrapperCurrent.trackGroups.a(tg1);
        if (groupIndex != -1) {
          oldChannel[sRaw] = wrapperIx; break; }
        wrapperIx += 1; }}}

  sampleStreamIndices.clear();

  int length = selections.length;
  ReadableStream[] newStreams = new ReadableStream[length];
  ReadableStream[] streams3 = new ReadableStream[length];
  com.google.android.exoplayer2.trackselection.ExoTrackSelection[] selections2 = new com.google.android.exoplayer2.trackselection.ExoTrackSelection[length];

  StreamWrapper[] newEnabledWrappers = new StreamWrapper[(sampleStreamWrappers.length)]; // Order! Primary to secondary channels
  int selCount = 0;
  boolean forceReset = false;

  for (int sampleStreamWrapper2 = 0; sampleStreamWrapper2 < sampleStreamWrappers.length; sampleStreamWrapper2++) {
    for (int sRaw = 0; sRaw < selections2.length; sRaw++) {
      streams3[sRaw] = wrapperChannel[sRaw] == sampleStreamWrapper2 ? streams[sRaw] : null;
      selections2[sRaw] = oldChannel[sRaw] == sampleStreamWrapper2 ? selections[sRaw] : null;

    }

    StreamWrapper channel = sampleStreamWrappers[sampleStreamWrapper2];
    Loader loader = channel.loader;
    HlsChunkSource2 chanSource = channel.chunkSource;
    ArrayList<MediaChunk> s = channel.mediaChunks;
    channel.assertPrepared();
    int oldEnabledCount = channel.enabledTrackCount;
    int enabledIndex = selCount;

    // Release streams whose selection went away or may not be kept
    int wi = 0;
    while (wi < selections2.length) {
      WrapperStream holder2 = (WrapperStream) streams3[wi];

      if (holder2 != null && (selections2[wi] == null || !mayRetainStreamFlags[wi])) {
        channel.enabledTrackCount--;
        if (holder2.queueIndex != -1) {
          StreamWrapper owner = holder2.wrapper;
          int groupIndex = holder2.trackGroupIndex;
          owner.assertPrepared();
          owner.trackGroupToQueueIndex.getClass();
          int queueIndex = owner.trackGroupToQueueIndex[groupIndex];
          Assertions.checkState(owner.queueEnabled[queueIndex]);
          owner.queueEnabled[queueIndex] = false;
          holder2.queueIndex = -1;
        }
        streams3[wi] = null;
      }
      wi++;
    }

    boolean seekRequired;
    if (!forceReset) {
      seekRequired = (channel.selectedOnce) ? (oldEnabledCount == 0)
        : (positionUs != channel.lastSeekPosition); }
    else {
      seekRequired = true; }

    com.google.android.exoplayer2.trackselection.ExoTrackSelection oldSelection = chanSource.trackSelection;
    com.google.android.exoplayer2.trackselection.ExoTrackSelection selection = oldSelection;

    for (int q62 = 0; q62 < selections2.length; q62++) {
      com.google.android.exoplayer2.trackselection.ExoTrackSelection selChannelMatch = selections2[q62];
      if (selChannelMatch != null) {
        int trackIndex2 = channel.trackGroups.a(selChannelMatch.i());
        if (trackIndex2 == channel.primaryTrackGroupIndex) {
          chanSource.trackSelection = selChannelMatch;
          selection = selChannelMatch; }
        if (streams3[q62] == null) {
          channel.enabledTrackCount++;
          WrapperStream newStream = new WrapperStream(channel, trackIndex2);
          streams3[q62] = newStream;
          streamResetFlags[q62] = true;
          if (channel.trackGroupToQueueIndex != null) {
            newStream.bindQueue();
            if (!seekRequired) {
              SampleQueue sampleQueue = channel.queues[(channel.trackGroupToQueueIndex)[trackIndex2]];
              seekRequired = !sampleQueue.seekTo(positionUs, true) && sampleQueue.getReadIndex() != 0; }}}}}

    if (channel.enabledTrackCount == 0) {
      chanSource.fatalError = null;
      channel.loadingChunk = null;
      channel.resetPending = true;
      s.clear();
      if (loader.isLoading()) {
        if (channel.queuesBuilt) {
          StreamWrapper$WrappedQueue[] qVarArr = channel.queues;
          int length4 = qVarArr.length;
          int queueIx = 0;
          while (queueIx < length4) {
            qVarArr[queueIx].discardToEnd();
            queueIx += 1; }
        }
        loader.cancel();
      } else {
        channel.reset();
      }
    } else {
      boolean no2;
      if (!s.isEmpty() && !Defaults.areEqual(selection, oldSelection)) {
        if (!channel.selectedOnce) {
          long minPositionUsOffset = 0L;
          if (positionUs < 0L) {
            minPositionUsOffset = -positionUs; }

          MediaChunk mediaChunk2 = channel.lastChunk();
          ChunkIterator[] iterators = chanSource.createIterators(mediaChunk2, positionUs);
          selection.p(
            minPositionUsOffset,
            -9223372036854775807L,
            channel.readOnlyChunks,
            iterators);

          int chunkTrackIndex = chanSource.trackGroup.a(mediaChunk2.trackFormat);
          if (selection.m() == chunkTrackIndex) {
            no2 = forceReset; }
          else {
            channel.resetPending = true; no2 = true; seekRequired = true; }
        } else {
            channel.resetPending = true; no2 = true;
            seekRequired = true;
        }} else {
            no2 = forceReset; }

      if (seekRequired) {
        channel.seekTo(positionUs, no2);
        for (int q15 = 0; q15 < length; q15++) {
          if (streams3[q15] != null) {
            streamResetFlags[q15] = true; }}}}

      ArrayList<WrapperStream> s2 = channel.streams;
      s2.clear();
      boolean no = false;

      for (int ix = 0; ix < length; ix++) {
        ReadableStream ax = streams3[ix];
        if (ax != null) {
          s2.add((WrapperStream) ax); }}

      channel.selectedOnce = true;
      wi = 0;
      while (wi < selections.length) {

        ReadableStream ref10 = streams3[wi];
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

      if (no) {
        newEnabledWrappers[enabledIndex] = channel;
        selCount = enabledIndex + 1;
        if (enabledIndex == 0) {
          chanSource.isPrimary = true;
          if (!seekRequired) {
            StreamWrapper[] enabled = this.enabledSampleStreamWrappers;
            if (enabled.length != 0 && channel == enabled[0]) {
              continue; }}
          ((SparseArray) this.sparseCache.cache).clear();
          forceReset = true;
        } else {
          chanSource.isPrimary = (sampleStreamWrapper2 < primaryGroupCount);
        }
      } else {
        selCount = enabledIndex;
      }
  }

  System.arraycopy(newStreams, 0, streams, 0, length);
  StreamWrapper[] enabledWrappers = this.enabledSampleStreamWrappers = (StreamWrapper[]) Defaults.truncate(selCount, newEnabledWrappers);
  compositeLoaderFactory.getClass();
  this.compositeLoader = new CompositeSequenceableLoader(enabledWrappers);
  return positionUs;
}


  public final StreamWrapper createWrapper(
      int trackType,
      Uri[] playlistUrls,
      Format[] playlistFormats,
      Format muxedAudioFormat,
      List<Format> muxedCaptionFormats,
      Map<String, DrmInitData> overridingDrmInitData,
      long positionUs) {


    HlsChunkSource2 chunkSource = new HlsChunkSource2(
        dataSourceFactory,
        playlistTracker,
        playlistUrls,
        playlistFormats,
        chunkExtractorFactory,
        allocator,
        sparseCache,
        muxedCaptionFormats);

    Object sampleQueue = StreamWrapper.DEFAULTS;
    MediaEvents$Dispatcher eventDispatcher2 = eventDispatcher;
    int minLoadableRetryCount2 = minLoadableRetryCount;
    BufferAllocator sampleQueueFactory2 = sampleQueueFactory;
    com.google.android.exoplayer2.drm.DrmSessionManager drmSessionManager2 = drmSessionManager;
    DrmSessionEventListener.EventDispatcher drmEventDispatcher2 = drmEventDispatcher;
    LoadErrorPolicy loadErrorHandlingPolicy2 = loadErrorHandlingPolicy;

    return new StreamWrapper(
        trackType,
        this,
        chunkSource,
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
    groups.getClass();
    return groups;
  }

  @Override
  public final void discardBuffer(long j, boolean equivUs) {
    for (StreamWrapper wrapper : enabledSampleStreamWrappers) {
      if (wrapper.queuesBuilt && !wrapper.isPendingReset()) {
        int trackCount = wrapper.queues.length;
        for (int i = 0; i < trackCount; i++) {
          wrapper.queues[i].discardTo(j, equivUs, wrapper.queueEnabled[i]);
        }
      }
    }
  }

  @Override
  public final long seekTo(long j) {
    StreamWrapper[] wrapperArr = this.enabledSampleStreamWrappers;
    if (wrapperArr.length > 0) {
      boolean d = wrapperArr[0].seekTo(j, false);
      int index = 1;
      while (true) {
        StreamWrapper[] wrapperArr2 = this.enabledSampleStreamWrappers;
        if (index >= wrapperArr2.length) {
          break;
        }
        wrapperArr2[index].seekTo(j, d);
        index++;
      }
      if (d) {
        ((SparseArray) this.sparseCache.cache).clear();
      }
    }
    return j;
  }

  @Override
  public final long getAdjustedSeekPosition(long j, SeekParameters seek2) {
    return j;
  }

  @Override
  public final void onPlaylistChanged() {
    for (StreamWrapper wrapArr : sampleStreamWrappers) {
      Loader fTestAssign = wrapArr.loader;
      ArrayList<MediaChunk> arr = wrapArr.mediaChunks;
      if (!arr.isEmpty()) {
        MediaChunk mediaTest2 = (MediaChunk) Lists.last(arr);
        int chunk = wrapArr.chunkSource.getChunkState(mediaTest2);
        if (chunk == 1) {
          mediaTest2.invalid = true;
        } else if (chunk == 2 && !wrapArr.loadingFinished && fTestAssign.isLoading()) {
          fTestAssign.cancel(); }}}
    callback.onContinueLoadingRequested(this);
  }

  @Override
  public final boolean continueLoading(long j) {
    if (trackGroups == null) {
      for (StreamWrapper wrapArr : sampleStreamWrappers) {
        if (!wrapArr.prepared) {
          wrapArr.continueLoading(wrapArr.lastSeekPosition); }}
      return false;
    } else {
      CompositeSequenceableLoader key = compositeLoader;
      return key.continueLoading(j); }
  }

  @Override
  public final long getBufferedPosition() {
    CompositeSequenceableLoader key = compositeLoader;
    return key.getBufferedPositionUs();
  }

  @Override
  public final long getNextLoadPosition() {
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
  public final long readDiscontinuity() {
    return -9223372036854775807L;
  }

  @Override
  public final boolean onPlaylistError(Uri uri, LoadFailure failure, boolean z) {
    StreamWrapper[] wrapArr = sampleStreamWrappers;
    boolean data = true;
    for (StreamWrapper wrapper : wrapArr) {
      HlsChunkSource2 chunkSrc = wrapper.chunkSource;
      Uri[] uriTest2 = chunkSrc.playlistUrls;
      boolean accepted;
      if (Defaults.contains(uriTest2, uri)) {
        long excTime;
        if (!z) {
          LoadErrorPolicy loadErr2 = wrapper.errorPolicy;
          LoadErrorPolicy$FallbackOptions loadErr = com.google.android.exoplayer2.trackselection.d.a(chunkSrc.trackSelection);
          LoadErrorPolicy$Fallback errB = ((DefaultLoadErrorPolicy) loadErr2).getFallback(loadErr, failure);
          if (errB != null && errB.type == 2) {
            excTime = errB.durationMs;
          } else {
            excTime = -9223372036854775807L;
          }
        } else {
          excTime = -9223372036854775807L;
        }
        int i = 0;
        while (true) { //Check all Playlists by URL
          if (i >= uriTest2.length) {
            i = -1;
            break;
          } else if (uriTest2[i].equals(uri)) {
            break;
          } else { i++; }}
        boolean rejected = false;
        if (i != -1) {
          int i2 = chunkSrc.trackSelection.h(i); //Index
          if (i2 != -1) {
            chunkSrc.playlistErrorSeen |= uri.equals(chunkSrc.expectedPlaylistUrl);
            if (excTime != -9223372036854775807L && (!chunkSrc.trackSelection.c(i2, excTime)
                || !chunkSrc.tracker.exclude(uri, excTime))) {
              rejected = true;
            }
          }
        }
        accepted = !rejected && excTime != -9223372036854775807L;
      } else {
        accepted = true;
      }
      data &= accepted;
    }
    callback.onContinueLoadingRequested(this);
    return data;
  }


  public final void maybeFinishPrepare() {
    int i = pendingPrepareCount - 1;
    pendingPrepareCount = i;
    if (i > 0) {
      return;
    }
    int i2 = 0;
    for (StreamWrapper sampleStreamWrapper : sampleStreamWrappers) {
      sampleStreamWrapper.assertPrepared();
      i2 += sampleStreamWrapper.trackGroups.b;
    }
    TrackGroup[] trackGroupArr = new TrackGroup[i2];
    int i3 = 0;
    for (StreamWrapper sampleStreamWrapper2 : sampleStreamWrappers) {
      sampleStreamWrapper2.assertPrepared();
      int i4 = sampleStreamWrapper2.trackGroups.b;
      int i5 = 0;
      while (i5 < i4) {
        sampleStreamWrapper2.assertPrepared();
        trackGroupArr[i3] = sampleStreamWrapper2.trackGroups.c[i5];
        i5++;
        i3++;
      }
    }
    trackGroups = new TrackGroupArray(trackGroupArr);
    callback.onPrepared(this);
  }
}
