/*
 * A match finder that looks up earlier occurrences of the data at each input position. It uses
 * three hash tables held in a companion finder and a cyclic chain of previous positions. It
 * records each candidate's distance and length in a reusable match buffer. findMatches and skip
 * both move forward through advanceWindow, which updates the stream position and chain index and
 * rebases stored positions before the counter overflows. writeState saves the chain, the three
 * hash tables and the byte buffer, in that order.
 */
package unnamed;

public final class HashChainMatchFinder extends BaseMatchFinder {
    public final BinTreeMatchFinder window;
    public final int matchLimit;
    public final int[] hashChain;
    public final WireBuffer matches;
    public final int searchDepth;

    public int streamPos;
    /**
     * Starts at -1 so that the first advance moves it to slot 0.
     */
    public int hashPos = -1;

    @Override
    public final WireBuffer findMatches() {
        int lenLimit;
        int depth;
        WireBuffer matches = this.matches;
        // Resets the match count; the buffer's two arrays hold distance minus one and match length
        // for each entry, filled together.
        matches.pos = 0;
        int[] startL = (int[]) matches.buffer;
        int[] lengths = (int[]) matches.cache;
        int availableAhead = advanceWindow();
        int separator = this.matchLenMax;
        int maxMatchLength = this.niceLength;
        // Near the end of input the length limit shrinks to the bytes available, and the nice
        // length shrinks with it; when no bytes are available, no matches are returned.
        if (availableAhead < separator) {
            if (availableAhead == 0) {
                return matches;
            }
            lenLimit = availableAhead;
            if (maxMatchLength > lenLimit) {
                maxMatchLength = lenLimit;
            }
        } else {
            lenLimit = separator;
        }
        int pos = this.readPos;
        BinTreeMatchFinder bt = this.window;
        byte[] data = this.buf;
        bt.updateHashes(pos, data);
        // The first two tables give distances to the last positions with matching hashes; the
        // third gives the newest chain head, which is also stored in the chain at the current
        // slot.
        int delta2 = this.streamPos - bt.hash2Table[bt.hashPosition];
        int delta3 = this.streamPos - bt.hash3Table[bt.hashPosition2];
        int curMatch = bt.hash4Table[bt.hashPosition3];
        bt.storePosition(this.streamPos);
        this.hashChain[this.hashPos] = curMatch;
        int bestLen = 0;
        int currentLen = this.matchLimit;
        // A length-2 candidate counts only if its distance is less than matchLimit and its first
        // byte equals the current byte.
        if (delta2 < currentLen && data[this.readPos - delta2] == data[this.readPos]) {
            bestLen = 2;
            lengths[0] = 2;
            startL[0] = delta2 - 1;
            matches.pos = 1;
        }
        // A second candidate is added only if its distance differs from the first; its length is
        // filled in below.
        if (delta2 != delta3 && delta3 < currentLen && data[this.readPos - delta3] == data[this.readPos]) {
            startL[matches.pos] = delta3 - 1;
            ++matches.pos;
            delta2 = delta3;
            bestLen = 3;
        }
        if (matches.pos > 0) {
            // The length found for the newest short candidate is stored with it, and a length at
            // or above the nice length ends the search.
            bestLen = CodeValidator.matchLength(data, this.readPos, delta2, bestLen, lenLimit);
            lengths[matches.pos - 1] = bestLen;
            if (bestLen >= maxMatchLength) {
                return matches;
            }
        }
        // A chain candidate must be longer than 3 bytes to be recorded.
        bestLen = bestLen >= 3 ? bestLen : 3;
        int maxDepth = this.searchDepth;
        // Walks the chain while the candidate lies inside the window and search depth remains;
        // each recorded match must beat the previous best, so recorded lengths increase.
        while ((delta3 = streamPos - curMatch) < currentLen && maxDepth-- != 0) {
            // the hash chain is a cyclic buffer indexed by hashPos
            curMatch = hashChain[delta3 > hashPos ? hashPos - delta3 + currentLen : hashPos - delta3];
            // The byte at offset bestLen is compared first, since any longer match must agree
            // there, then the first byte, before the full length is measured.
            if (data[this.readPos + bestLen - delta3] != data[this.readPos + bestLen] || data[this.readPos - delta3] != data[this.readPos] || (depth = CodeValidator.matchLength(data, this.readPos, delta3, 1, lenLimit)) <= bestLen) continue;
            bestLen = depth;
            startL[matches.pos] = delta3 - 1;
            lengths[matches.pos] = depth;
            ++matches.pos;
            if (depth < maxMatchLength) continue;
            return matches;
        }
        return matches;
    }

    @Override
    public final void skip(int count) {
        while (count-- > 0) {
            // Positions where the window cannot advance are skipped without hashing.
            if (advanceWindow() == 0) continue;
            BinTreeMatchFinder bt = this.window;
            bt.updateHashes(this.readPos, this.buf);
            int hashPosNow = hashPos;
            int curMatch = this.window.hash4Table[this.window.hashPosition3];
            hashChain[hashPosNow] = curMatch;
            bt.storePosition(streamPos);
        }
    }

    @Override
    public final void writeState(DataBuffers buffers) {
        buffers.putInts(hashChain);
        buffers.putInts(window.hash4Table);
        buffers.putInts(window.hash3Table);
        buffers.putInts(window.hash2Table);
        buffers.putBytes(this.buf);
    }

    public final int advanceWindow() {
        int delay = movePosition(4);
        if (delay != 0) {
            ++streamPos;
            int lenLimit = matchLimit;
            if (streamPos == Integer.MAX_VALUE) {
                // rebase all stored positions before the counter overflows
                BinTreeMatchFinder bt = this.window;
                int[] table = bt.hash2Table;
                // Subtracting Integer.MAX_VALUE - matchLimit keeps the last matchLimit positions
                // in order; with matchLimit 1025, streamPos drops back to 1025.
                int delta = Integer.MAX_VALUE - lenLimit;
                BaseMatchFinder.normalizeTable(table, 1024, delta);
                BaseMatchFinder.normalizeTable(bt.hash3Table, 65536, delta);
                BaseMatchFinder.normalizeTable(bt.hash4Table, bt.hashSize, delta);
                BaseMatchFinder.normalizeTable(hashChain, lenLimit, delta);
                streamPos -= delta;
            }
            // hashPos cycles through 0 to matchLimit - 1, which is the length of the chain.
            if (++hashPos == lenLimit) {
                hashPos = 0;
            }
        }
        return delay;
    }

    public HashChainMatchFinder(int windowSize, int maxLength, int minLength, int maxLength2, int depth, DataBuffers uintPool2) {
        super(windowSize, maxLength, minLength, maxLength2, uintPool2);
        this.window = new BinTreeMatchFinder(windowSize, uintPool2);
        // One more than the window size, so a distance equal to the window size still passes the
        // distance checks, which test for less than matchLimit.
        matchLimit = windowSize + 1;
        hashChain = uintPool2.getIntArray(matchLimit, false);
        streamPos = matchLimit;
        matches = new WireBuffer(maxLength2 - 1, 1);
        // A depth of zero or less selects a default of maxLength2 / 4 + 4; for example, 273 gives
        // 72.
        searchDepth = depth <= 0 ? maxLength2 / 4 + 4 : depth;
    }
}
