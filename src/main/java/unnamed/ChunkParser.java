/*
 * Decodes a binary projection payload into a list of ProjectionData.Mesh objects and returns null
 * as soon as any header, tag, count or index is out of range. After a zero version byte and seven
 * skipped bytes, an encoding tag selects one of two paths. One path inflates the payload into a
 * new buffer with a raw Inflater. The other reads the payload in place, and any other tag fails.
 * The payload is a run of size-prefixed chunks, and only chunks with one type tag are decoded.
 * Each decoded chunk becomes a float table, then bit-packed delta indices that build five-float
 * coordinates, then parts holding position and texture arrays.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableBitArray;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.zip.Inflater;

public final class ChunkParser {
    public static ArrayList<ProjectionData.Mesh> parse(ParsableByteArray input) {
        // A non-zero first byte rejects the whole payload before anything else is read.
        if (input.readUnsignedByte() != 0) {
            return null;
        }
        input.skipBytes(7);
        int encoding = input.readInt();
        if (encoding == 1684433976) {
            // compressed payload: inflate into a new buffer
            ParsableByteArray inflated = new ParsableByteArray();
            // The true argument makes the Inflater expect raw deflate data without a zlib header;
            // the finally block ends it so its native memory is released on every exit from this
            // branch.
            Inflater inflater = new Inflater(true);
            try {
                if (!Defaults.inflate(input, inflated, inflater)) {
                    return null;
                }
                // Rebinding input makes all chunk parsing below read the inflated buffer instead
                // of the original one.
                input = inflated;
            } finally {
                inflater.end();
            }
        } else if (encoding != 1918990112) {
            return null;
        }
        ArrayList<ProjectionData.Mesh> meshes = new ArrayList<>();
        int position = input.getPosition();
        int limit = input.limit();
        while (position < limit) {
            // A chunk's size is counted from its own start, so next is the absolute offset of the
            // following chunk; for example, position 8 with size 20 gives next 28, and a
            // non-positive size or an end past limit fails, which also keeps the loop always
            // advancing.
            int next = input.readInt() + position;
            if (next <= position || next > limit) {
                return null;
            }
            // Chunks with any other type tag are not decoded; setPosition(next) below steps over
            // them.
            if (input.readInt() == 1835365224) {
                int vertexCount = input.readInt();
                if (vertexCount < 0 || vertexCount > 10000) {
                    return null;
                }
                float[] vertices = new float[vertexCount];
                for (int v = 0; v < vertexCount; v++) {
                    vertices[v] = Float.intBitsToFloat(input.readInt());
                }
                int coordinateCount = input.readInt();
                if (coordinateCount < 0 || coordinateCount > 32000) {
                    return null;
                }
                double log2 = Math.log(2.0);
                // The width is ceil(log2(2 * vertexCount)), wide enough for a zigzag delta
                // spanning the table; 100 values give log2(200) ≈ 7.64, so 8 bits.
                int vertexIndexBits = (int) Math.ceil(Math.log(vertexCount * 2.0) / log2);
                byte[] bytes = input.getData();
                ParsableBitArray bits = new ParsableBitArray(bytes, bytes.length);
                // Bit reads do not move input.getPosition(); the reader starts at the current byte
                // cursor.
                bits.setPosition(input.getPosition() * 8);
                // Each coordinate takes five floats, and lastIndices keeps one running index per
                // component, so each delta is relative to the same component of the previous
                // coordinate.
                float[] coordinates = new float[coordinateCount * 5];
                int[] lastIndices = new int[5];
                int coordinateIndex = 0;
                for (int c = 0; c < coordinateCount; c++) {
                    for (int k = 0; k < 5; k++) {
                        int previous = lastIndices[k];
                        int value = bits.readBits(vertexIndexBits);
                        // zigzag-encoded delta from the previous index
                        int index = (value >> 1 ^ -(value & 1)) + previous;
                        // As a worked case, value 5 gives 2 ^ -1 = -3 and value 4 gives +2; the
                        // summed index must land inside the float table.
                        if (index >= vertexCount || index < 0) {
                            return null;
                        }
                        coordinates[coordinateIndex] = vertices[index];
                        lastIndices[k] = index;
                        coordinateIndex++;
                    }
                }
                // align to the next byte
                bits.setPosition(bits.getPosition() + 7 & ~7);
                // A 32-bit read can come back negative, which the check below rejects along with
                // counts that are too large.
                int partCount = bits.readBits(32);
                // each part header takes at least 48 bits of the remaining chunk
                long remainingBits = next * 8L - bits.getPosition();
                // Tying the count to the bits left before next keeps a forged count from
                // allocating more parts than the chunk could hold; 960 remaining bits allow at
                // most 20 parts.
                if (partCount < 0 || partCount > remainingBits / 48) {
                    return null;
                }
                ProjectionData.MeshPart[] parts = new ProjectionData.MeshPart[partCount];
                for (int p = 0; p < partCount; p++) {
                    int partId = bits.readBits(8);
                    int partType = bits.readBits(8);
                    int partVertexCount = bits.readBits(32);
                    if (partVertexCount < 0 || partVertexCount > 128000) {
                        return null;
                    }
                    // This width comes from coordinateCount in the same way the earlier width came
                    // from vertexCount; for example, 300 coordinates give ceil(log2(600)) = 10
                    // bits.
                    int coordinateIndexBits = (int) Math.ceil(Math.log(coordinateCount * 2.0) / log2);
                    float[] positions = new float[partVertexCount * 3];
                    float[] texCoords = new float[partVertexCount * 2];
                    // The running index restarts at 0 for each part and accumulates zigzag deltas
                    // across that part's vertices.
                    int index = 0;
                    for (int v = 0; v < partVertexCount; v++) {
                        int value = bits.readBits(coordinateIndexBits);
                        index = (value >> 1 ^ -(value & 1)) + index;
                        if (index < 0 || index >= coordinateCount) {
                            return null;
                        }
                        // Each chosen five-float coordinate is split into three position floats
                        // and two texture floats.
                        int positionOffset = v * 3;
                        int sourceOffset = index * 5;
                        positions[positionOffset] = coordinates[sourceOffset];
                        positions[positionOffset + 1] = coordinates[sourceOffset + 1];
                        positions[positionOffset + 2] = coordinates[sourceOffset + 2];
                        int texOffset = v * 2;
                        texCoords[texOffset] = coordinates[sourceOffset + 3];
                        texCoords[texOffset + 1] = coordinates[sourceOffset + 4];
                    }
                    parts[p] = new ProjectionData.MeshPart(partId, positions, texCoords, partType);
                }
                meshes.add(new ProjectionData.Mesh(parts));
            }
            // The bit reads above never moved the byte cursor, so this jump is the step that
            // advances past a chunk, decoded or skipped.
            input.setPosition(next);
            position = next;
        }
        // The list is empty, not null, when the payload holds no chunk of the mesh type.
        return meshes;
    }
}
