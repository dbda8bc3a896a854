package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * The data of a DNS TXT record: one or more character strings, each a length byte and that many
 * bytes. getData is their text joined without a separator, as DnsResolver's DNS-over-HTTPS lookup
 * (TaskInvoker2 kind 3) joins the quoted strings of an answer.
 */
public final class TxtRecord extends SerializedBlob {
    public final byte[] blob;

    public TxtRecord(byte[] blob) {
        this.blob = blob;
    }

    @Override
    public final void writeTo(DataOutputStream stream) throws IOException {
        stream.write(this.blob);
    }

    public final String getData() {
        StringBuilder text = new StringBuilder();
        int i = 0;
        while (i < this.blob.length) {
            int length = this.blob[i] & 0xFF;
            int end = Math.min(this.blob.length, i + 1 + length);
            text.append(new String(this.blob, i + 1, end - i - 1, StandardCharsets.UTF_8));
            i = end;
        }
        return text.toString();
    }
}
