// Stand-in for ExoPlayer r1's upstream.DefaultHttpDataSource, which no registry serves: an HTTP
// source with the given user agent (the content type predicate is not checked).
package unnamed;

import java.io.IOException;

public final class HttpSource implements DataSource {
    public final Context2 connection;

    public HttpSource(String userAgent, Object contentTypePredicate) {
        this.connection = new Context2(null, null, userAgent);
    }

    @Override
    public long open(Request2 request) throws IOException {
        return connection.open(request);
    }

    @Override
    public void close() throws IOException {
        connection.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return connection.read(buffer, offset, length);
    }
}
