/*
 * Builds a map from layer number to TileNode for count leaves, using a CacheSpec. Each leaf index
 * is split into its position within a group of 2^height siblings and the index of that group, and
 * the group index is split the same way again for each higher layer. maxIndex is the largest leaf
 * index the total height allows. The copy constructor and transform build new trees node by node
 * and leave this tree's map as it is.
 */
package unnamed;

import java.io.Serializable;
import java.util.Set;
import java.util.TreeMap;

public final class TileTree implements Serializable {
    public final long maxIndex;
    public final TreeMap nodes;

    public TileTree(long maxIndex) {
        TreeMap treeMap = new TreeMap();
        this.nodes = treeMap;
        this.maxIndex = maxIndex;
    }

    public TileTree(CacheSpec cacheSpec, long count, byte[] firstBytes, byte[] secondBytes) {
        TreeMap treeMap = new TreeMap();
        this.nodes = treeMap;
        // For example, a totalHeight of 3 gives a maxIndex of 7.
        this.maxIndex = (1L << cacheSpec.totalHeight) - 1L;
        for (long index = 0; index < count; index++) {
            LevelSpec level = cacheSpec.levelSpec;
            int height = level.height;
            // With height 2, index 6 gives group 1 and position 2, while index 7 gives position 3,
            // the last slot, so layer 0 is not extended for it.
            long treeIndex = index >> height;
            long mask = (1L << height) - 1L;
            int position = (int) (index & mask);
            TileKeyBuilder tileKeyBuilder = new TileKeyBuilder();
            tileKeyBuilder.index = treeIndex;
            tileKeyBuilder.position = position;
            TileKey tileKey = new TileKey(tileKeyBuilder);
            int width = 1 << height;
            int lastPosition = width - 1;
            if (position < lastPosition) {
                // Layer 0 starts a new node at position 0 of each group, or when it has none yet,
                // and then replaces it with a node built from it plus this key.
                if (treeMap.get(0) == null || position == 0) {
                    treeMap.put(0, new TileNode(level, firstBytes, secondBytes, tileKey));
                }
                TreeMap treeMap2 = this.nodes;
                TileNode tileNode = (TileNode) treeMap2.get(0);
                treeMap2.put(0, new TileNode(tileNode, firstBytes, secondBytes, tileKey));
            }
            // Each higher layer takes the next height bits of the group index as its position, so
            // with height 2, index 7 has layer-1 position 1 and group 0.
            for (int layer = 1; layer < cacheSpec.levelCount; layer++) {
                int layerPosition = (int) (treeIndex & mask);
                treeIndex >>= height;
                TileKeyBuilder layerKeyBuilder = new TileKeyBuilder();
                layerKeyBuilder.level = layer;
                layerKeyBuilder.index = treeIndex;
                layerKeyBuilder.position = layerPosition;
                TileKey layerKey = new TileKey(layerKeyBuilder);
                // A layer gets a fresh node when it is empty or when index is a nonzero multiple
                // of width^(layer+1).
                if (treeMap.get(layer) == null || (index != 0 && index % (long) Math.pow(width, layer + 1) == 0)) {
                    treeMap.put(layer, new TileNode(level, firstBytes, secondBytes, layerKey));
                }
                // The node is extended when index + 1 is a multiple of width^layer, unless this
                // layer's position is the last slot. For example, index 7 with width 4 extends
                // layer 1 at position 1.
                if (layerPosition < lastPosition && index != 0 && (index + 1) % (long) Math.pow(width, layer) == 0) {
                    TreeMap treeMap3 = this.nodes;
                    TileNode tileNode2 = (TileNode) treeMap3.get(layer);
                    treeMap3.put(layer, new TileNode(tileNode2, firstBytes, secondBytes, layerKey));
                }
            }
        }
    }

    /**
     * Copies each layer's node through TileNode(TileNode) and gives the new tree the supplied
     * maxIndex.
     */
    public TileTree(TileTree tileTree, long maxIndex) {
        TreeMap treeMap = new TreeMap();
        this.nodes = treeMap;
        for (Integer key : (Set<Integer>) tileTree.nodes.keySet()) {
            treeMap.put(key, new TileNode((TileNode) tileTree.nodes.get(key)));
        }
        this.maxIndex = maxIndex;
    }

    /**
     * Returns a new tree with the same maxIndex, whose nodes are built from this tree's nodes and
     * imageTransform.
     */
    public final TileTree transform(ImageTransform imageTransform) {
        TileTree tileTree = new TileTree(this.maxIndex);
        TreeMap source = this.nodes;
        for (Integer key : (Set<Integer>) source.keySet()) {
            TileNode tileNode = (TileNode) source.get(key);
            tileTree.nodes.put(key, new TileNode(tileNode, imageTransform));
        }
        return tileTree;
    }
}
