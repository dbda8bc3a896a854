/*
 * Opens a request either through a new file source or over an HTTP connection, then serves reads
 * from whichever was opened until close releases it. open must come before read. fileSource,
 * connection, stream and bytesRemaining are the state the three calls share. close clears the
 * source, connection and stream, so the next open starts from nothing.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The data source the renderer builders and manifest loaders read through: file URIs (and URIs
 * without a scheme) go to a FileDataSource, everything else is fetched over HTTP with the given
 * user agent. Transfers are counted by the bandwidth meter when there is one. open returns the
 * length of the request, or -1 when the server does not say.
 */
public final class Context2 implements DataSource {
    public final Context context;
    public final BandwidthMeter bandwidthMeter;
    public final String userAgent;
    public DataSource fileSource;
    public HttpURLConnection connection;
    public InputStream stream;
    public long bytesRemaining;

    public Context2(Context context, BandwidthMeter bandwidthMeter, String userAgent) {
        this.context = context;
        this.bandwidthMeter = bandwidthMeter;
        this.userAgent = userAgent;
    }

    @Override // unnamed.DataSource
    public final long open(Request2 request) throws IOException {
        String scheme = request.uri.getScheme();
        // A null scheme counts as a file path; every later read and close goes to this file source
        // until close drops it.
        if (scheme == null || "file".equals(scheme)) {
            fileSource = new FileDataSource(bandwidthMeter);
            return fileSource.open(request);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
        connection = conn;
        // Both waits are 8000 ms; a connect or read that takes longer fails with an IOException
        // from the connection.
        conn.setConnectTimeout(8000);
        conn.setReadTimeout(8000);
        if (userAgent != null) {
            conn.setRequestProperty("User-Agent", userAgent);
        }
        // A Range header is sent only for a partial request. Position 100 with length 50 gives
        // bytes=100-149; position 100 with length -1 gives bytes=100-; position 0 with length -1
        // sends none.
        if (request.position != 0 || request.length != -1) {
            String range = "bytes=" + request.position + "-";
            if (request.length != -1) {
                range += (request.position + request.length - 1);
            }
            conn.setRequestProperty("Range", range);
        }
        int code = conn.getResponseCode();
        // Any status outside 2xx releases the connection before throwing, so a failed open leaves
        // nothing open.
        if (code < 200 || code > 299) {
            close();
            throw new IOException("Response code " + code + " for " + request.uri);
        }
        long contentLength = conn.getContentLengthLong();
        // A known request length wins over the header. Otherwise the header's value is kept; it is
        // -1 when the server sends none, and read then has no bound.
        bytesRemaining = request.length != -1 ? request.length : contentLength;
        stream = conn.getInputStream();
        if (bandwidthMeter != null) {
            bandwidthMeter.onTransferStart();
        }
        return bytesRemaining;
    }

    @Override // unnamed.DataSource
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (fileSource != null) {
            return fileSource.read(buffer, offset, length);
        }
        if (bytesRemaining == 0) {
            return -1;
        }
        // With 10 bytes left and a 4096-byte request, only 10 are asked for; the cast cannot
        // overflow because the minimum is at most length.
        int toRead = bytesRemaining == -1 ? length : (int) Math.min(length, bytesRemaining);
        int read = stream.read(buffer, offset, toRead);
        if (read == -1) {
            return -1;
        }
        // An unknown length stays -1, so the count never reaches the 0 that ends reading.
        if (bytesRemaining != -1) {
            bytesRemaining -= read;
        }
        if (bandwidthMeter != null) {
            bandwidthMeter.onBytesTransferred(read);
        }
        return read;
    }

    @Override // unnamed.DataSource
    public final void close() throws IOException {
        if (fileSource != null) {
            DataSource source = fileSource;
            fileSource = null;
            source.close();
            return;
        }
        // The fields are cleared before anything is closed, so a second close finds nothing to
        // release.
        InputStream in = stream;
        HttpURLConnection conn = connection;
        stream = null;
        connection = null;
        // onTransferEnd pairs with onTransferStart and fires only when a stream was opened. The
        // finally disconnects even when closing the stream throws.
        try {
            if (in != null) {
                in.close();
                if (bandwidthMeter != null) {
                    bandwidthMeter.onTransferEnd();
                }
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
