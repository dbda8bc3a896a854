// Stand-in for ExoPlayer r1 com.google.android.exoplayer.MediaFormat, which no registry serves.
// Field names are the shipped (R8) ones the program uses: b trackId, c mimeType, d bitrate,
// e maxInputSize, f durationUs, g initializationData, h adaptive, i width, j height, k maxWidth,
// l maxHeight, m rotationDegrees, n pixelWidthHeightRatio, o stereoMode, p projectionData, q colorInfo,
// r channelCount, s sampleRate, t pcmEncoding, u encoderDelay, v encoderPadding, w language,
// x subsampleOffsetUs.
package com.google.android.exoplayer;

import java.util.Collections;
import java.util.List;

public final class MediaFormat {
    public static final int NO_VALUE = -1;
    public static final long OFFSET_SAMPLE_RELATIVE = Long.MAX_VALUE;

    public final String b;
    public final String c;
    public final int d;
    public final int e;
    public final long f;
    public final List<byte[]> g;
    public final boolean h;
    public final int i;
    public final int j;
    public final int k;
    public final int l;
    public final int m;
    public final float n;
    public final int o;
    public final byte[] p;
    public final Object q;
    public final int r;
    public final int s;
    public final int t;
    public final int u;
    public final int v;
    public final String w;
    public final long x;

    public MediaFormat(String trackId, String mimeType, int bitrate, int maxInputSize, long durationUs,
            int width, int height, int rotationDegrees, float pixelWidthHeightRatio, int channelCount,
            int sampleRate, String language, long subsampleOffsetUs, List<byte[]> initializationData,
            boolean adaptive, int maxWidth, int maxHeight, int pcmEncoding, int encoderDelay,
            int encoderPadding, byte[] projectionData, int stereoMode, Object colorInfo) {
        this.b = trackId;
        this.c = mimeType;
        this.d = bitrate;
        this.e = maxInputSize;
        this.f = durationUs;
        this.i = width;
        this.j = height;
        this.m = rotationDegrees;
        this.n = pixelWidthHeightRatio;
        this.r = channelCount;
        this.s = sampleRate;
        this.w = language;
        this.x = subsampleOffsetUs;
        this.g = initializationData == null ? Collections.<byte[]>emptyList() : initializationData;
        this.h = adaptive;
        this.k = maxWidth;
        this.l = maxHeight;
        this.t = pcmEncoding;
        this.u = encoderDelay;
        this.v = encoderPadding;
        this.p = projectionData;
        this.o = stereoMode;
        this.q = colorInfo;
    }

    /** createAudioFormat. */
    public static MediaFormat e(String trackId, String mimeType, int bitrate, int maxInputSize,
            long durationUs, int channelCount, int sampleRate, List<byte[]> initializationData,
            String language, int pcmEncoding) {
        return new MediaFormat(trackId, mimeType, bitrate, maxInputSize, durationUs, NO_VALUE, NO_VALUE,
                NO_VALUE, NO_VALUE, channelCount, sampleRate, language, OFFSET_SAMPLE_RELATIVE,
                initializationData, false, NO_VALUE, NO_VALUE, pcmEncoding, NO_VALUE, NO_VALUE, null,
                NO_VALUE, null);
    }

    /** copyWithMaxVideoDimensions. */
    public MediaFormat d(int maxWidth, int maxHeight) {
        return new MediaFormat(b, c, d, e, f, i, j, m, n, r, s, w, x, g, h, maxWidth, maxHeight, t, u, v,
                p, o, q);
    }
}
