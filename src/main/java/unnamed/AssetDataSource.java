/*
 * Streams an app asset to the media player's loading pipeline. open turns the URI path into an
 * asset name, opens it, skips to the requested position and sets a read budget; read hands out
 * chunks and counts that budget down; close releases the stream. The base class callbacks run in
 * order: transferInitializing before the asset opens, transferStarted only after a successful
 * open, and transferEnded from close only while opened is set.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource {
    public final AssetManager assets;

    public InputStream inputStream;
    public Uri uri;
    /**
     * Bytes still allowed to be read; -1 means unbounded, so reading goes on until the stream
     * reports its end.
     */
    public long bytesRemaining;
    public boolean opened;

    public AssetDataSource(Context context) {
        // BaseDataSource takes a flag for whether the source is network-backed; an asset source
        // passes false.
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public Uri getUri() {
        return this.uri;
    }

    @Override
    public long open(DataSpec dataSpec) throws AssetDataSourceException {
        try {
            Uri uri = dataSpec.uri;
            long position = dataSpec.position;
            this.uri = uri;
            String path = uri.getPath();
            // A path of "/android_asset/fonts/a.ttf" becomes "fonts/a.ttf" after the 15-character
            // prefix is cut; "/b.mp4" becomes "b.mp4", and a path with no leading slash is used as
            // is.
            if (path.startsWith("/android_asset/")) {
                path = path.substring(15); // Skip "/android_asset/".
            } else if (path.startsWith("/")) {
                path = path.substring(1); // Skip leading '/'.
            }
            transferInitializing(dataSpec);
            this.inputStream = assets.open(path, AssetManager.ACCESS_RANDOM);
            long skipped = this.inputStream.skip(position);
            // skip returns less than asked when the asset is shorter than the position, and that
            // is reported with reason 2008.
            if (skipped < position) {
                throw new AssetDataSourceException(null, 2008);
            }
            long length = dataSpec.length;
            if (length != -1L) {
                this.bytesRemaining = length;
            } else {
                this.bytesRemaining = inputStream.available();
                // An available() of Integer.MAX_VALUE is treated as an unknown size, so the read
                // budget becomes unbounded.
                if (this.bytesRemaining == 0x7fffffff) {
                    this.bytesRemaining = -1;
                }
            }
        } catch (AssetDataSourceException ex) {
            // Rethrowing here keeps the position error from being wrapped again by the IOException
            // handler below; a missing file gets reason 2005, other I/O errors 2000.
            throw ex;
        } catch (IOException e) {
            throw new AssetDataSourceException(e, e instanceof FileNotFoundException ? 2005 : 2000);
        }
        this.opened = true;
        transferStarted(dataSpec);
        return this.bytesRemaining;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws AssetDataSourceException {
        if (length == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        } else {
            int bytesRead;
            try {
                // With a budget of 100 and a request of 4096, only 100 bytes are asked for; the
                // int cast holds because the minimum never exceeds length.
                int bytesToRead = bytesRemaining == -1 ? length : (int) Math.min(bytesRemaining, length);
                bytesRead = inputStream.read(buffer, offset, bytesToRead);
            } catch (IOException e) {
                throw new AssetDataSourceException(e, 2000);
            }
            if (bytesRead == -1) {
                return -1;
            }
            if (bytesRemaining != -1) {
                this.bytesRemaining -= bytesRead;
            }
            bytesTransferred(bytesRead);
            return bytesRead;
        }
    }

    @Override
    public void close() throws AssetDataSourceException {
        uri = null;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        } finally {
            inputStream = null;
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }
}
