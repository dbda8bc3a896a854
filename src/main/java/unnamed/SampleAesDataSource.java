/*
 * Wraps an upstream DataSource and, when a hex key is supplied, intercepts full requests for .m3u8
 * playlists. open() reads the whole playlist into memory, closes upstream, inserts a SAMPLE-AES
 * key tag that carries the key as a base64 data URI, and then serves the result from the buffer.
 * While that buffer is set, read(), getUri() and getResponseHeaders() answer from it; other
 * requests pass straight through to upstream. close() clears the buffer and position so that the
 * next open() starts fresh.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import android.net.Uri;

import kotlin.collections.SlidingWindowKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SampleAesDataSource implements DataSource {
    /**
     * Holds the buffered playlist bytes, possibly rewritten, rather than a key. It is set by an
     * intercepted open() and cleared by close() and by pass-through opens.
     */
    public byte[] keyBytes;
    public final String keyUri;
    /**
     * Index in keyBytes of the next byte that read() will return.
     */
    public int readPosition;
    public DataSpec dataSpec;
    public final DataSource upstream;

    public SampleAesDataSource(DataSource upstream, String keyUri) {
        this.upstream = upstream;
        this.keyUri = keyUri;
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        // Buffered responses report no headers, because upstream has already been closed by then.
        if (keyBytes != null) {
            return EmptyMaps.EMPTY;
        }
        return upstream.getResponseHeaders();
    }

    @Override
    public final void close() throws IOException {
        keyBytes = null;
        readPosition = 0;
        dataSpec = null;
        upstream.close();
    }

    @Override
    public final void addTransferListener(TransferListener listener) {
        upstream.addTransferListener(listener);
    }

    // Adds a SAMPLE-AES key tag built from the hex key to a playlist that has no key yet
    public final String rewriteManifest(String manifest) {
        // Rewrites only a playlist that contains #EXTM3U and carries neither a KEYFORMAT tag with
        // this UUID nor METHOD=AES-128, so playlists that are already keyed are left alone.
        if (!StringUtils.contains(manifest, "KEYFORMAT=\"urn:uuid:e2719d58-a985-b3c9-781a-b030af78d30e\"", false)
                && !StringUtils.contains(manifest, "METHOD=AES-128", false) && StringUtils.contains(manifest, "#EXTM3U", false)) {
            byte[] keyData;
            try {
                // Dashes are dropped and the rest is split into two-character chunks parsed as hex
                // bytes, e.g. "0a-ff" becomes "0aff", then ["0a","ff"], then bytes 10 and -1. An
                // odd length leaves a one-character last chunk.
                String hex = StringExt.replaceAll(keyUri, "-", "", false);
                SlidingWindowKt.checkWindowSizeStep(2, 2);
                int length = hex.length();
                int chunkCount = length / 2;
                int remainder = length % 2 == 0 ? 0 : 1;
                ArrayList chunks = new ArrayList<>(chunkCount + remainder);
                int end;
                for (int start = 0; start >= 0 && start < length; start = end) {
                    end = start + 2;
                    chunks.add(((CharSequence) hex.subSequence(start, end >= 0 && end <= length ? end : length)).toString());
                }
                ArrayList bytes = new ArrayList<>(CollectionUtils.sizeOrDefault(chunks, 10));
                int size = chunks.size();
                int index = 0;
                while (index < size) {
                    Object chunk = chunks.get(index);
                    index++;
                    String pair = (String) chunk;
                    CharUtils.checkRadix(16);
                    bytes.add(Byte.valueOf((byte) Integer.parseInt(pair, 16)));
                }
                keyData = CollectionUtils.toByteArray(bytes);
            } catch (Exception e) {
                // A chunk that is not hex makes parseInt throw, and the playlist is then returned
                // unchanged.
                return manifest;
            }
            // Only a 16-byte key (32 hex digits) is used; any other length leaves the playlist
            // unchanged.
            if (keyData.length == 16) {
                String keyBase64 = Base64.encodeToString(keyData, 10);
                // A playlist with #EXT-X-STREAM-INF, or with #EXT-X-MEDIA but no #EXTINF, is
                // treated as a master playlist and gets EXT-X-SESSION-KEY; all others get
                // EXT-X-KEY.
                boolean isLive = StringUtils.contains(manifest, "#EXT-X-STREAM-INF", false) ||
                    (StringUtils.contains(manifest, "#EXT-X-MEDIA", false) && !StringUtils.contains(manifest, "#EXTINF", false));
                String keyLine = Joiner.concat5(
                    "\n#",
                    isLive ? "EXT-X-SESSION-KEY" : "EXT-X-KEY",
                    ":METHOD=SAMPLE-AES,KEYFORMAT=\"urn:uuid:e2719d58-a985-b3c9-781a-b030af78d30e\",URI=\"data:text/plain;base64,",
                    keyBase64,
                    "\"\n"
                );
                // The key line is placed directly after the #EXTM3U header.
                manifest = StringExt.replace(manifest, "#EXTM3U", "#EXTM3U".concat(keyLine), false);
                // In media playlists, each #EXT-X-DISCONTINUITY line and its line break are
                // rewritten through FilterFunction2, using the same key tag.
                if (!isLive && StringUtils.contains(manifest, "#EXT-X-DISCONTINUITY", false)) {
                    String keyTag = StringConcat.concat("#EXT-X-KEY:METHOD=SAMPLE-AES,KEYFORMAT=\"urn:uuid:e2719d58-a985-b3c9-781a-b030af78d30e\",URI=\"data:text/plain;base64,",
                            keyBase64, "\"");
                    manifest = new Regex("#EXT-X-DISCONTINUITY(\r?\n)").replace(manifest, new FilterFunction2(keyTag, 1));
                }
            }
        }
        return manifest;
    }

    @Override
    public final Uri getUri() {
        // While the playlist is buffered, reports the URI of the request that was opened instead
        // of asking upstream.
        Uri ownUri = keyBytes == null || dataSpec == null ? null : dataSpec.uri;
        if (ownUri != null) {
            return ownUri;
        }
        return upstream.getUri();
    }

    @Override
    public final long open(DataSpec spec) throws IOException {
        dataSpec = spec;
        String path = spec.uri.getPath();
        if (path == null) {
            path = "";
        }
        boolean rewrite = true;
        boolean isManifest = StringExt.endsWith(path, ".m3u8", true);
        // Only whole-resource requests qualify: position 0 and length -1, the unbounded length.
        boolean isFullRequest = spec.position == 0L && spec.length == -1L;
        if (keyUri != null && isManifest && isFullRequest) {
            long upstreamLength = upstream.open(spec);
            // A declared length over 15 MiB is returned as is, and the buffering is skipped.
            if (upstreamLength != -1L && upstreamLength > 15728640L) {
                return upstreamLength;
            }
            int length;
            try {
                // Reads in 8 KiB chunks. Going over 15 MiB in total throws IOException; going over
                // 8 MiB keeps buffering but turns rewriting off, so a 9 MiB playlist is served
                // unchanged.
                int bufferSize = 8192;
                int maxPlaylistSize = 15728640;
                int rewriteLimit = 8388608;
                byte[] chunkBuffer = new byte[8192];
                ByteArrayOutputStream outputBuffer = new ByteArrayOutputStream();
                int totalRead = 0;
                while (true) {
                    int bytesRead = upstream.read(chunkBuffer, 0, bufferSize);
                    if (bytesRead == -1) {
                        break;
                    }
                    totalRead = totalRead + bytesRead;
                    if (totalRead > maxPlaylistSize) {
                        throw new IOException("Manifest exceeds maximum size: 15728640 bytes");
                    }
                    outputBuffer.write(chunkBuffer, 0, bytesRead);
                    if (totalRead > rewriteLimit) {
                        rewrite = false;
                    }
                }
                byte[] manifestBytes = outputBuffer.toByteArray();
                if (rewrite) {
                    Charset charset = Charsets.UTF_8;
                    String text = rewriteManifest(new String(manifestBytes, charset));
                    byte[] rewritten = text.getBytes(charset);
                    manifestBytes = rewritten;
                }
                keyBytes = manifestBytes;
                readPosition = 0;
                length = manifestBytes.length;
            } finally {
                // Upstream is closed even when reading or rewriting fails. After a successful
                // buffer, read() serves keyBytes and never touches upstream.
                upstream.close();
            }
            // The returned length is that of the rewritten bytes, which can be larger than what
            // upstream sent.
            return length;
        }
        // A pass-through request clears any buffer so that read() goes to upstream.
        keyBytes = null;
        return upstream.open(spec);
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (keyBytes != null) {
            int remaining = readPosition;
            byte[] data = keyBytes;
            if (remaining >= data.length) {
                return -1;
            }
            // Copies at most what remains, e.g. a 20000-byte buffer read 8192 bytes at a time
            // yields 8192, 8192, 3616 and then -1.
            int toRead = Math.min(length, data.length - readPosition);
            System.arraycopy(keyBytes, readPosition, buffer, offset, toRead);
            readPosition += toRead;
            return toRead;
        }
        return upstream.read(buffer, offset, length);
    }
}
