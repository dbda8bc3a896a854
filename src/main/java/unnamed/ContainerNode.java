package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An SVG element with child nodes, kept in document order.
 */
public abstract class ContainerNode extends ElementNode implements SvgContainer {
    public List<TextNode> children = new ArrayList<>();

    @Override
    public List<TextNode> getChildren() {
        return this.children;
    }

    @Override
    public void addChild(TextNode child) {
        this.children.add(child);
    }
}
