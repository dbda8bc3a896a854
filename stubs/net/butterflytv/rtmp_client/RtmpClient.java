// Stand-in for net.butterflytv.utils:rtmp-client's RtmpClient, which no registry serves. The real
// client wraps a native librtmp; this one has no native side, so opening a stream fails with its
// RtmpIOException (shipped name: a). Member names are the shipped (R8) ones the program uses:
// a the native pointer, a() close, b(url) open, c(...) read.
package net.butterflytv.rtmp_client;

import java.io.IOException;

public class RtmpClient {
    public long a;

    public static class a extends IOException {
        public final int errorCode;

        public a(int errorCode) {
            super("RTMP error " + errorCode);
            this.errorCode = errorCode;
        }
    }

    /** Opens url for reading; there is no native client here, so it always fails. */
    public void b(String url) throws a {
        throw new a(-1);
    }

    /** Reads into data; nothing is ever open, so this is the end of the stream. */
    public int c(byte[] data, int offset, int size) throws a {
        return -1;
    }

    /** Closes the connection. */
    public void a() {
        a = 0L;
    }
}
