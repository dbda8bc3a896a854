/*
 * Wraps a media period and limits what it exposes to the window from startUs to endUs, where an
 * endUs of Long.MIN_VALUE means no end limit. prepare registers this object as the wrapped
 * period's callback, and both callback methods forward to the caller's callback with this object
 * as source, so prepare must run before them. selectTracks swaps the caller's streams for
 * ClippingStream wrappers around the wrapped period's streams, and each wrapper turns reads past
 * endUs into end of stream. A pending start blocks stream reads until readDiscontinuity hands it
 * out, and seeks clear it.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriod;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;

public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
    public final MediaPeriod wrappedPeriod;

    /**
     * Parallel to the stream array last given to selectTracks; entries are null where no stream is
     * selected.
     */
    public ClippingStream[] streams = new ClippingStream[0];
    /**
     * Start position not yet reported through readDiscontinuity, or the unset-time value when none
     * is pending.
     */
    public long pendingStartUs;
    public long startUs;
    /**
     * Long.MIN_VALUE, the library's end-of-source time, disables end clipping everywhere in this
     * class.
     */
    public long endUs;
    /**
     * Set only in prepare; the forwarding callbacks read it without a null check.
     */
    public MediaPeriod.Callback callback;


    public ClippingMediaPeriod(MediaPeriod mediaPeriod, boolean z, long parsedUs, long durationUs) {
        this.wrappedPeriod = mediaPeriod;
        // When z is set, the start stays pending until readDiscontinuity() hands it out once.
        // -9223372036854775807L is the library's unset-time value.
        this.pendingStartUs = z ? parsedUs : -9223372036854775807L;
        this.startUs = parsedUs;
        this.endUs = durationUs;
    }


    @Override
    public final void onContinueLoadingRequested(MediaPeriod source) {
        MediaPeriod.Callback periodCallback = this.callback;
        // Reports this wrapper, not the wrapped source, so the caller sees the clipped period.
        periodCallback.onContinueLoadingRequested(this);
    }

    @Override
    public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        SeekParameters seekParameters3;
        long j2 = this.startUs;
        if (positionUs == j2) {
            return j2;
        }
        // Defaults.l gets the before-tolerance with bounds 0 and the distance back to startUs, and
        // the after-tolerance with bounds 0 and the distance to endUs, or Long.MAX_VALUE when
        // there is no end.
        long jL = Defaults.l(seekParameters.toleranceBeforeUs, 0L, positionUs - j2);
        long jL2 = Defaults.l(seekParameters.toleranceAfterUs, 0L, this.endUs == Long.MIN_VALUE ? Long.MAX_VALUE : this.endUs - positionUs);
        // A new SeekParameters is built only when either tolerance changed; otherwise the caller's
        // object is passed on.
        if (jL != seekParameters.toleranceBeforeUs || jL2 != seekParameters.toleranceAfterUs) {
            seekParameters3 = new SeekParameters(jL, jL2);
        } else {
            seekParameters3 = seekParameters;
        }
        return this.wrappedPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters3);
    }

    @Override
    public final long getBufferedPositionUs() {
        long jC = this.wrappedPeriod.getBufferedPositionUs();
        // End of source or any position at or past endUs is reported as Long.MIN_VALUE; for
        // example, with endUs 10000000 a buffered 12000000 becomes Long.MIN_VALUE while 9000000 is
        // returned as is.
        if (jC != Long.MIN_VALUE && (this.endUs == Long.MIN_VALUE || jC < this.endUs)) {
            return jC;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final long seekToUs(long j2) {
        // An explicit seek drops any pending start and re-arms streams that already sent end of
        // stream, so they read again after the seek.
        this.pendingStartUs = -9223372036854775807L;
        for (ClippingStream clippingStream : this.streams) {
            if (clippingStream != null) {
                clippingStream.eosSent = false;
            }
        }
        long jD = this.wrappedPeriod.seekToUs(j2);
        boolean z = false;
        // The value passed to Assertions.h is true when the wrapped period landed on the request
        // or inside startUs..endUs.
        if (jD != j2) {
            if (jD >= this.startUs) {
                if (this.endUs == Long.MIN_VALUE || jD <= this.endUs) {
                    z = true;
                }
            }
        } else {
            z = true;
        }
        Assertions.h(z);
        return jD;
    }

    public final boolean hasPendingStart() {
        if (this.pendingStartUs != -9223372036854775807L) {
            return true;
        }
        return false;
    }

    @Override
    public final long getNextLoadPositionUs() {
        long jG = this.wrappedPeriod.getNextLoadPositionUs();
        if (jG != Long.MIN_VALUE && (this.endUs == Long.MIN_VALUE || jG < this.endUs)) {
            return jG;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public final long selectTracks(com.google.android.exoplayer2.trackselection.ExoTrackSelection[] selectorV, boolean[] zArr, SampleStream[] readableStreamArr, boolean[] zArr2, long j2) {
        // The caller's array holds ClippingStream wrappers from the last call, or nulls; they are
        // unwrapped to their delegates for the wrapped period.
        this.streams = new ClippingStream[readableStreamArr.length];
        SampleStream[] readableStreamArr2 = new SampleStream[readableStreamArr.length];
        for (int i = 0; i < readableStreamArr.length; i++) {
            ClippingStream clippingStream2 = (ClippingStream) readableStreamArr[i];
            this.streams[i] = clippingStream2;
            readableStreamArr2[i] = clippingStream2 != null ? clippingStream2.delegate : null;
        }
        long jH = this.wrappedPeriod.selectTracks(selectorV, zArr, readableStreamArr2, zArr2, j2);
        long pendingStart;
        // the start stays pending only if a selected format may hold samples that are not sync samples
        selection:
        {
            // Only tried for a call at a non-zero startUs with a start pending. The first non-null
            // selection whose MIME type is null, is not in the listed audio types, or is mp4a-latm
            // with a missing or unparseable codecs string or an encoding of 0 or 16, makes the
            // wrapped period's position the new pending start.
            if (hasPendingStart() && j2 == this.startUs && this.startUs != 0L) {
                for (com.google.android.exoplayer2.trackselection.ExoTrackSelection bVar : selectorV) {
                    if (bVar != null) {
                        Format formatN = bVar.getSelectedFormat();
                        String str = formatN.sampleMimeType;
                        String str2 = formatN.codecs;
                        if (str != null) {
                            switch (str) {
                                case "audio/eac3-joc":
                                case "audio/mpeg-L1":
                                case "audio/mpeg-L2":
                                case "audio/ac3":
                                case "audio/raw":
                                case "audio/eac3":
                                case "audio/flac":
                                case "audio/mpeg":
                                case "audio/g711-alaw":
                                case "audio/g711-mlaw":
                                    continue;
                                case "audio/mp4a-latm": {
                                    if (str2 == null) {
                                        break;
                                    }
                                    Mp4aCodec abstractFieldElement = MimeTypeUtil.parseCodec(str2);
                                    if (abstractFieldElement == null) {
                                        break;
                                    }
                                    int iC = com.google.android.exoplayer2.audio.AacUtil.getEncodingForAudioObjectType(abstractFieldElement.objectType);
                                    if (iC != 0 && iC != 16) {
                                        continue;
                                    }
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        pendingStart = jH;
                        break selection;
                    }
                }
            }
            pendingStart = -9223372036854775807L;
        }
        this.pendingStartUs = pendingStart;
        boolean z = true;
        // Same range check as seekToUs, applied to the position the wrapped period chose.
        if (jH != j2) {
            if (jH >= this.startUs) {
                if (this.endUs != Long.MIN_VALUE && jH > this.endUs) {
                    z = false;
                }
            } else {
                z = false;
            }
        }
        Assertions.h(z);
        for (int i3 = 0; i3 < readableStreamArr.length; i3++) {
            SampleStream readableStream = readableStreamArr2[i3];
            if (readableStream == null) {
                this.streams[i3] = null;
            } else {
                ClippingStream clippingStream3 = this.streams[i3];
                // A wrapper is kept while its delegate is unchanged, so its eosSent flag survives;
                // a new delegate gets a fresh wrapper.
                if (clippingStream3 == null || clippingStream3.delegate != readableStream) {
                    this.streams[i3] = new ClippingStream(readableStream);
                }
            }
            // Writes the wrappers back into the caller's array.
            readableStreamArr[i3] = this.streams[i3];
        }
        return jH;
    }


    @Override
    public final void onPrepared(MediaPeriod mediaPeriod) {
        MediaPeriod.Callback periodCallback = this.callback;
        periodCallback.onPrepared(this);
    }

    @Override
    public final boolean isLoading() {
        return this.wrappedPeriod.isLoading();
    }

    @Override
    public final long readDiscontinuity() {
        // A pending start is handed out once: it is cleared first, so the recursive call goes to
        // the wrapped period; that period's discontinuity wins if it has one, otherwise the
        // pending start is returned.
        if (hasPendingStart()) {
            long j2 = this.pendingStartUs;
            this.pendingStartUs = -9223372036854775807L;
            long jK = readDiscontinuity();
            return jK != -9223372036854775807L ? jK : j2;
        }
        long jK2 = this.wrappedPeriod.readDiscontinuity();
        if (jK2 == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        boolean z = false;
        // A discontinuity from the wrapped period must not fall before startUs nor, with an end
        // set, after endUs; both checks go to Assertions.h.
        Assertions.h(jK2 >= this.startUs);
        if (!(this.endUs == Long.MIN_VALUE || jK2 <= this.endUs)) {
            Assertions.h(z);
            return jK2;
        }
        z = true;
        Assertions.h(z);
        return jK2;
    }

    @Override
    public final void maybeThrowPrepareError() throws IOException {
        this.wrappedPeriod.maybeThrowPrepareError();
    }

    @Override
    public final boolean continueLoading(long j2) {
        return this.wrappedPeriod.continueLoading(j2);
    }

    @Override
    public final void prepare(MediaPeriod.Callback periodCallback, long parsedUs) {
        this.callback = periodCallback;
        // Passes this object, not the caller's callback, so preparation and loading events come
        // back through the forwarding methods above.
        this.wrappedPeriod.prepare(this, parsedUs);
    }

    @Override
    public final TrackGroupArray getTrackGroups() {
        return this.wrappedPeriod.getTrackGroups();
    }

    @Override
    public final void discardBuffer(long j2, boolean z) {
        this.wrappedPeriod.discardBuffer(j2, z);
    }

    @Override
    public final void reevaluateBuffer(long j2) {
        this.wrappedPeriod.reevaluateBuffer(j2);
    }

    /**
     * Sample stream wrapper that hides data while a start is pending and ends the stream at the
     * clip end.
     */
    final class ClippingStream implements SampleStream {
        public final SampleStream delegate;
        /**
         * Set once this wrapper has signalled end of stream; later reads repeat it until seekToUs
         * clears it.
         */
        public boolean eosSent;

        public ClippingStream(SampleStream readableStream) {
            this.delegate = readableStream;
        }


        @Override
        public final void maybeThrowError() throws IOException {
            this.delegate.maybeThrowError();
        }

        @Override
        public final int readData(FormatHolder formatHolder, DecoderInputBuffer decoderInputBuffer, int i) {
            ClippingMediaPeriod clippingMediaPeriod = ClippingMediaPeriod.this;
            if (clippingMediaPeriod.hasPendingStart()) {
                // -3 is the library's nothing-read result, so the renderer waits until the pending
                // start is reported.
                return -3;
            }
            if (this.eosSent) {
                decoderInputBuffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM);
                // -4 is the buffer-read result; with the end-of-stream flag set, the renderer sees
                // the end again.
                return -4;
            }
            int iReadData = this.delegate.readData(formatHolder, decoderInputBuffer, i);
            // -5 is the format-read result; formats with no encoder delay and no padding pass
            // through untouched.
            if (iReadData == -5) {
                Format format = formatHolder.format;
                int endPadding = format.encoderPadding;
                int startPadding = format.encoderDelay;
                if (startPadding == 0 && endPadding == 0) {
                    return -5;
                }
                // a clipped side no longer carries its padding
                int newStartPadding = clippingMediaPeriod.startUs != 0L ? 0 : startPadding;
                int newEndPadding = clippingMediaPeriod.endUs != Long.MIN_VALUE ? 0 : endPadding;
                Format.Builder builder = format.buildUpon();
                builder.setEncoderDelay(newStartPadding);
                builder.setEncoderPadding(newEndPadding);
                formatHolder.format = builder.build();
                return -5;
            }
            long jV = clippingMediaPeriod.endUs;
            // End of stream is forced when a sample reaches endUs, or when nothing was read,
            // loading has finished and the buffer is not waiting for keys; the buffer is cleared
            // first so that sample is not delivered.
            if (jV != Long.MIN_VALUE && ((iReadData == -4 && decoderInputBuffer.timeUs >= jV) || (iReadData == -3 && clippingMediaPeriod.getNextLoadPositionUs() == Long.MIN_VALUE && !decoderInputBuffer.waitingForKeys))) {
                decoderInputBuffer.clear();
                decoderInputBuffer.setFlags(C.BUFFER_FLAG_END_OF_STREAM);
                this.eosSent = true;
                return -4;
            }
            return iReadData;
        }

        @Override
        public final boolean isReady() {
            return !ClippingMediaPeriod.this.hasPendingStart() && this.delegate.isReady();
        }

        @Override
        public final int skipData(long j2) {
            if (ClippingMediaPeriod.this.hasPendingStart()) {
                return -3;
            }
            return this.delegate.skipData(j2);
        }
    }
}
