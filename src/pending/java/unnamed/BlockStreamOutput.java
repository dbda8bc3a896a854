/*
 * Writes a block-structured stream. The constructor emits a header magic, two flag bytes and their
 * CRC32, and write opens a BlockOutput on first use and feeds it. flushBlock ends the current
 * block and records it in indexRecord, and flushBuffer closes the stream with the index, a footer
 * and a footer magic. An IOException is kept in pendingError and rethrown by later calls.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class BlockStreamOutput extends FlushableOutputStream {

    public OutputStream out;

    public final AbstractSink coder;

    public final DataBuffers options;

    public final FilterSpec[] filters;

    public final BlockIndex indexRecord
            = new BlockIndex();

    public final StreamFlags streamFlags
            = new StreamFlags();

    public boolean syncFlush;

    public BlockOutput currentBlock = null;

    public IOException pendingError = null;

    public boolean finished = false;

    public final byte[] singleByte = new byte[1];

    public BlockStreamOutput(OutputStream out, FilterOptions options)
            throws IOException {
        // The options argument only shapes the single FilterSpec; the buffers always come from
        // DataBuffers.DEFAULT.
        this.options = DataBuffers.DEFAULT;
        this.out = out;
        syncFlush = true;

        FilterSpec[] specs = { new FilterSpec(options) };
        FilterChains.validate(specs);
        filters = specs;

        // Check type 4 goes into both the header flags and the footer, and also selects the
        // AbstractSink used as the coder.
        streamFlags.checkType = 4;

        coder = AbstractSink.create(4);


        out.write(FieldArithmetic.headerMagic);

        byte[] buf = { 0, (byte)streamFlags.checkType };
        out.write(buf);
        StreamEncoding.writeCrc32(out, buf);
    }

    @Override
    public void flushBuffer() throws IOException {
        if (finished) {
            return;
        }

        flushBlock();

        try {
            indexRecord.encode(out);

            final byte[] buf = new byte[6];
            // Size in 4-byte units minus one: the record-count varint, one byte and the records,
            // plus 7 to add four bytes and round up to a multiple of 4. Example: one record of 2
            // bytes gives 1+1+2+7 = 11, masked to 8, and 8/4-1 = 1.
            long indexSize = ((((long)MarketUtils
                    .varintSize(indexRecord.recordCount)) + 1 + indexRecord.recordsSize + 7) & ~3L) / 4 - 1;
            for (int i = 0; i < 4; ++i) {
                buf[i] = (byte)(indexSize >>> (i * 8));
            }
            buf[4] = 0;
            buf[5] = (byte)streamFlags.checkType;

            // The CRC32 of these six bytes is written before them, followed by the bytes and then
            // the footer magic.
            StreamEncoding.writeCrc32(out, buf);


            out.write(buf);

            out.write(FieldArithmetic.footerMagic);
        } catch (IOException e) {
            pendingError = e;
            throw e;
        }

        // Set only once the footer is out; a failure before that leaves finished false and
        // pendingError set.
        finished = true;
    }

    public void flushBlock() throws IOException {
        if (pendingError != null) {
            throw pendingError;
        }

        if (finished) {
            throw new TrimMarginException("Stream finished or closed");
        }

        if (currentBlock != null) {
            try {
                currentBlock.flushBuffer();
                // The index entry takes header size plus the counter's count plus the check size,
                // paired with the bytes written to the block.
                indexRecord.add(currentBlock.headerSize + currentBlock.counter.count + currentBlock.check.size,
                                       currentBlock.written);
                currentBlock = null;
            } catch (IOException e) {
                pendingError = e;
                throw e;
            }
        }
    }

    @Override
    public void close() throws IOException {
        if (out != null) {
            try {
                // Errors from finishing are dropped here because every IOException along that path
                // is already stored in pendingError, which is thrown at the end.
                flushBuffer();
            } catch (IOException e) {}

            try {
                out.close();
            } catch (IOException e) {
                if (pendingError == null) {
                    // A close error is kept only when no earlier error is pending.
                    pendingError = e;
                }
            }

            out = null;
        }

        if (pendingError != null) {
            throw pendingError;
        }
    }

    @Override
    public void flush() throws IOException {
        if (pendingError != null) {
            throw pendingError;
        }

        if (finished) {
            throw new TrimMarginException("Stream finished or closed");
        }

        try {
            if (currentBlock != null) {
                // syncFlush, set true by the constructor, flushes inside the current block;
                // otherwise the block is ended, so the next write starts a new one.
                if (syncFlush) {
                    currentBlock.flush();
                } else {
                    flushBlock();
                    out.flush();
                }
            } else {
                out.flush();
            }
        } catch (IOException e) {
            pendingError = e;
            throw e;
        }
    }


    @Override
    public void write(int b) throws IOException {
        // Reuses one buffer, so single-byte writes allocate nothing.
        singleByte[0] = (byte)b;
        write(singleByte, 0, 1);
    }


    @Override
    public void write(byte[] buf, int off, int len) throws IOException {
        // The off + len < 0 test catches int overflow, for example off 1 with len
        // Integer.MAX_VALUE.
        if (off < 0 || len < 0 || off + len < 0 || off + len > buf.length) {
            Helpers.indexOutOfBounds();
            return;
        }

        if (pendingError != null) {
            throw pendingError;
        }

        if (finished) {
            throw new TrimMarginException("Stream finished or closed");
        }

        try {
            if (currentBlock == null) {
                currentBlock = new BlockOutput(out, filters, coder, options);
            }

            currentBlock.write(buf, off, len);
        } catch (IOException e) {
            pendingError = e;
            throw e;
        }
    }
}
