/*
 * Extends the HLS sample stream wrapper bridge and hands every constructor argument straight to
 * it, keeping only the track type as its own field. Loading, extraction and sample handling stay
 * in the superclass; this class adds nothing but trackType. A caller that holds several wrappers
 * can read that field to tell them apart without asking the superclass.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapperBridge;
import com.google.android.exoplayer2.source.hls.TimestampAdjusterProvider;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.List;
import java.util.Map;

/**
 * One HLS sample stream wrapper of a TrackPeriod (the variants, one audio group or one subtitle
 * rendition): the library's wrapper with its chunk source, reached through the bridge.
 */
public final class StreamWrapper extends HlsSampleStreamWrapperBridge {
    /**
     * The same track type that is passed to the superclass; final, so it stays fixed for the
     * wrapper's whole life.
     */
    public final int trackType;

    /**
     * All nineteen arguments go to the superclass in the order they are declared here. Only
     * trackType is also kept, so adding or reordering a parameter means changing the super call to
     * match.
     */
    public StreamWrapper(int trackType, WrapperCallback callback, HlsExtractorFactory extractorFactory,
                         HlsPlaylistTracker playlistTracker, Uri[] playlistUrls, Format[] playlistFormats,
                         HlsDataSourceFactory dataSourceFactory, TransferListener mediaTransferListener,
                         TimestampAdjusterProvider timestampAdjusterProvider, List<Format> muxedCaptionFormats,
                         Map<String, DrmInitData> overridingDrmInitData, Allocator allocator, long positionUs,
                         Format muxedAudioFormat, DrmSessionManager drmSessionManager,
                         DrmSessionEventListener.EventDispatcher drmEventDispatcher,
                         LoadErrorHandlingPolicy loadErrorHandlingPolicy,
                         MediaSourceEventListener.EventDispatcher eventDispatcher, int metadataType) {
        // Java requires super to run first, so trackType is assigned only after the bridge's
        // constructor has finished. Any code run from inside that constructor would still read the
        // field as 0.
        super(trackType, callback, extractorFactory, playlistTracker, playlistUrls, playlistFormats,
                dataSourceFactory, mediaTransferListener, timestampAdjusterProvider, muxedCaptionFormats,
                overridingDrmInitData, allocator, positionUs, muxedAudioFormat, drmSessionManager,
                drmEventDispatcher, loadErrorHandlingPolicy, eventDispatcher, metadataType);
        this.trackType = trackType;
    }
}
