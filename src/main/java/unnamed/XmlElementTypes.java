package unnamed;

/** The element kinds an XML reader tells apart by local name (ActionDispatcher4.parseElementType). */
public final class XmlElementTypes {
    private XmlElementTypes() {
    }

    public static Enum fromName(String localName) {
        throw new IllegalStateException("XmlElementTypes.fromName is lost in this copy");
    }
}
