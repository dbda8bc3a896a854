package unnamed;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import studio.daldefen.ottnavigator.App;

/**
 * Opens a guide file by its address (http(s), content: or file: URI, or a plain path) and hands it
 * to the response, which reads it (EpgResponse.readFrom); also tells how a guide file is packed and
 * which charset its XML declaration names.
 */
public final class EpgUriReader {
    private static final Pattern ENCODING = Pattern.compile("encoding=[\"']([A-Za-z0-9._-]+)[\"']");

    public final String uri;

    public EpgUriReader(String uri) {
        this.uri = uri;
    }

    /**
     * Reads the guide at the address into response; the result code of the read, 0 when it
     * loaded. An HTTP error status is thrown as RequestIOException.
     */
    public final int loadEpg(EpgResponse response, EpgManager manager, EpgSource source, Function0 loadAction) throws IOException {
        String address = this.uri;
        if (address.startsWith("http://") || address.startsWith("https://")) {
            Request request = new Request.Builder().url(address).header("User-Agent", HttpUtils.buildUserAgent(false)).build();
            try (Response reply = ((OkHttpClient) HttpUtils.lazyClient.getValue()).newCall(request).execute()) {
                if (!reply.isSuccessful()) {
                    throw new IOException("HTTP " + reply.code() + " " + address);
                }
                return response.readFrom(address, new BufferedInputStream(reply.body().byteStream(), 8192));
            }
        }
        InputStream input;
        if (address.startsWith("content:")) {
            input = App.appContext.getContentResolver().openInputStream(Uri.parse(address));
        } else if (address.startsWith("file:")) {
            input = new FileInputStream(Uri.parse(address).getPath());
        } else {
            input = new FileInputStream(address);
        }
        try (BufferedInputStream stream = new BufferedInputStream(input, 8192)) {
            return response.readFrom(address, stream);
        }
    }

    /** 1 for gzip, 2 for a zip archive, 0 for anything else; the stream is left where it was. */
    public static int detectArchiveType(BufferedInputStream stream) throws IOException {
        stream.mark(4);
        int first = stream.read();
        int second = stream.read();
        stream.reset();
        if (first == 0x1f && second == 0x8b) {
            return 1;
        }
        if (first == 'P' && second == 'K') {
            return 2;
        }
        return 0;
    }

    /**
     * The charset of an XML text: UTF-16 or UTF-8 by its byte order mark, else the encoding its
     * XML declaration names, else UTF-8. The stream is left where it was.
     */
    public static Charset detectCharset(BufferedInputStream stream) throws IOException {
        stream.mark(256);
        byte[] head = new byte[256];
        int count = 0;
        int read;
        while (count < head.length && (read = stream.read(head, count, head.length - count)) > 0) {
            count += read;
        }
        stream.reset();
        if (count >= 2 && (head[0] & 0xff) == 0xfe && (head[1] & 0xff) == 0xff) {
            return StandardCharsets.UTF_16BE;
        }
        if (count >= 2 && (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xfe) {
            return StandardCharsets.UTF_16LE;
        }
        Matcher matcher = ENCODING.matcher(new String(head, 0, count, StandardCharsets.ISO_8859_1));
        if (matcher.find()) {
            try {
                return Charset.forName(matcher.group(1));
            } catch (Exception e) {
                return StandardCharsets.UTF_8;
            }
        }
        return StandardCharsets.UTF_8;
    }
}
