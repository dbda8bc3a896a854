/*
 * A RawElement of kind UNKNOWN. Both of its text forms come from ByteStrings.toStringBuilder
 * applied to the stored bytes.
 */
package unnamed;

public final class TextCue extends RawElement {
    public TextCue(int dummy, byte[] bytes) {
        super(dummy, bytes);
    }

    @Override // unnamed.RawElement
    public final ElementKind getType() {
        return ElementKind.UNKNOWN;
    }

    @Override // unnamed.RawElement
    public final CharSequence toCharSequence() {
        return ByteStrings.toStringBuilder(value);
    }

    @Override // unnamed.RawElement
    public final StringBuilder toStringBuilder() {
        return ByteStrings.toStringBuilder(value);
    }
}
