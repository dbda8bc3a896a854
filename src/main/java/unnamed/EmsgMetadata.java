/*
 * Groups ExoPlayer event messages and their timestamps under one scheme URI and value; the
 * constructor stores the given arrays as they are.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

public final class EmsgMetadata {

    public final String schemeIdUri;
    public final String value;
    public final EventMessage[] events;
    public final long[] timestamps;

    public EmsgMetadata(String schemeIdUri, String value, long[] timestamps, EventMessage[] events) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.timestamps = timestamps;
        this.events = events;
    }

    /**
     * Joins the two fields with a slash, e.g. scheme "urn:a" and value "1" give "urn:a/1"; a null
     * field appears as the text null.
     */
    public String getSchemeAndValue() {
        //noinspection StringBufferReplaceableByString
        return new StringBuilder()
                .append(schemeIdUri)
                .append("/")
                .append(value)
                .toString();
    }
}
