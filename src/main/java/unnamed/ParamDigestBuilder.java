/*
 * Builder for ParamDigest; all three words default to 0, and the base gets 0.
 */
package unnamed;

public final class ParamDigestBuilder extends XmssAddress.Builder<ParamDigestBuilder> {
    public int firstWord = 0;
    public int secondWord = 0;
    public int thirdWord = 0;

    public ParamDigestBuilder() {
        super(0);
    }
}
