package unnamed;

/** The JSON reading helpers of JsonParser, under the name some parsers use. */
public final class AttributeReader extends JsonParser {
    private AttributeReader() {
    }
}
