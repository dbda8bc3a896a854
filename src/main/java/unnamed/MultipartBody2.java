/*
 * Builds a multipart/form-data body from a boundary and a list of parts. The constructor fixes the
 * content type and works out the total length up front, or -1 as soon as any part's body length is
 * unknown. writeTo streams each part as dashes, boundary, CRLF, name, CRLF, body and CRLF, and
 * closes with dashes, boundary and dashes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MultipartBody2 implements WritableContent {
    public final String boundary;
    public final List<MultipartPart> parts;
    public final String contentType;
    /**
     * Either -1 or the byte sum worked out in the constructor; it is never recalculated, so a
     * later change to parts is not reflected.
     */
    public final long contentLength;

    public MultipartBody2(String boundary, List<MultipartPart> parts) {
        this.boundary = boundary;
        this.parts = parts;
        this.contentType = "multipart/form-data; boundary=".concat(boundary);
        Iterable<MultipartPart> partList = parts;
        boolean allKnown = true;

checkLengths:
        {
            // An empty collection skips the scan, so allKnown stays true and the length is just
            // the opening dashes, boundary and CRLF.
            if (partList instanceof Collection && ((Collection) partList).isEmpty()) {
                break checkLengths;
            }

            Iterator<MultipartPart> partIterator = partList.iterator();

            while (true) {
                if (partIterator.hasNext()) {
                    MultipartPart part = partIterator.next();
                    if (part.body.getContentLength() >= 0L) {
                        continue;
                    }

                    // The scan stops at the first part whose body reports a negative length.
                    allKnown = false;
                }

                if (!allKnown) {
                    this.contentLength = -1L;
                    return;
                }
                break;
            }
        }

        partList = this.parts;
        // Starts with one dashes, boundary and CRLF run; each part then adds another such run plus
        // CRLF, its encoded name, CRLF and its body length.
        long total = (long)MultipartConstants.dashes.length
                + MultipartConstants.encodedLength(this.boundary)
                + (long)MultipartConstants.crlf.length;

        for (MultipartPart part : partList) {
            long partSize = 0;
            partSize += MultipartConstants.dashes.length;
            partSize += MultipartConstants.encodedLength(this.boundary);
            partSize += MultipartConstants.crlf.length;

            WritableContent body = part.body;
            long bodyLength = -1;

            // Reached only after every body reported a length of zero or more in the scan above.
            if (body.getContentLength() >= 0L) {
                long headerSize = (long)MultipartConstants.crlf.length
                        + MultipartConstants.encodedLength(part.name)
                        + (long)MultipartConstants.crlf.length;
                // Worked example: a single part with a 10-byte body gives total = 2 × (dashes +
                // boundary + CRLF) + CRLF + name + CRLF + 10, all as encoded byte lengths.
                bodyLength = headerSize + part.body.getContentLength();
            }

            long partTotal = partSize + bodyLength;
            total += partTotal;
        }

        this.contentLength = total;
    }

    @Override
    public final long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final String getContentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(OutputStream output) throws IOException {
        Iterator<MultipartPart> iterator = this.parts.iterator();

        WritableContent body;
        while (iterator.hasNext()) {
            MultipartPart part = iterator.next();
            output.write(MultipartConstants.dashes);
            MultipartConstants.writeString(output, this.boundary);
            byte[] crlf = MultipartConstants.crlf;
            output.write(crlf);
            MultipartConstants.writeString(output, part.name);
            output.write(crlf);
            body = part.body;
            body.writeTo(output);
            output.write(crlf);
        }

        byte[] dashes = MultipartConstants.dashes;
        output.write(dashes);
        MultipartConstants.writeString(output, this.boundary);
        output.write(dashes);
    }
}
