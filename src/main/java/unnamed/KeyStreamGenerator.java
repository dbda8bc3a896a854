/*
 * Derives bytes from the inherited iv and bytes arrays by repeated hashing with the given Digest,
 * which must also be a BlockDigest2 so it can supply the block size. Each public method turns a
 * bit count into a byte count and calls generateBytes with its own marker: 3 for the input port, 1
 * for the output port and the first slice part, and 2 for the second part. So the same inputs give
 * different output for each purpose. Results are wrapped in ByteStream or ParamsWithIv starting at
 * offset 0.
 */
package unnamed;

public final class KeyStreamGenerator extends CharEncoder2 {
    public final int blockSize;
    public final Digest digest;
    public final int digestSize;

    public KeyStreamGenerator(Digest digest) {
        this.digest = digest;
        this.digestSize = digest.getDigestSize();
        this.blockSize = ((BlockDigest2) digest).getByteLength();
    }

    @Override
    public final ByteStream getInputPort(int bits) {
        // Bits are truncated to whole bytes; 100 bits gives 12 bytes.
        int len = bits / 8;
        byte[] out = generateBytes(3, len);
        return new ByteStream(out, 0, len);
    }

    @Override
    public final ByteStream getOutputPort(int bits) {
        int len = bits / 8;
        byte[] out = generateBytes(1, len);
        return new ByteStream(out, 0, len);
    }

    @Override
    public final ParamsWithIv getSlice(int firstBits, int secondBits) {
        int firstLen = firstBits / 8;
        int secondLen = secondBits / 8;
        byte[] first = generateBytes(1, firstLen);
        byte[] second = generateBytes(2, secondLen);
        return new ParamsWithIv(new ByteStream(first, 0, firstLen), second, 0, secondLen);
    }

    /**
     * Fills a block with the marker byte and stretches iv and bytes to whole blocks, then produces
     * the output one digest-sized chunk at a time.
     */
    public final byte[] generateBytes(int marker, int length) {
        byte[] iv;
        byte[] key;
        Digest digest = this.digest;
        byte[] oneBlock = new byte[this.blockSize];
        byte[] output = new byte[length];
        for (int i = 0; i != oneBlock.length; i++) {
            oneBlock[i] = (byte) marker;
        }
        if (this.iv == null || this.iv.length == 0) {
            iv = new byte[0];
        } else {
            // Rounds up to whole blocks and repeats the source cyclically; with a 64-byte block,
            // an 8-byte array becomes 64 bytes.
            int ivLen = ((this.iv.length + this.blockSize) - 1) / this.blockSize;
            iv = new byte[this.blockSize * ivLen];
            for (int i = 0; i != iv.length; i++) {
                iv[i] = this.iv[i % this.iv.length];
            }
        }
        if (this.bytes == null || this.bytes.length == 0) {
            key = new byte[0];
        } else {
            int keyLen = ((this.bytes.length + this.blockSize) - 1) / this.blockSize;
            key = new byte[this.blockSize * keyLen];
            for (int i = 0; i != key.length; i++) {
                key[i] = this.bytes[i % this.bytes.length];
            }
        }
        byte[] working = new byte[iv.length + key.length];
        System.arraycopy(iv, 0, working, 0, iv.length);
        System.arraycopy(key, 0, working, iv.length, key.length);
        byte[] block = new byte[this.blockSize];
        // Ceiling division: 24 bytes from a 20-byte digest take 2 rounds.
        int blockCount = ((length + this.digestSize) - 1) / this.digestSize;
        byte[] tempOut = new byte[this.digestSize];
        for (int blockIndex = 1; blockIndex <= blockCount; blockIndex++) {
            digest.update(oneBlock, 0, oneBlock.length);
            digest.update(working, 0, working.length);
            digest.doFinal(tempOut, 0);
            // The inherited length sets how many times each round hashes; a value of 1 or less
            // hashes once.
            for (int round = 1; round < this.length; round++) {
                digest.update(tempOut, 0, tempOut.length);
                digest.doFinal(tempOut, 0);
            }
            for (int i = 0; i != block.length; i++) {
                block[i] = tempOut[i % tempOut.length];
            }
            // Each block-sized slice of working becomes slice + expanded hash + 1, read as a
            // big-endian unsigned number with the final carry dropped. This way the next round
            // hashes different input.
            for (int chunk = 0; chunk != working.length / block.length; chunk++) {
                int off = chunk * block.length;
                int sum = 1 + ((block[block.length - 1] & 0xFF) + (working[off + (block.length - 1)] & 0xFF));
                working[off + (block.length - 1)] = (byte) sum;
                int carry = sum >>> 8;
                for (int j = block.length - 2; j >= 0; j--) {
                    int partial = carry + ((block[j] & 0xFF) + (working[off + j] & 0xFF));
                    working[off + j] = (byte) partial;
                    carry = partial >>> 8;
                }
            }
            if (blockIndex == blockCount) {
                // The last round copies only the bytes still needed; in the 24-byte example, that
                // is 4 of the 20.
                System.arraycopy(tempOut, 0, output, (blockIndex - 1) * this.digestSize, output.length - ((blockIndex - 1) * this.digestSize));
            } else {
                System.arraycopy(tempOut, 0, output, (blockIndex - 1) * this.digestSize, tempOut.length);
            }
        }
        return output;
    }
}
