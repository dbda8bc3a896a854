/*
 * Encodes its content value as a tagged DER-style field, and writeTo and computeSize follow the
 * same steps so the computed size matches the bytes written. In object mode the content is
 * preceded by its length. The tag header is marked constructed in object mode or when the content
 * is nested. The field serves as both its own mutable and immutable form.
 */
package unnamed;

import java.io.IOException;

public final class RepeatedField extends BaseField {
    @Override
    public final void writeTo(DerWriter out, boolean withTag) throws IOException {
        MsgValue value = this.content.toValue().asMutable();
        boolean isObject = isObject();
        if (withTag) {
            int flags = this.flags;
            if (isObject || value.isNested()) {
                // 0x20 is the constructed bit of a DER identifier octet.
                flags |= 0x20;
            }
            out.writeTagHeader(flags, this.tag);
        }
        if (isObject) {
            out.writeLength(value.computeSize(true));
        }
        value.writeTo(out.newSequence(), isObject);
    }

    @Override
    public final boolean isNested() {
        return isObject() || this.content.toValue().asMutable().isNested();
    }

    @Override
    public final int computeSize(boolean withTag) throws IOException {
        MsgValue value = this.content.toValue().asMutable();
        boolean isObject = isObject();
        int encodedSize = value.computeSize(isObject);
        if (isObject) {
            // Adds the size of the length field that writeTo emits before the content in object
            // mode.
            encodedSize += DerWriter.lengthOfInt(encodedSize);
        }
        return encodedSize + (withTag ? DerWriter.headerSize(this.tag) : 0);
    }

    @Override
    public final MsgValue asMutable() {
        return this;
    }

    @Override
    public final MsgValue asImmutable() {
        return this;
    }

    @Override
    public final Builder wrap(MsgValue items) {
        return new MessageArray(items);
    }

    public RepeatedField(int tag, int kind, int flags, ViewFactory viewFactory) {
        super(tag, kind, flags, viewFactory);
    }

    public RepeatedField(boolean obj, int tag, ViewFactory viewFactory) {
        super(obj, tag, viewFactory);
    }

}
