package unnamed;

import java.util.List;

/**
 * A parsed SVG document: its root element, and the lookup of an element by an IRI reference
 * ("#id"), as a textPath's href names its path.
 */
public final class SvgDocument {
    public SvgRoot rootElement;

    /** The element an IRI reference "#id" names, or null (other references, or no such id). */
    public TextNode resolveIri(String iri) {
        if (iri == null || iri.length() <= 1 || !iri.startsWith("#")) {
            return null;
        }
        return findById(rootElement, iri.substring(1));
    }

    private static TextNode findById(TextNode node, String id) {
        if (node == null) {
            return null;
        }
        if (node instanceof ElementNode && id.equals(((ElementNode) node).id)) {
            return node;
        }
        if (node instanceof SvgContainer) {
            List<TextNode> children = ((SvgContainer) node).getChildren();
            for (TextNode child : children) {
                TextNode found = findById(child, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
