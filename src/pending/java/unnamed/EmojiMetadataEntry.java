package unnamed;

import java.nio.ByteBuffer;

// Reads one emoji's entry from the metadata flatbuffer; the table reader is cached per thread.
public final class EmojiMetadataEntry {
    public final androidx.emoji2.text.MetadataRepo metadataBuffer;
    public volatile int cachedValue = 0;
    public final int index;
    public static final ThreadLocal<DefaultKeyFactoryProvider> threadLocalBuffer = new ThreadLocal<>();

    public EmojiMetadataEntry(androidx.emoji2.text.MetadataRepo metadataBuffer, int index) {
        this.metadataBuffer = metadataBuffer;
        this.index = index;
    }

    public final int getCodepointAt(int index) {
        FlatBufferTable data = getMetadataTable();
        final int offset = data.offsetOf(16);
        if (offset != 0) {
            ByteBuffer buffer = (ByteBuffer) data.byteBuffer;
            int position = offset + data.tablePosition;
            return buffer.getInt(index * 4 + (buffer.getInt(position) + position + 4));
        }
        return 0;
    }

    public final DefaultKeyFactoryProvider getMetadataTable() {
        ThreadLocal<DefaultKeyFactoryProvider> targetTable = threadLocalBuffer;
        DefaultKeyFactoryProvider metadata = targetTable.get();
        if (metadata == null) {
            metadata = new DefaultKeyFactoryProvider();
            targetTable.set(metadata);
        }

        final FlatBufferTable metadataList = FlatBufferTable.of(metadataBuffer.getMetadataList());
        final int tableOffset = metadataList.offsetOf(6);
        if (tableOffset != 0) {
            final int vectorPosition = tableOffset + metadataList.tablePosition;
            final int vectorStart = ((ByteBuffer) metadataList.byteBuffer).getInt(vectorPosition) + vectorPosition + 4;
            final int elementPosition = this.index * 4 + vectorStart;
            final int unionTagOffset = ((ByteBuffer) metadataList.byteBuffer).getInt(elementPosition) + elementPosition;
            ByteBuffer buffer = (ByteBuffer) metadataList.byteBuffer;
            metadata.byteBuffer = buffer;
            if (buffer != null) {
                metadata.tablePosition = unionTagOffset;
                int vTableOffset = unionTagOffset - buffer.getInt(unionTagOffset);

                metadata.vtablePosition = vTableOffset;
                metadata.vtableSize = ((ByteBuffer) metadata.byteBuffer).getShort(vTableOffset);
                return metadata;
            }
            metadata.tablePosition = 0;
            metadata.vtablePosition = 0;
            metadata.vtableSize = 0;
        }
        return metadata;
    }

    @Override
    public final String toString() {
        StringBuilder metadataString = new StringBuilder();
        metadataString.append(super.toString()).append("");
        FlatBufferTable data = getMetadataTable();

        // display hex value of the entry's field in vtable slot 4
        final int offset = data.offsetOf(4);
        final int value = offset != 0
                ? ((ByteBuffer) data.byteBuffer).getInt(offset + data.tablePosition)
                : 0;

        metadataString.append(Integer.toHexString(value));

        // display unsorted hex code points of the emoji
        metadataString.append(", codepoints:");
        data = getMetadataTable();
        final int vectorOffset = data.offsetOf(16);
        final int codepointLength;
        if (vectorOffset != 0) {
            final int position = vectorOffset + data.tablePosition;
            final int vectorStart = ((ByteBuffer) data.byteBuffer).getInt(position) + position;
            codepointLength = ((ByteBuffer) data.byteBuffer).getInt(vectorStart);
        } else {
            codepointLength = 0;
        }
        for (int codepointsOffset = 0; codepointsOffset < codepointLength; codepointsOffset++) {
            final int index = getCodepointAt(codepointsOffset);
            metadataString.append(Integer.toHexString(index)).append(" ");
        }

        return metadataString.toString();
    }
}
