package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class XzOutputStream extends FlushableOutputStream {
    public final AbstractSink check;

    public long written = 0;

    public final int headerSize;

    public FlushableOutputStream filter;

    public final OutputStream out;

    public final CountingOutputStream counter;

    public final byte[] singleByte = new byte[1];

    /**
     * Largest compressed size that still leaves room for the header and the
     * check value.
     */
    public final long limit;

    /**
     * Builds the filter chain and writes the block header.
     */
    public XzOutputStream(OutputStream out, FilterSpec[] rs, AbstractSink check, DataBuffers dataStream) throws IOException {
        this.out = out;
        this.check = check;

        counter = new CountingOutputStream(out);
        FlushableOutputStream prev = counter;

        for(int i = rs.length - 1; i >= 0; --i) {
            prev = forOptions(prev, rs[i].options, dataStream);
        }

        this.filter = prev;

        // Block header
        ByteArrayOutputStream blockOptions = new ByteArrayOutputStream();
        blockOptions.write(0x00);
        blockOptions.write(rs.length - 1);

        for(int i = 0; i < rs.length; i++) {
            byte[] props = rs[i].properties;
            // filter ID
            StreamEncoding.writeVarint(blockOptions, 33L);
            StreamEncoding.writeVarint(blockOptions, props.length);
            blockOptions.write(props);
        }

        while((blockOptions.size() & 3) != 0)
            // Pad the header with zero bytes to a multiple of four.
            blockOptions.write(0x00);

        byte[] header = blockOptions.toByteArray();

        headerSize = header.length + 4;

        if (headerSize > 1024)
            throw new ResourceException();

        header[0] = (byte)(header.length / 4);
        out.write(header);

        StreamEncoding.writeCrc32(out, header);

        // Upper bound for the compressed data, leaving room for the header
        // and the check value.
        limit = ((long)1 << 63) - 4 - headerSize - check.size;
    }

    private static FlushableOutputStream forOptions(FlushableOutputStream out, FilterOptions options, DataBuffers dataStream) {
        if (options.mode == 0) {
            return new DefaultFilterOutputStream(out, dataStream);
        } else {
            return new ConfiguredFilterOutputStream(out, options, dataStream);
        }
    }

    // Finishes the filter chain, pads the compressed data to a multiple of
    // four bytes and writes the check value.
    @Override
    public final void flushBuffer() throws IOException {
        filter.flushBuffer();
        checkLimit();

        long unpaddedSize = headerSize + counter.writtenBytes;
        long paddedSize = (unpaddedSize + 3) & ~3;

        for(long j = paddedSize - unpaddedSize; j > 0; --j) {
            out.write(0x00);
        }

        out.write(check.digest());
    }

    public final void checkLimit() throws IOException {
        long uncomp = counter.writtenBytes;

        if (uncomp < 0 || uncomp > limit || written < 0)
            throw new TrimMarginException("XZ Stream has grown too big");
    }

    @Override
    public final void flush() throws IOException {
        filter.flush();
        checkLimit();
    }

    /**
     * Writes one byte to be compressed.
     *
     * @throws TrimMarginException
     *        XZ Stream has grown too big
     */
    @Override
    public final void write(int b) throws IOException {
        singleByte[0] = (byte)b;
        write(singleByte, 0, 1);
    }

    @Override
    public final void write(byte[] buf, int off, int len)
        throws IOException {
        filter.write(buf, off, len);
        check.update(buf, off, len);
        written += len;
        checkLimit();
    }
}
