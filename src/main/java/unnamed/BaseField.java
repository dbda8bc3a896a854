package unnamed;

/**
 * An ASN.1 tagged object: a value under a context, application or private tag, explicitly (the
 * value keeps its own tag inside) or implicitly tagged. explicitness 1 or 3 means explicit (declared
 * or parsed so), as in Bouncy Castle's ASN1TaggedObject whose copy this base is; the subclasses give
 * the encoding form.
 */
public abstract class BaseField extends MsgValue {
    public final int explicitness;
    public final int tagClass;
    public final int tagNumber;
    public final ViewFactory content;

    public BaseField(int explicitness, int tagClass, int tagNumber, ViewFactory content) {
        this.explicitness = explicitness;
        this.tagClass = tagClass;
        this.tagNumber = tagNumber;
        this.content = content;
    }

    public final boolean isExplicit() {
        return this.explicitness == 1 || this.explicitness == 3;
    }

    /** The value read back as the constructed form this tagging wraps (a sequence of its parts). */
    public abstract Asn1Sequence createEncoder(MsgValue initialValue);

    @Override
    public final boolean equalsValue(MsgValue other) {
        if (!(other instanceof BaseField)) {
            return false;
        }
        BaseField that = (BaseField) other;
        return this.tagNumber == that.tagNumber && this.tagClass == that.tagClass
                && isExplicit() == that.isExplicit() && this.content.create().matches(that.content.create());
    }

    @Override
    public final int hashCode() {
        return (this.tagClass * 7919) ^ this.tagNumber ^ (isExplicit() ? 0x0F : 0xF0) ^ this.content.create().hashCode();
    }
}
