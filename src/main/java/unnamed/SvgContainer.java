package unnamed;

import java.util.List;

/**
 * An SVG node that holds child nodes.
 */
public interface SvgContainer {
    List<TextNode> getChildren();

    void addChild(TextNode child);
}
