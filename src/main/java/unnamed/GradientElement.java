package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An SVG gradient (linear or radial) with its stops as children.
 */
public abstract class GradientElement extends ElementNode implements SvgContainer {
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
