package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLiveSeekableRange;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.SessionState;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class CastPlaybackTimeline implements ServiceMarker, Supplier2, DataSource3, Disposable, OnSuccessListener, BitmapCallback, RemoteConsumer {

    public CastPlaybackTimeline() {
    }

    public CastPlaybackTimeline(int i) {
        ReentrantLock[] reentrantLockArr = new ReentrantLock[i];
        this.target = reentrantLockArr;
        for (int i2 = 0; i2 < i; i2++) {
            reentrantLockArr[i2] = new ReentrantLock();
        }
    }

    public CastPlaybackTimeline(Object target) {
        this.target = target;
    }

    public Object target;

    public static final String formatDuration(long duration) {
        if (duration >= 0) {
            String str = DateUtils.formatElapsedTime(duration / 1000);
            return str;
        }
        String concat = String.valueOf(DateUtils.formatElapsedTime(-duration / 1000));
        String concat2 = concat.length() != 0 ? "-".concat(concat) : new String("-");
        return concat2;
    }

    @Override
    public long getLongAt(int i, long l) {
        return ((ChunkIndex) this.target).durationsUs[i];
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        String[] strArr = (String[]) this.target;
        BaseGmsClient holder = (BaseGmsClient) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        TaskCallbackStub callback = new TaskCallbackStub(taskCompletionSource);
        CastServiceProxy proxy = (CastServiceProxy) holder.getService();
        Parcel createParcel = proxy.createParcel();
        ParcelHelper.writeStrongInterface(createParcel, callback);
        createParcel.writeStringArray(strArr);
        proxy.transact(createParcel, 5);
    }

    @Override
    public int findIndex(long j) {
        return -1;
    }

    @Override
    public List getItems(long j) {
        return (List) this.target;
    }

    @Override
    public int findSegmentIndex(long j, long j2) {
        return Loader.binarySearch(((ChunkIndex) this.target).timesUs, j, true);
    }

    @Override
    public void dispose() {
        ContentPolicyWrapper contentPolicyWrapper = (ContentPolicyWrapper) this.target;
        if (!contentPolicyWrapper.isCompleted()) {
            return;
        }
        contentPolicyWrapper.setValue(null);
    }

    @Override
    public Object get() {
        Context context = (Context) ((SessionHolder) this.target).value;
        ValueConverter valueConverter = new ValueConverter();
        KeyConverter keyConverter = new KeyConverter();
        ConverterFactory converterFactory = new ConverterFactory();
        converterFactory.context = context;
        converterFactory.valueConverter = valueConverter;
        converterFactory.intKeyConverter = keyConverter;
        return converterFactory;
    }

    @Override
    public long getOffset(int i) {
        return 0;
    }

    @Override
    public int size2() {
        return 1;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public int getStartIndex() {
        return 0;
    }

    @Override
    public CacheKey2 getSegment(int i) {
        ChunkIndex segmentTable = (ChunkIndex)this.target;
        return new CacheKey2(null, segmentTable.offsets[i], segmentTable.sizes[i]);
    }

    public CctResponse sendRequest(CctRequest request) throws IOException {
        CctBackend cctBackend = (CctBackend)this.target;
        URL url = request.url;
        String tag = "CctTransportBackend";
        TransportLog.getTag(tag);
        new StringBuilder("Making request to: ").append(url);

        HttpURLConnection hurr = (HttpURLConnection)url.openConnection();
        hurr.setConnectTimeout(30000);
        hurr.setReadTimeout(cctBackend.readTimeout);
        hurr.setDoOutput(true);
        hurr.setInstanceFollowRedirects(false);
        hurr.setRequestMethod("POST");
        hurr.setRequestProperty("User-Agent", "datatransport/2.3.3 android/");
        hurr.setRequestProperty("Content-Encoding", "gzip");
        hurr.setRequestProperty("Content-Type", "application/json");
        hurr.setRequestProperty("Accept-Encoding", "gzip");
        String s = request.apiKey;
        if (s != null) {
            hurr.setRequestProperty("X-Goog-Api-Key", s);
        }

        try {
            OutputStream outputStream = hurr.getOutputStream();

            try {
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream);

                try {
                    EncoderHolder encoderHolder = cctBackend.encoderHolder;
                    BatchedLogRequest batchedLogRequest = request.logRequest;
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(gzipOutputStream);
                    BufferedWriter bufferedWriter = new BufferedWriter(outputStreamWriter);
                    EncoderConfig encoderConfig = (EncoderConfig)encoderHolder.value;

                    JsonEncoder jsonEncoder = new JsonEncoder(bufferedWriter, encoderConfig.typeAdapters, encoderConfig.fallbackAdapter, encoderConfig.serializeNulls, encoderConfig.validFlag);
                    jsonEncoder.writeObject(batchedLogRequest);
                    jsonEncoder.checkActive();
                    jsonEncoder.writer.flush();
                } catch (Throwable e) {
                    try {
                        gzipOutputStream.close();
                    } catch (Throwable ignored) {
                    }
                    throw e;
                }
                gzipOutputStream.close();
            } catch (Throwable e) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable ignored) {
                    }
                }
                throw e;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException httpClientError) {
            Log.e("TransportRuntime.".concat(tag), "Couldn't open connection, returning with 500", httpClientError);
            CctResponse errorResponse = new CctResponse(500, null, 0L);
            return errorResponse;
        } catch (AppRuntimeException | IOException httpClientError2) {
            Log.e("TransportRuntime.".concat(tag), "Couldn't encode request, returning with 400", httpClientError2);
            CctResponse errorResponse = new CctResponse(400, null, 0L);
            return errorResponse;
        }

        int responseCode = hurr.getResponseCode();
        String concatWithInt = DispatchingAction.concatWithInt(responseCode, "Status Code: ");
        Log.i("TransportRuntime.".concat(tag), concatWithInt);

        concatWithInt = "Content-Type: " + hurr.getHeaderField("Content-Type");
        Log.i("TransportRuntime.".concat(tag), concatWithInt);

        concatWithInt = "Content-Encoding: " + hurr.getHeaderField("Content-Encoding");
        Log.i("TransportRuntime.".concat(tag), concatWithInt);

        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String headerField = hurr.getHeaderField("Location");
            URL url2 = new URL(headerField);

            CctResponse redirectResponse = new CctResponse(responseCode, url2, 0L);
            return redirectResponse;
        } else if (responseCode != 200) {
            CctResponse failedResponse = new CctResponse(responseCode, null, 0L);
            return failedResponse;
        } else {
            InputStream inputStream = hurr.getInputStream();
            CctResponse response;

            try {
                InputStream responseStream;

                if ("gzip".equals(hurr.getHeaderField("Content-Encoding"))) {
                    responseStream = new GZIPInputStream(inputStream);
                } else {
                    responseStream = inputStream;
                }
                try {
                    long nextRequestWait = ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream))).value;
                    response = new CctResponse(responseCode, null, nextRequestWait);
                } catch (Throwable e) {
                    if (responseStream != null) {
                        try {
                            responseStream.close();
                        } catch (Throwable ignored) {
                        }
                    }
                    throw e;
                }
                if (responseStream != null) {
                    responseStream.close();
                }
            } catch (Throwable e) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable ignored) {
                    }
                }
                throw e;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        }
    }

    @Override
    public int getLastIndex(long j) {
        return ((ChunkIndex) this.target).length - 1;
    }

    @Override
    public long getTimeAt(int i) {
        return ((ChunkIndex) this.target).timesUs[i];
    }

    public ReentrantLock getLockFor(Object obj) {
        int hashCode = obj.hashCode();
        ReentrantLock[] reentrantLockArr = (ReentrantLock[]) this.target;
        return reentrantLockArr[(hashCode & 2147483647) % reentrantLockArr.length];
    }

    /** Whether the receiver lets the stream be sought. */
    private static boolean isSeekable(RemoteMediaClient client) {
        MediaStatus status = client.getMediaStatus();
        return status != null && status.isMediaCommandSupported(MediaStatus.COMMAND_SEEK);
    }

    public int getProgress() {
        RemoteMediaClient session1 = (RemoteMediaClient)this.target;
        if (session1 != null && session1.hasMediaSession()) {
            RemoteMediaClient session2 = (RemoteMediaClient)this.target;
            if (session2.isLiveStream() || !session2.isLoadingNextItem()) {
                int progress = (int)(session2.getApproximateStreamPosition() - this.getStreamStart());
                if (isSeekable(session2)) {
                    int seekStart = this.getSeekStart();
                    int seekEnd = this.getSeekEnd();
                    progress = Math.min(Math.max(progress, seekStart), seekEnd);
                }
                int streamDuration = this.getStreamDuration();
                return Math.min(Math.max(progress, 0), streamDuration);
            }
        }
        return 0;
    }

    public int getStreamDuration() {
        RemoteMediaClient session1 = (RemoteMediaClient)this.target;
        long duration = 1L;
        if (session1 != null && session1.hasMediaSession()) {
            RemoteMediaClient session2 = (RemoteMediaClient)this.target;
            if (!session2.isLiveStream()) {
                if (session2.isLoadingNextItem()) {
                    MediaQueueItem loadingItem = session2.getLoadingItem();
                    if (loadingItem != null) {
                        MediaInfo mediaInfo = loadingItem.getMedia();
                        if (mediaInfo != null) {
                            duration = Math.max(mediaInfo.getStreamDuration(), 1L);
                        }
                    }
                } else {
                    duration = Math.max(session2.getStreamDuration(), 1L);
                }
            } else {
                Long sectionEnd = this.getSectionDuration();
                if (sectionEnd != null) {
                    duration = sectionEnd;
                } else {
                    Long liveEnd = this.getLiveEndTime();
                    duration = liveEnd != null ? liveEnd.longValue() : Math.max(session2.getApproximateStreamPosition(), 1L);
                }
            }
        }
        return Math.max((int)(duration - this.getStreamStart()), 1);
    }

    @Override
    public void onSuccess(Object obj) {
       TransferController transferController = (TransferController) this.target;
       SessionState sessionState = (SessionState) obj;
       if (sessionState != null) {
           transferController.sessionState = sessionState;
           ClaimableFrame<Void> claimableFrame = transferController.task;
           if (claimableFrame != null) {
               claimableFrame.tryClaim();
           }
       }
    }

    public int getSeekEnd() {
        RemoteMediaClient session1 = (RemoteMediaClient)this.target;
        if (session1 != null && session1.hasMediaSession() && ((RemoteMediaClient)this.target).isLiveStream()) {
            if (!isSeekable(((RemoteMediaClient)this.target))) {
                return 0;
            }
            Long liveEndSection = this.getLiveEndTime();
            Preconditions.checkNotNull((Object)liveEndSection);
            long x = liveEndSection;
            long y = this.getStreamStart();
            int streamEnd = (int)(x - y);
            int streamDuration = this.getStreamDuration();
            streamEnd = Math.min(Math.max(streamEnd, 0), streamDuration);
            return streamEnd;
        } else {
            int streamDuration = this.getStreamDuration();
            return streamDuration;
        }
    }

    public int getSeekStart() {
        RemoteMediaClient session1 = (RemoteMediaClient)this.target;
        if (session1 == null || !session1.hasMediaSession() || !((RemoteMediaClient)this.target).isLiveStream() || !isSeekable(((RemoteMediaClient)this.target))) return 0;

        Long seekableStart = this.getSeekableStart();
        Preconditions.checkNotNull((Object)seekableStart);
        long x = seekableStart;
        long y = this.getStreamStart();
        int streamStart = (int)(x - y);
        int streamDuration = this.getStreamDuration();
        streamStart = Math.min(Math.max(streamStart, 0), streamDuration);
        return streamStart;
    }

    public long getStreamStart() {
        RemoteMediaClient session1 = (RemoteMediaClient)this.target;
        if (session1 == null || !session1.hasMediaSession() || !((RemoteMediaClient)this.target).isLiveStream()) return 0L;

        session1 = (RemoteMediaClient)this.target;
        Long sectionStartTime = this.getSectionStartTime();
        if (sectionStartTime != null) {
            return sectionStartTime;
        }
        Long seekableStart = this.getSeekableStart();
        if (seekableStart != null) {
            sectionStartTime = seekableStart;
        } else {
            sectionStartTime = session1.getApproximateStreamPosition();
        }
        return sectionStartTime;
    }

    public Long getLiveEndTime() {
        RemoteMediaClient session1 = (RemoteMediaClient)this.target;
        if (session1 == null || !session1.hasMediaSession() || !((RemoteMediaClient)this.target).isLiveStream() || !isSeekable(((RemoteMediaClient)this.target))) return null;

        RemoteMediaClient session2 = (RemoteMediaClient)this.target;
        MediaStatus mediaStatus = session2.getMediaStatus();
        if (mediaStatus == null || mediaStatus.getLiveSeekableRange() == null) return null;

        // The end of a moving window moves with the clock; the client works it out.
        long liveEnd = session2.getApproximateLiveSeekableRangeEnd();
        return liveEnd;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        BitmapTarget container2 = (BitmapTarget)this.target;
        ImageView imageView = container2.imageView;
        if (bitmap != null) {
            View view = container2.placeholder;
            if (view != null) {
                view.setVisibility(4);
            }
            imageView.setVisibility(0);
            imageView.setImageBitmap(bitmap);
        }
    }

    public Long getSeekableStart() {
        RemoteMediaClient session1 = (RemoteMediaClient)this.target;
        if (session1 == null || !session1.hasMediaSession() || !((RemoteMediaClient)this.target).isLiveStream() || !isSeekable(((RemoteMediaClient)this.target))) return null;

        RemoteMediaClient session2 = (RemoteMediaClient)this.target;
        MediaStatus mediaStatus = session2.getMediaStatus();
        if (mediaStatus == null || mediaStatus.getLiveSeekableRange() == null) return null;

        long seekableStart = session2.getApproximateLiveSeekableRangeStart();
        return seekableStart;
    }

    public Long getSectionDuration() {
        RemoteMediaClient session1 = (RemoteMediaClient)this.target;
        if (session1 == null || !session1.hasMediaSession() || !((RemoteMediaClient)this.target).isLiveStream()) return null;

        RemoteMediaClient session2 = (RemoteMediaClient)this.target;
        MediaInfo mediaInfo;
        MediaMetadata mediaMetadata = null;
        if (session2 != null && session2.hasMediaSession() && (mediaInfo = ((RemoteMediaClient)this.target).getMediaInfo()) != null) {
            mediaMetadata = mediaInfo.getMetadata();
        }
        if (mediaMetadata == null) return null;

        boolean hasDuration = mediaMetadata.containsKey("com.google.android.gms.cast.metadata.SECTION_DURATION");
        if (hasDuration) {
            Long sectionStart = this.getSectionStartTime();
            if (sectionStart != null) {
                long startTime = (long)sectionStart;
                long sectionEnd = mediaMetadata.getTimeMillis("com.google.android.gms.cast.metadata.SECTION_DURATION");
                sectionEnd += startTime;
                return sectionEnd;
            }
        }

        return null;
    }

    public Long getSectionStartTime() {
        RemoteMediaClient session1 = (RemoteMediaClient)this.target;
        if (session1 == null || !session1.hasMediaSession() || !((RemoteMediaClient)this.target).isLiveStream()) return null;

        RemoteMediaClient session2 = (RemoteMediaClient)this.target;
        MediaInfo mediaInfo = session2.getMediaInfo();
        RemoteMediaClient session3 = (RemoteMediaClient)this.target;
        MediaInfo currentInfo;
        MediaMetadata mediaMetadata = null;
        if (session3 != null && session3.hasMediaSession() && (currentInfo = ((RemoteMediaClient)this.target).getMediaInfo()) != null) {
            mediaMetadata = currentInfo.getMetadata();
        }
        if (mediaInfo == null || mediaMetadata == null) return null;

        boolean hasKey = mediaMetadata.containsKey("com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA");
        if (hasKey) {
            hasKey = mediaMetadata.containsKey("com.google.android.gms.cast.metadata.SECTION_DURATION") || isSeekable(session2);
            if (hasKey) {
                long startTime = mediaMetadata.getTimeMillis("com.google.android.gms.cast.metadata.SECTION_START_TIME_IN_MEDIA");
                return startTime;
            }
        }

        return null;
    }

    public Long getMediaLength() {
        RemoteMediaClient session1 = (RemoteMediaClient)this.target;
        if (session1 == null || !session1.hasMediaSession() || !((RemoteMediaClient)this.target).isLiveStream()) return null;

        MediaInfo mediaInfo = ((RemoteMediaClient)this.target).getMediaInfo();
        if (mediaInfo != null) {
            long length = mediaInfo.getStartAbsoluteTime();
            if (length != -1L) {
                return length;
            }
        }
        return null;
    }

    public String formatTime(long j) {
        RemoteMediaClient session1 = (RemoteMediaClient)this.target;
        if (session1 == null || !session1.hasMediaSession()) return null;

        RemoteMediaClient session2 = (RemoteMediaClient)this.target;
        boolean hasStartTime = session2 != null && session2.hasMediaSession() && ((RemoteMediaClient)this.target).isLiveStream() && this.getMediaLength() != null;

        if (!hasStartTime) {
            if (session2.isLiveStream() && this.getSectionStartTime() == null) {
                return formatDuration(j);
            }
            return formatDuration(j - this.getStreamStart());
        }

        // show the wall-clock time for streams with a known start
        Long mediaLength = this.getMediaLength();
        Preconditions.checkNotNull((Object)mediaLength);
        long startTime = mediaLength;
        return DateFormat.getTimeInstance().format(new Date(startTime + j));
    }

    public boolean isNearEnd(long position) {
        RemoteMediaClient session1 = (RemoteMediaClient)this.target;
        if (session1 != null && session1.hasMediaSession()) {
            if (!isSeekable(((RemoteMediaClient)this.target))) return false;

            int seekEnd = this.getSeekEnd();
            Long streamStart = this.getStreamStart();
            long l = (long)seekEnd;
            seekEnd = 10000;
            l = l + streamStart - position;
            if (l < seekEnd) return true;
        }
        return false;
    }

    // The names DurationTextController reads the same values under.

    /** The end of the live seekable range, or null (getLiveEndTime). */
    public Long getSeekableRange() {
        return getLiveEndTime();
    }

    /** The stream's duration as shown (getStreamDuration). */
    public long getDuration() {
        return getStreamDuration();
    }

    /** Where the shown stream starts (getStreamStart). */
    public long getStartTime() {
        return getStreamStart();
    }

    // The names RemoteSeekBarController reads the seek bar's values under (it waits on the cast
    // seek bar's internals still).

    /** The current progress (getProgress). */
    public int minPosition() {
        return getProgress();
    }

    /** The seek bar's maximum (getStreamDuration). */
    public int maxPosition() {
        return getStreamDuration();
    }

    /** Where the shown stream starts (getStreamStart). */
    public long positionOffset() {
        return getStreamStart();
    }

    /** The start of a live stream's seekable range (getSeekStart). */
    public int liveSeekableStart() {
        return getSeekStart();
    }

    /** The end of a live stream's seekable range (getSeekEnd). */
    public int liveSeekableEnd() {
        return getSeekEnd();
    }
}
