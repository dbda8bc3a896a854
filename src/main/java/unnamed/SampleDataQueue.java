/*
 * Stores sample bytes in a chain of fixed-size allocation nodes and copies them out into decoder
 * buffers. head is the oldest node still kept, readNode is the node that reads resume from, and
 * tail is the node being filled. reserveWritable gives the tail memory from the shared allocator,
 * trimTo hands back nodes lying wholly before a position, and releaseNodes recycles a run of nodes
 * up to the tail. The static copy helpers walk forward from any earlier node and return the node
 * where copying stopped. readSampleEncryption chains these to read encryption data, an optional
 * supplemental-data split and then the payload.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.decoder.CryptoInfo;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.extractor.TrackOutput;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleDataQueue {

    /**
     * Taken from the allocator's segment size, so each allocation exactly fills one node.
     */
    public final int allocationLength;
    public final BufferAllocator allocator;
    public AllocationNode head;
    /**
     * Compared with the tail's end in reserveWritable to bound how many bytes fit.
     */
    public long readPosition;
    public AllocationNode readNode;
    public final ParsableByteArray scratch;
    public AllocationNode tail;

    /**
     * Starts with one unallocated node covering [0, allocationLength), shared by head, readNode
     * and tail. Memory is attached only by reserveWritable.
     */
    public SampleDataQueue(BufferAllocator allocator) {
        this.allocator = allocator;
        int segmentSize = allocator.segmentSize;
        this.allocationLength = segmentSize;
        this.scratch = new ParsableByteArray(32);
        AllocationNode allocationNode = new AllocationNode(segmentSize, 0);
        this.head = allocationNode;
        this.readNode = allocationNode;
        this.tail = allocationNode;
    }

    /**
     * Copies length bytes from an absolute position into target, crossing node boundaries, and
     * skips nodes that end before position. Every node up to position + length must be allocated.
     * With 100-byte nodes, position 150 and length 80: the first node is skipped, 50 bytes come
     * from offset 50 of the second and 30 from the third, and the third is returned.
     */
    public static AllocationNode copyToBuffer(AllocationNode allocationNode, long position, ByteBuffer target, int length) {
        while (position >= allocationNode.endPosition) {
            allocationNode = allocationNode.next;
        }
        while (length > 0) {
            int min = Math.min(length, (int) (allocationNode.endPosition - position));
            Allocation allocation = allocationNode.allocation;
            target.put(allocation.data, allocation.offset + ((int) (position - allocationNode.startPosition)), min);
            length -= min;
            position += (long) min;
            // Landing exactly on a node end moves to the next node, so the returned node holds the
            // next unread byte.
            if (position == allocationNode.endPosition) {
                allocationNode = allocationNode.next;
            }
        }
        return allocationNode;
    }

    /**
     * Follows the same walk as copyToBuffer, but fills target from index 0. length - remaining is
     * the next write index.
     */
    public static AllocationNode copyToArray(AllocationNode allocationNode, long position, byte[] target, int length) {
        while (position >= allocationNode.endPosition) {
            allocationNode = allocationNode.next;
        }
        int remaining = length;
        while (remaining > 0) {
            // The int cast holds because a node spans only allocationLength bytes.
            int min = Math.min(remaining, (int) (allocationNode.endPosition - position));
            Allocation allocation = allocationNode.allocation;
            System.arraycopy(allocation.data, allocation.offset + ((int) (position - allocationNode.startPosition)), target, length - remaining, min);
            remaining -= min;
            position += (long) min;
            if (position == allocationNode.endPosition) {
                allocationNode = allocationNode.next;
            }
        }
        return allocationNode;
    }

    public static AllocationNode readSampleEncryption(AllocationNode allocationNode, DecoderInputBuffer decoderInputBuffer, SampleExtrasHolder sampleHolder, ParsableByteArray parsableByteArray) {
        if (decoderInputBuffer.isEncrypted()) {
            // The encryption header sits at sampleHolder.offset: a signal byte, the IV and, for
            // subsample encryption, a two-byte count followed by six bytes per subsample.
            long offset = sampleHolder.offset;
            int subsampleCount = 1;
            parsableByteArray.reset(1);
            AllocationNode signalNode = copyToArray(allocationNode, offset, parsableByteArray.getData(), 1);
            long position = offset + 1;
            // signal byte: high bit marks subsample encryption, low bits hold the IV size
            byte signalByte = parsableByteArray.getData()[0];
            boolean subsampleEncryption = (signalByte & 128) != 0;
            int ivSize = signalByte & 127;
            CryptoInfo cryptoInfo = decoderInputBuffer.cryptoInfo;
            byte[] iv = cryptoInfo.iv;
            // The 16-byte IV array is reused and zeroed, so a shorter IV, such as 8 bytes, is
            // padded with trailing zeros.
            if (iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(iv, (byte) 0);
            }
            allocationNode = copyToArray(signalNode, position, cryptoInfo.iv, ivSize);
            position += (long) ivSize;
            if (subsampleEncryption) {
                parsableByteArray.reset(2);
                allocationNode = copyToArray(allocationNode, position, parsableByteArray.getData(), 2);
                position += 2;
                subsampleCount = parsableByteArray.readUnsignedShort();
            }
            int[] clearBytes = cryptoInfo.numBytesOfClearData;
            // Arrays from earlier samples are reused when they are long enough.
            if (clearBytes == null || clearBytes.length < subsampleCount) {
                clearBytes = new int[subsampleCount];
            }
            int[] encryptedBytes = cryptoInfo.numBytesOfEncryptedData;
            if (encryptedBytes == null || encryptedBytes.length < subsampleCount) {
                encryptedBytes = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                // Each entry is a two-byte clear length followed by a four-byte encrypted length,
                // so a count of 3 reads 18 bytes.
                int subsampleDataLength = subsampleCount * 6;
                parsableByteArray.reset(subsampleDataLength);
                allocationNode = copyToArray(allocationNode, position, parsableByteArray.getData(), subsampleDataLength);
                position += (long) subsampleDataLength;
                parsableByteArray.setPosition(0);
                for (int i = 0; i < subsampleCount; i++) {
                    clearBytes[i] = parsableByteArray.readUnsignedShort();
                    encryptedBytes[i] = parsableByteArray.readInt();
                }
            } else {
                // Without subsamples, the rest of the sample is one encrypted range. A 1000-byte
                // sample with an 8-byte IV has 9 header bytes, leaving 991 encrypted.
                clearBytes[0] = 0;
                encryptedBytes[0] = sampleHolder.size - ((int) (position - sampleHolder.offset));
            }
            TrackOutput.CryptoData sampleMetadata = sampleHolder.metadata;
            byte[] key = sampleMetadata.encryptionKey;
            byte[] initVector = cryptoInfo.iv;
            int mode = sampleMetadata.cryptoMode;
            int encryptedBlocks = sampleMetadata.encryptedBlocks;
            int clearBlocks = sampleMetadata.clearBlocks;
            cryptoInfo.set(subsampleCount, clearBytes, encryptedBytes, key, initVector, mode, encryptedBlocks, clearBlocks);
            long sampleOffset = sampleHolder.offset;
            // Moves the holder past the header, so offset and size then cover only the sample
            // data.
            int bytesRead = (int) (position - sampleOffset);
            sampleHolder.offset = sampleOffset + ((long) bytesRead);
            sampleHolder.size -= bytesRead;
        }
        if (decoderInputBuffer.hasSupplementalData()) {
            // With supplemental data, the sample starts with a four-byte big-endian length of the
            // main data, which goes into data. Whatever follows goes into supplementalData.
            parsableByteArray.reset(4);
            AllocationNode sizeNode = copyToArray(allocationNode, sampleHolder.offset, parsableByteArray.getData(), 4);
            int sampleDataSize = parsableByteArray.readInt();
            sampleHolder.offset += 4;
            sampleHolder.size -= 4;
            decoderInputBuffer.ensureSpaceForWrite(sampleDataSize);
            AllocationNode dataNode = copyToBuffer(sizeNode, sampleHolder.offset, decoderInputBuffer.data, sampleDataSize);
            sampleHolder.offset += (long) sampleDataSize;
            sampleHolder.size -= sampleDataSize;
            ByteBuffer byteBuffer = decoderInputBuffer.supplementalData;
            // supplementalData is replaced only when it is missing or too small; otherwise it is
            // cleared and reused.
            if (byteBuffer == null || byteBuffer.capacity() < sampleHolder.size) {
                decoderInputBuffer.supplementalData = ByteBuffer.allocate(sampleHolder.size);
            } else {
                decoderInputBuffer.supplementalData.clear();
            }
            return copyToBuffer(dataNode, sampleHolder.offset, decoderInputBuffer.supplementalData, sampleHolder.size);
        }
        // Otherwise the whole remaining sample goes into data, after ensureSpaceForWrite makes
        // room for it.
        decoderInputBuffer.ensureSpaceForWrite(sampleHolder.size);
        return copyToBuffer(allocationNode, sampleHolder.offset, decoderInputBuffer.data, sampleHolder.size);
    }

    /**
     * Recycles every node from allocationNode through the tail in one allocator call, detaching
     * each node's allocation and link. An unallocated start node makes the call do nothing. The
     * count is the whole-node distance to the tail, plus the tail itself if allocated: with
     * 100-byte nodes, a start at 200 and an allocated tail at 500 release four nodes.
     */
    public final void releaseNodes(AllocationNode allocationNode) {
        if (allocationNode.allocated) {
            AllocationNode tailNode = this.tail;
            int count = (tailNode.allocated ? 1 : 0) + (((int) (tailNode.startPosition - allocationNode.startPosition)) / this.allocationLength);
            Allocation[] allocationArr = new Allocation[count];
            for (int i = 0; i < count; i++) {
                allocationArr[i] = allocationNode.allocation;
                allocationNode.allocation = null;
                AllocationNode nextNode = allocationNode.next;
                allocationNode.next = null;
                allocationNode = nextNode;
            }
            this.allocator.recycle(allocationArr);
        }
    }

    public final void trimTo(long position) {
        // Frees head nodes while they end at or before position. A position of -1 returns at once.
        while (position != -1) {
            AllocationNode allocationNode = this.head;
            if (position >= allocationNode.endPosition) {
                BufferAllocator allocator = this.allocator;
                Allocation allocation = allocationNode.allocation;
                // The allocator's one-slot array is shared, so filling it and recycling it both
                // happen under the allocator lock.
                synchronized (allocator) {
                    Allocation[] singleAllocation = allocator.singleSlot;
                    singleAllocation[0] = allocation;
                    allocator.recycle(singleAllocation);
                }
                AllocationNode oldHead = this.head;
                oldHead.allocation = null;
                AllocationNode nextNode = oldHead.next;
                oldHead.next = null;
                this.head = nextNode;
            } else {
                AllocationNode currentReadNode = this.readNode;
                // Once the head holds position, a readNode left behind on a freed node is moved up
                // to the head.
                if (currentReadNode.startPosition < allocationNode.startPosition) {
                    this.readNode = allocationNode;
                    return;
                }
                return;
            }
        }
    }

    /**
     * Attaches memory to the tail if it has none and appends a fresh unallocated node after it;
     * the tail itself is not advanced here. It returns how many of length bytes fit between
     * readPosition and the tail's end. With 65536-byte nodes, a tail covering [65536, 131072),
     * readPosition 70000 and length 100000 give 61072.
     */
    public final int reserveWritable(int length) {
        AllocationNode allocationNode = this.tail;
        if (!allocationNode.allocated) {
            BufferAllocator allocator = this.allocator;
            Allocation allocate;
            synchronized (allocator) {
                // allocatedCount rises whether the memory comes from the pool or is newly made.
                // Pooled entries are taken from the top of the stack and their slots nulled.
                allocator.allocatedCount++;
                int availableCount = allocator.pooledCount;
                if (availableCount > 0) {
                    allocator.pooledCount = availableCount - 1;
                    allocate = allocator.pool[allocator.pooledCount];
                    allocator.pool[allocator.pooledCount] = null;
                } else {
                    byte[] data = new byte[allocator.segmentSize];
                    allocate = new Allocation(data, 0);
                }
            }
            AllocationNode nextNode = new AllocationNode(this.allocationLength, this.tail.endPosition);
            allocationNode.allocation = allocate;
            allocationNode.next = nextNode;
            allocationNode.allocated = true;
        }
        return Math.min(length, (int) (this.tail.endPosition - this.readPosition));
    }
}
