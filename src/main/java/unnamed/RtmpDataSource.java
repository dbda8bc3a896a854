/*
 * Reads an RTMP stream for ExoPlayer through RtmpClient. open creates a client, passes it the URI
 * and reports an unknown length, and read copies bytes from that client and reports each chunk.
 * close ends the transfer, calls the client's a and drops the client. Transfer events follow the
 * BaseDataSource order of initializing, started, bytes transferred and ended.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;

import android.net.Uri;

import java.io.IOException;

import net.butterflytv.rtmp_client.RtmpClient;
import com.google.android.exoplayer2.upstream.DataSpec;

public final class RtmpDataSource extends BaseDataSource {
    public static final int FLAGS = 0;
    public RtmpClient rtmpClient;
    public Uri uri;

    static {
        ExoPlayerLibraryInfo.registerModule("goog.exo.rtmp");
    }

    public RtmpDataSource() {
        // Marks the source as a network source for transfer listeners.
        super(true);
    }

    @Override
    public final void close() {
        // The uri field acts as the opened flag, so transferEnded fires only once even if close is
        // called twice.
        if (this.uri != null) {
            this.uri = null;
            transferEnded();
        }
        RtmpClient rtmpClient = this.rtmpClient;
        if (rtmpClient != null) {
            rtmpClient.a();
            this.rtmpClient = null;
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(DataSpec dataSpec) throws RtmpClient.a {
        transferInitializing(dataSpec);
        RtmpClient rtmpClient = new RtmpClient();
        rtmpClient.a = 0L;
        this.rtmpClient = rtmpClient;
        String uri = dataSpec.uri.toString();
        rtmpClient.b(uri);
        this.uri = dataSpec.uri;
        transferStarted(dataSpec);
        // Length unknown: the stream is read until the client returns -1.
        return -1L;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        RtmpClient rtmpClient = this.rtmpClient;
        int c = rtmpClient.c(bArr, i, i2);
        // A -1 is passed on without being counted as transferred bytes.
        if (c == -1) {
            return -1;
        }
        bytesTransferred(c);
        return c;
    }
}
