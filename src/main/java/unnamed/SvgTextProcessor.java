package unnamed;

/**
 * Walks the content of an SVG text element: visitElement is asked for each child element and
 * answers whether its content is walked too; visitText gets each run of text.
 */
public abstract class SvgTextProcessor {
    public boolean visitElement(TextContainerNode element) {
        return true;
    }

    public abstract void visitText(String text);
}
