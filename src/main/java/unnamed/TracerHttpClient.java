package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import kotlin.io.ByteStreamsKt;

/**
 * The crash tracer's HTTP client: posts the request's body to its URL and reads the whole answer.
 * An error status is an answer too (its body is read from the error stream); only a failed
 * connection throws.
 */
public final class TracerHttpClient implements Interceptor2 {

    @Override
    public final UploadResponse intercept(UploadRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            MultipartBody2 body = request.body;
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", body.getContentType());
            long length = body.getContentLength();
            if (length >= 0L) {
                connection.setFixedLengthStreamingMode(length);
            } else {
                connection.setChunkedStreamingMode(0);
            }
            try (OutputStream output = connection.getOutputStream()) {
                body.writeTo(output);
            }
            int code = connection.getResponseCode();
            InputStream input = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] bytes;
            if (input == null) {
                bytes = new byte[0];
            } else {
                try (InputStream in = input) {
                    bytes = ByteStreamsKt.readBytes(in);
                }
            }
            String contentType = connection.getContentType();
            return new UploadResponse(code, connection.getResponseMessage(),
                    new ByteArrayBody(contentType != null ? contentType : "application/octet-stream", bytes));
        } finally {
            connection.disconnect();
        }
    }
}
