/*
 * Handles one parsed DIDL entry and collects the resulting ChapterNode into the shared results
 * list. An entry with a parentId is browsed through DeviceScanner one level deeper, and its
 * children are attached and pointed back at it. Other entries are added as they are.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import java.util.Iterator;

public final class NodeExpander implements Function1 {
    public final ChannelRef lookup;
    public final DeviceScanner builder;
    public final ArrayList results;
    public final int depth;

    public NodeExpander(DeviceScanner builder, ChannelRef lookup, int depth, ArrayList results) {
        this.builder = builder;
        this.lookup = lookup;
        this.depth = depth;
        this.results = results;
    }

    @Override
    public final Object invoke(Object obj) {
        DidlParser.ParsedEntry codec = (DidlParser.ParsedEntry) obj;
        ChapterNode node = codec.node;
        String containerId = codec.parentId;
        if (containerId != null) {
            // The depth grows by one per container level, and browseContainer's result is appended
            // to any children the node already has.
            node.getChildren().addAll(builder.browseContainer(containerId, lookup, depth + 1));

            // A container that ends up without children is not added to the results.
            if (node.getChildren().isEmpty()) {
                return Unit.INSTANCE;
            }
            Iterator it = node.getChildren().iterator();
            while (it.hasNext()) {
                ((ChapterNode) it.next()).parent = node;
            }
        }
        results.add(node);
        return Unit.INSTANCE;
    }
}
